/*
 * Concrete binding for order_item_order_detail_goods that copies cover, name, quantity, price and
 * option name from an OrderGoodsBean into the row, and copies text changes in the four text views
 * back into the bean. A long of dirty bits holds pending work: setGoods sets 0x1, invalidateAll
 * sets 0x2, and executeBindings takes and clears them under the instance lock. Either bit
 * refreshes the image and texts. Only 0x2 installs the four text watchers, so they are attached
 * once per full invalidation and not on every item change. The constructor ends with
 * invalidateAll, so the first pass does both.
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

public class OrderItemOrderDetailGoodsBindingImpl extends OrderItemOrderDetailGoodsBinding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 of the bindings array hold views with ids but no binding expression. Slots 0 to
     * 5 hold the bound views, the root included, and the constructor casts by this numbering.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_img, 6);
        sViewsWithIds.put(R.id.iv_goods_empty, 7);
        sViewsWithIds.put(R.id.tv_goods_apply, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvGoodsNameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tvGoodsName's current text into goods.name. The item is read once into a local so
        // the null check and the setter see the same object; with no item set, the text is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of goods.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGoodsName);
            // localize variables for thread safety
            // goods
            com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;
            // goods != null
            boolean goodsJavaLangObjectNull = false;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener tvNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tvNumber's text into goods.quantity as a String, and is skipped while no item is
        // set.
        @Override
        public void onChange() {
            // Inverse of goods.quantity
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNumber);
            // localize variables for thread safety
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setQuantity(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener tvPriceandroidTextAttrChanged = new InverseBindingListener() {
        // Writes tvPrice's text into goods.price as a String, and is skipped while no item is set.
        @Override
        public void onChange() {
            // Inverse of goods.price
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPrice);
            // localize variables for thread safety
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setPrice(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener tvSpecandroidTextAttrChanged = new InverseBindingListener() {
        // Writes tvSpec's text into goods.option_name, and is skipped while no item is set.
        @Override
        public void onChange() {
            // Inverse of goods.option_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSpec);
            // localize variables for thread safety
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setOption_name(((java.lang.String) callbackArg_0));
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root into a 9-slot array; slot 0 is rlGoods, the root itself.
     */
    public OrderItemOrderDetailGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemOrderDetailGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags the layout used to find the bound views, the root included.
        this.ivPic.setTag(null);
        this.rlGoods.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSpec.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from there.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so a pending 0x1 is lost. 0x2 also passes the 0x3
                // mask, so the texts are still refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.goods == variableId) {
            setGoods((com.peldetec.libdata.bean.order.OrderGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks 0x1, notifies observers of the goods property and schedules a rebind.
     * The views change later, in executeBindings.
     */
    public void setGoods(@Nullable com.peldetec.libdata.bean.order.OrderGoodsBean Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setGoods during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsCover = null;
        java.lang.String goodsPrice = null;
        java.lang.String goodsName = null;
        java.lang.String goodsQuantity = null;
        java.lang.String goodsOption_name = null;
        // Read once so the null check and every getter work on one item.
        com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;

        // Example: flags 0x1 pass the 0x3 mask and refresh the row but fail the 0x2 test, so the
        // watchers are not reattached; flags 0x2 run both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // goods != null
                boolean goodsJavaLangObjectNull = false;


                goodsJavaLangObjectNull = (goods) != (null);
            // No item leaves all locals null, so each view receives null.
            if (goodsJavaLangObjectNull) {


                goodsCover = goods.getCover();
                goodsPrice = goods.getPrice();
                goodsName = goods.getName();
                goodsQuantity = goods.getQuantity();
                goodsOption_name = goods.getOption_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, goodsCover);
            // setText skips unchanged text, so a value just written back by an inverse listener is
            // not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, goodsQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, goodsOption_name);
        }
        // Watchers are attached only on a full invalidation. Each passes only the inverse
        // listener, so a text change is copied into the bean and nothing else runs.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: any text change on tvGoodsName, including the setText above, fires
            // tvGoodsNameandroidTextAttrChanged, which writes the text into goods.name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGoodsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGoodsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSpec, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSpecandroidTextAttrChanged);
        }
    }
}
