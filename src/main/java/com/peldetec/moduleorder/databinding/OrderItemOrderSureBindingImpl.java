/*
 * Binds one shop's section of an order confirmation (an OrderSureBean.ShopBean) to its views.
 * Setting the bean marks bit 0x1 and schedules executeBindings. That pass copies quantity, fees,
 * tax, shop name, buyer message and goods adapter into the views. A full rebind (bit 0x2) also
 * sets up the goods list's layout manager and item decoration and the message watcher. Edits to
 * etMessage flow back through etMessageandroidTextAttrChanged into whichever bean is current at
 * that time.
 */
package com.peldetec.moduleorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.order.OrderSureBean;
import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderItemOrderSureBindingImpl extends OrderItemOrderSureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached only by id take slots 8 to 17. Slots 0 to 7 hold the bound views, for 18
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_coupon, 8);
        sViewsWithIds.put(R.id.tv_coupon_state, 9);
        sViewsWithIds.put(R.id.iv_coupon_right, 10);
        sViewsWithIds.put(R.id.rl_postage, 11);
        sViewsWithIds.put(R.id.tv_postage_state, 12);
        sViewsWithIds.put(R.id.iv_free_coupon_right, 13);
        sViewsWithIds.put(R.id.rl_promo_code, 14);
        sViewsWithIds.put(R.id.tv_promo_code, 15);
        sViewsWithIds.put(R.id.iv_promo_code_right, 16);
        sViewsWithIds.put(R.id.tv_buyer_say_left, 17);
    }

    /**
     * 0x1 means the bean changed and 0x2 means a full rebind. The initial -1 sets every bit, so
     * bindings count as pending before the first pass.
     */
    private long mDirtyFlags = -1;
    /**
     * Outer LinearLayout from slot 0. It has no field in the superclass.
     */
    private final android.widget.LinearLayout mboundView0;


    public OrderItemOrderSureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderItemOrderSureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example tvShopName is slot 1, rvGoods slot
        // 2 and etMessage slot 5.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Only the bound views have their tags cleared. Views found by id in slots 8 to 17 are
        // left alone.
        this.etMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGoods.setTag(null);
        this.tvOrderCount.setTag(null);
        this.tvOrderMoney.setTag(null);
        this.tvOrderPostage.setTag(null);
        this.tvShopName.setTag(null);
        this.tvTaxes.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, since it schedules the first bind that uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which is harmless because 0x2 still passes the 0x3 test.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.ShopBean == variableId) {
            setShopBean((OrderSureBean.ShopBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShopBean(@Nullable OrderSureBean.ShopBean ShopBean) {
        this.mShopBean = ShopBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the ShopBean property. The rebind runs later, not inside this
        // call.
        notifyPropertyChanged(BR.ShopBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bean set during the pass marks new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.libdata.bean.order.OrderSureBean.ShopBean ShopBean = mShopBean;
        java.lang.String ShopBeantotal_quantity = null;
        java.lang.String ShopBeantax_fee = null;
        com.peldetec.lib.adapter.BaseAdapter ShopBeangoodsAdapter = null;
        com.peldetec.lib.adapters.recyclerview.ItemDecorations.ItemDecorationFactory defaultItemDecoration = null;
        java.lang.String ShopBeantotal_fee = null;
        java.lang.String ShopBeanbuyerSay = null;
        java.lang.String ShopBeanexpress_fee = null;
        java.lang.String ShopBeanname = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // With a null bean, every value stays null and each view below is given null.
        if (ShopBean != null) {
            // read ShopBean.total_quantity
            ShopBeantotal_quantity = ShopBean.getTotal_quantity();
            // read ShopBean.tax_fee
            ShopBeantax_fee = ShopBean.getTax_fee();
            // read ShopBean.goodsAdapter
            ShopBeangoodsAdapter = ShopBean.getGoodsAdapter();
            // read ShopBean.total_fee
            ShopBeantotal_fee = ShopBean.getTotal_fee();
            // read ShopBean.buyerSay
            ShopBeanbuyerSay = ShopBean.getBuyerSay();
            // read ShopBean.express_fee
            ShopBeanexpress_fee = ShopBean.getExpress_fee();
            // read ShopBean.name
            ShopBeanname = ShopBean.getName();
        }
        }
        // The decoration is created only on a full rebind. Flags of 0x1 alone leave it null, and
        // it is used only in the 0x2 block below.
        if ((dirtyFlags & 0x2L) != 0) {
                // read com.peldetec.lib.adapters.recyclerview.ItemDecorations.defaultItem()
                defaultItemDecoration = com.peldetec.lib.adapters.recyclerview.ItemDecorations.defaultItem();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, ShopBeanbuyerSay);
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.rvGoods, ShopBeangoodsAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCount, ShopBeantotal_quantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderMoney, ShopBeantotal_fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPostage, ShopBeanexpress_fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, ShopBeanname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxes, ShopBeantax_fee);
        }
        // The watcher, item decoration and linear layout manager are applied only at the first
        // bind or after invalidateAll, not on each setShopBean.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
            com.peldetec.lib.adapters.RecyclerViewAdapter.setItemDecoration(this.rvGoods, defaultItemDecoration);
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.rvGoods, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
    }
    /**
     * Runs after etMessage's text changes and copies it into the current bean through setBuyerSay.
     * It does nothing while no bean is set.
     */
    private InverseBindingListener etMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ShopBean.buyerSay
            //         is ShopBean.setBuyerSay((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // Reads mShopBean when the change happens, so text goes to the bean bound now.
            com.peldetec.libdata.bean.order.OrderSureBean.ShopBean ShopBean = mShopBean;
            // ShopBean != null
            boolean ShopBeanJavaLangObjectNull = false;



            ShopBeanJavaLangObjectNull = (ShopBean) != (null);
            if (ShopBeanJavaLangObjectNull) {




                ShopBean.setBuyerSay(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
