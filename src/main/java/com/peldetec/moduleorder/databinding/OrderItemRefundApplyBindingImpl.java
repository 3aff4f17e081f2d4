/*
 * Shows one refund-apply message in a list row, putting its title and content into two text views
 * and hiding the content view when the content is empty. setBean stores the bean, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later takes the dirty bits, clears them and pushes
 * the values to the views. The constructor's call to invalidateAll sets bit 0x2, so a first pass
 * runs even before any bean is set. The setters and the binding pass share mDirtyFlags, and every
 * read or write of it is guarded by synchronized(this).
 */
package com.peldetec.moduleorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderItemRefundApplyBindingImpl extends OrderItemRefundApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with no bound expression are found by id and stored at these indexes of the 8-slot
        // array that mapBindings fills. Slots 0 to 2 hold the root and the two bound text views.
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.tv_look_detail, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tv_apply_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderItemRefundApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderItemRefundApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can simply
        // return false. The casts must follow the superclass constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags used to locate bound views once mapping is done.
        this.mboundView0.setTag(null);
        this.tvApplyContent.setTag(null);
        this.tvApplyTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. A null bean at that point yields an empty title and a
        // hidden content view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is replaced. The 0x3 mask in
                // executeBindings still matches 0x2, so the bean is read anyway.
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
        // Only BR.bean is accepted; any other id returns false. An object of the wrong type fails
        // at the cast with ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.peldetec.libdata.bean.order.RefundApplyBean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.peldetec.libdata.bean.order.RefundApplyBean.MessageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Copying and clearing under the lock means a setBean that runs during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMBeanGetContent = null;
        int tvApplyContentAndroidVisibilityVISIBLETvApplyContentAndroidVisibilityGONE = 0;
        com.peldetec.libdata.bean.order.RefundApplyBean.MessageBean mBean = this.mBean;
        boolean tvApplyContentJavaLangStringEmpty = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMBeanGetTitle = null;

        // 0x3 matches either a new bean (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, content and title stay null. TextUtils.isEmpty(null) is true,
                // so the content view is hidden.
                if (mBean != null) {
                    // read mBean.content
                    androidxDatabindingViewDataBindingSafeUnboxMBeanGetContent = mBean.getContent();
                    // read mBean.title
                    androidxDatabindingViewDataBindingSafeUnboxMBeanGetTitle = mBean.getTitle();
                }


                // read TextUtils.isEmpty(mBean.content)
                tvApplyContentJavaLangStringEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxMBeanGetContent);
            // Records in the local copy which visibility branch was taken, matching flags 2 and 3
            // of the mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvApplyContentJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(mBean.content) ? View.GONE : View.VISIBLE
                tvApplyContentAndroidVisibilityVISIBLETvApplyContentAndroidVisibilityGONE = ((tvApplyContentJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyContent, androidxDatabindingViewDataBindingSafeUnboxMBeanGetContent);
            // Example: content "" or null gives View.GONE, while content "Damaged box" gives
            // View.VISIBLE with that text.
            this.tvApplyContent.setVisibility(tvApplyContentAndroidVisibilityVISIBLETvApplyContentAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyTitle, androidxDatabindingViewDataBindingSafeUnboxMBeanGetTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): bean.content not empty -> View.VISIBLE
        flag 3 (0x8L): bean.content empty -> View.GONE
    flag mapping end*/
}
