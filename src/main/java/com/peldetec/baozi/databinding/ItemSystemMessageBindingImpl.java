/*
 * Binds one system message bean to a list row. setBean stores the bean, sets dirty bit 0x1 and
 * asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings later reads the bean's
 * content, title, date and read flag and pushes them into three text views and the unread marker.
 * mDirtyFlags is only read or written inside synchronized(this), so a setter and a rebind pass
 * never see a half-updated value. Either dirty bit makes the pass refresh all four views.
 */
package com.peldetec.baozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;

public class ItemSystemMessageBindingImpl extends ItemSystemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view1 is the only view mapped by id without a binding expression; it fills slot 5 of the
        // bindings array and reaches the superclass as its last view argument.
        sViewsWithIds.put(R.id.view1, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSystemMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, indexes 0 to 5, which the private constructor casts
        // into typed views; the count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // Slot 2 is the date text view; it is kept in this class rather than passed to the
        // superclass like the other bound views.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.tvState.setTag(null);
        this.vUnread.setTag(null);
        this.vgRoot.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are set from the current bean, which is still null,
        // before any setBean call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which loses nothing because any bit
                // inside 0x3 refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setBean or invalidateAll call has come in since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the bean, is handled; any other id returns false so the caller knows
        // it was not applied.
        if (9 == variableId) {
            setBean((com.peldetec.libdata.bean.app.SystemMessageListBean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peldetec.libdata.bean.app.SystemMessageListBean.MessageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The field is written before the flag. executeBindings clears the flags first and
            // reads mBean afterwards, so a bean set during a pass is picked up by that pass or by
            // the rebind this call requests.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 9, the bean, changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so flags set while this pass runs stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanDateAdd = null;
        java.lang.String dateAddJavaLangString = null;
        java.lang.String beanTitle = null;
        // mBean is read once into a local, so all four values come from the same bean.
        com.peldetec.libdata.bean.app.SystemMessageListBean.MessageBean bean = mBean;
        int beanIsRead = 0;
        boolean beanIsReadInt0 = false;
        int beanIsReadInt0UDefault = 0;

        // True for a new bean (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all strings null and beanIsRead at 0, so the row shows empty
                // texts with the unread marker visible.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.is_read
                    beanIsRead = bean.getIs_read();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.date_add
                    beanDateAdd = bean.getDate_add();
                }


                // read bean.is_read == 0
                beanIsReadInt0 = (beanIsRead) == (0);
            // Bits 0x4 and 0x8 are set only on the local copy, and nothing later in this method
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsReadInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read DataUtils.getTimeBySecondDetailToName(bean.date_add)
                dateAddJavaLangString = DataUtils.getTimeBySecondDetailToName(beanDateAdd);

            // read bean.is_read == 0 ? View.VISIBLE : View.GONE
            beanIsReadInt0UDefault = ((beanIsReadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the compute block, so the views are only written when their values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateAddJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, beanTitle);
            this.vUnread.setVisibility(beanIsReadInt0UDefault);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.is_read == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.is_read == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
}
