/*
 * Connects a cart goods item to its row in both directions. Quantity, cover, name and a spec label
 * built from option_name flow into the views, and edits to the quantity EditText flow back into
 * the item. setGoods and invalidateAll set dirty bits under the object lock and request a rebind;
 * executeBindings takes the bits, reads the item into locals and writes the views. The text
 * watcher on etNumber is installed only on a full refresh (bit 0x2), which the constructor
 * triggers, so it is not re-added for each new item. Its listener reads mGoods at the moment of
 * the edit.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemShopCarInnerBindingImpl extends ItemShopCarInnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 hold views that have ids but are not written by executeBindings. Slots 0
        // to 4 are the root and the four bound views.
        sViewsWithIds.put(R.id.fl_choose, 5);
        sViewsWithIds.put(R.id.cb_choose, 6);
        sViewsWithIds.put(R.id.iv_goods_empty, 7);
        sViewsWithIds.put(R.id.tv_goods_classify, 8);
        sViewsWithIds.put(R.id.tv_goods_price, 9);
        sViewsWithIds.put(R.id.iv_sub, 10);
        sViewsWithIds.put(R.id.tv_number_hint, 11);
        sViewsWithIds.put(R.id.iv_add, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    // State
    private long mDirtyFlags = -1L;

    public ItemShopCarInnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12, the highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemShopCarInnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peldetec.lib.widget.BCheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.etNumber.setTag(null);
        this.ivGoodsPic.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsSpec.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. Because 0x2 is inside the 0x3 mask it also
                // recomputes the texts, and it is the only bit that reinstalls the text watcher.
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
        // Id 43 is the same id setGoods passes to notifyPropertyChanged; other ids return false
        // and change nothing.
        if (43 == variableId) {
            setGoods((com.peldetec.libdata.bean.app.ShopCarBean.CartBean.GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.peldetec.libdata.bean.app.ShopCarBean.CartBean.GoodsBean Goods) {
        // Setting 0x1 refreshes the texts and image but leaves the watcher alone, since that block
        // checks only 0x2.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String goodsQuantity = null;
        java.lang.String goodsOption_name = null;
        java.lang.String goodsCover = null;
        java.lang.String goodsName = null;
        com.peldetec.libdata.bean.app.ShopCarBean.CartBean.GoodsBean goods = mGoods;
        java.lang.String msApplicationDebugGoodsOption_name = null;

        // With goods null every local stays null, so the views get null text and onBindImageGoods
        // receives a null cover. getString still runs in that case, so the shop_car_spec format
        // gets a null argument.
        if ((dirtyFlags & 0x3L) != 0) {


            if (goods != null) {
                // read goods.quantity
                goodsQuantity = goods.getQuantity();
                // read goods.option_name
                goodsOption_name = goods.getOption_name();
                // read goods.cover
                goodsCover = goods.getCover();
                // read goods.name
                goodsName = goods.getName();
            }


            // read com.peldetec.lib.application.MsApplication.getContext().getString(R.string.shop_car_spec, goods.option_name)
            msApplicationDebugGoodsOption_name = com.peldetec.lib.application.MsApplication.getContext().getString(R.string.shop_car_spec, goodsOption_name);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // In the first pass this runs before setTextWatcher, so the initial quantity is placed
            // before the listener exists. On later rebinds the watcher is already attached, and a
            // changed text makes the listener store that same text back through setQuantity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, goodsQuantity);
            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivGoodsPic, goodsCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsSpec, msApplicationDebugGoodsOption_name);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // All three optional callbacks are null; only etNumberTextAttrChanged is registered,
            // so each text change notifies the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberTextAttrChanged);
        }
    }
    // two-way binding: writes the edited text back to goods.quantity
    private  InverseBindingListener etNumberTextAttrChanged = new InverseBindingListener() {
        // getTextString returns the EditText content as a String. It is stored as is, with no
        // numeric parsing, so empty or non-digit input reaches the quantity unchanged.
        @Override
        public void onChange() {
            // Inverse of goods.quantity
            //         is goods.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            com.peldetec.libdata.bean.app.ShopCarBean.CartBean.GoodsBean goods = mGoods;

            // When no item is bound the edit is dropped rather than throwing; the typed text stays
            // in the view until the next rebind replaces it.
            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {

                // Example: typing 3 into a row whose item has quantity 2 calls setQuantity("3") on
                // that same object. No dirty bit is set here, so the views are not refreshed from
                // it.
                goods.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };

}
