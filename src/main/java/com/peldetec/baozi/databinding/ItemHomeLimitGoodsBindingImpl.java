/*
 * Concrete binding for the limited-goods item that turns a GoodsBean into the picture, name and
 * price shown. The constructor collects the views into a five-slot array, fills the parent's
 * fields from it and schedules a first bind. setGoods and invalidateAll only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and writes the views. The countdown view is located but never written here.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemHomeLimitGoodsBindingImpl extends ItemHomeLimitGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The countdown view carries no binding expression, so it is found by its id and placed in
        // slot 4 of the bindings array.
        sViewsWithIds.put(R.id.tv_count_down, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeLimitGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0, the three bound views at 1 to 3 and the id-only
        // countdown at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeLimitGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.peldetec.lib.widget.CountDownTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets to null the tag of each expression-bound view once it has been looked up and
        // placed in the array.
        this.ivGoodsPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice.setTag(null);
        setRootTag(root);
        // Forces the first pass so the views are filled even if setGoods is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 stands for a full rebind, and the 0x3 mask
                // in executeBindings also matches it.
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
        // 43 is the id of the goods variable; any other id leaves the binding unchanged and
        // returns false.
        if (43 == variableId) {
            setGoods((com.peldetec.libdata.bean.GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.peldetec.libdata.bean.GoodsBean Goods) {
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
        // Copies and clears the flags under the lock, so a setGoods that lands during this pass
        // sets a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.libdata.bean.GoodsBean goods = mGoods;
        java.lang.String goodsPrice1 = null;
        java.lang.String goodsPrice = null;
        java.lang.String goodsCover = null;
        java.lang.String goodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three strings stay null, and the null price is still passed
                // to the money_unit format.
                if (goods != null) {
                    // read goods.cover
                    goodsCover = goods.getCover();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                    // read goods.name
                    goodsName = goods.getName();
                }


                // read com.peldetec.lib.application.MsApplication.getContext().getString(R.string.money_unit, goods.price)
                goodsPrice1 = com.peldetec.lib.application.MsApplication.getContext().getString(R.string.money_unit, goodsPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivGoodsPic, goodsCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, goodsPrice1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
