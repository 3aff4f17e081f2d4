/*
 * Pushes a message bean into the item's views: content, title, count and date text, and hides the
 * count when the bean reports an empty message. Pending work is a bit set, mDirtyFlags, read and
 * written under the object's lock. setBean and invalidateAll raise bits and ask the base class for
 * a rebind, and executeBindings takes the bits, clears them and updates the views. The constructor
 * maps the views, clears their tags and invalidates everything, so a first pass runs even before
 * any bean is set.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The picture has no bound expression, so it is found by id and put in slot 5 of the
        // six-slot array; slots 0 to 4 come from the layout's tagged views.
        sViewsWithIds.put(R.id.iv_message_pic, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 name, 2 content, 3 number, 4 time, 5 picture.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are mapped; the picture was found by id and needs
        // no clearing.
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        this.tvMessageName.setTag(null);
        this.tvMessageNumber.setTag(null);
        this.tvMessageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 replaces the all-ones start value, and a pending
                // bean bit needs no keeping since 0x2 alone passes the 0x3 tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the "bean" variable
        if (9 == variableId) {
            // Any other type makes this cast throw ClassCastException.
            setBean((com.peldetec.libdata.bean.app.MessageBean.MessageSubBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.peldetec.libdata.bean.app.MessageBean.MessageSubBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same one setVariable accepts, so property listeners hear of the new bean
        // before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setBean during this pass
            // raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanMessageCount = null;
        java.lang.String beanTitle = null;
        int viewsContentInvisibleAndViewsContentVisible = 0;
        java.lang.String beanDateAdd = null;
        com.peldetec.libdata.bean.app.MessageBean.MessageSubBean bean = mBean;
        boolean beanIsEmptyMessage = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and beanIsEmptyMessage stays false, so
                // the count view is shown with no text.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.message_count
                    beanMessageCount = bean.getMessage_count();
                    // read bean.isEmptyMessage()
                    beanIsEmptyMessage = bean.isEmptyMessage();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.date_add
                    beanDateAdd = bean.getDate_add();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsEmptyMessage) {
                        // Marks which side of the visibility choice applies: flag 3 for empty,
                        // flag 2 otherwise, per the mapping below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.isEmptyMessage() ? View.GONE : View.VISIBLE
                viewsContentInvisibleAndViewsContentVisible = ((beanIsEmptyMessage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageName, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageNumber, beanMessageCount);
            // Example: isEmptyMessage() true yields View.GONE and the count disappears; false
            // yields View.VISIBLE.
            this.tvMessageNumber.setVisibility(viewsContentInvisibleAndViewsContentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, beanDateAdd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.isEmptyMessage() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): bean.isEmptyMessage() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
