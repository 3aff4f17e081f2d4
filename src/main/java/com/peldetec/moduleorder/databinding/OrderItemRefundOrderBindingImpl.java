/*
 * Binds a refund list item to a product row: cover image, name, quantity, price, option, order
 * state and refund state. It also writes text changes in the two state views back into the bean
 * through two-way listeners. setBean stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under synchronized(this), copies bean fields into the
 * views on 0x1 or 0x2, and installs the text watchers only on 0x2. In the shown flow, 0x2 is set
 * by invalidateAll, which the constructor calls, so the watchers are attached on the first pass. A
 * later setBean alone does not reinstall them.
 */
package com.peldetec.moduleorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderItemRefundOrderBindingImpl extends OrderItemRefundOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_sub_state is the only view found by id, at slot 8. It reaches the superclass as
        // tvSubState but receives no binding here.
        sViewsWithIds.put(R.id.tv_sub_state, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers


    private InverseBindingListener tvRefundStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.refund_state_name
            //         is bean.setRefund_state_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRefundState);
            // localize variables for thread safety
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            com.peldetec.libdata.bean.order.RefundListBean.RefundBean bean = mBean;



            // Reads the text first and skips the write-back when no bean is set, so an edit made
            // before setBean is discarded.
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                // Runs whenever the view's text changes, including when executeBindings sets it.
                // For example, binding a refund state name of "Approved" writes "Approved" back
                // into the same bean.
                bean.setRefund_state_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tvStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.order_state_name
            //         is bean.setOrder_state_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvState);
            // localize variables for thread safety
            // bean
            com.peldetec.libdata.bean.order.RefundListBean.RefundBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            // Same guard as the refund-state listener: with a null bean the order-state text is
            // not stored anywhere.
            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.setOrder_state_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderItemRefundOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemRefundOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 1 refund state, 2 order state, 3 image, 4 name, 5 option, 6 price, 7
        // quantity, 8 sub state. The casts follow the superclass parameter order instead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRefundState.setTag(null);
        this.tvSpec.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // The first pass both fills the views and attaches the two text watchers, because it sets
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit. The 0x3 mask in executeBindings still re-reads the
                // bean.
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
        // Only BR.bean is recognised. Other ids return false, and a bean of the wrong type throws
        // at the cast.
        if (BR.bean == variableId) {
            setBean((com.peldetec.libdata.bean.order.RefundListBean.RefundBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.peldetec.libdata.bean.order.RefundListBean.RefundBean Bean) {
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
            // Taking and clearing the bits under the lock keeps a concurrent setBean from being
            // lost; it sets 0x1 again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOptionName = null;
        java.lang.String beanQuantity = null;
        java.lang.String beanRefundStateName = null;
        java.lang.String beanCover = null;
        java.lang.String beanPrice = null;
        java.lang.String beanName = null;
        com.peldetec.libdata.bean.order.RefundListBean.RefundBean mBean = this.mBean;
        java.lang.String beanOrderStateName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all seven values null, so every text view and the image
                // adapter receive null.
                if (mBean != null) {
                    // read mBean.cover
                    beanCover = mBean.getCover();
                    // read mBean.price
                    beanPrice = mBean.getPrice();
                    // read mBean.option_name
                    beanOptionName = mBean.getOption_name();
                    // read mBean.quantity
                    beanQuantity = mBean.getQuantity();
                    // read mBean.name
                    beanName = mBean.getName();
                    // read mBean.refund_state_name
                    beanRefundStateName = mBean.getRefund_state_name();
                    // read mBean.order_state_name
                    beanOrderStateName = mBean.getOrder_state_name();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string goes to the project's image adapter. Its handling of null is
            // defined there.
            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, beanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, beanQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundState, beanRefundStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, beanOptionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, beanOrderStateName);
        }
        // Only a full invalidate reaches this block, so a plain setBean (0x1) refreshes values
        // without re-adding the watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three null callbacks leave only the inverse listener active, so each text change
            // copies the view's text into the current bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRefundState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRefundStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvStateandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
