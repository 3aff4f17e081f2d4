/*
 * Concrete binding for the small-goods item that writes a GoodsBean's cover, name and formatted
 * price into the item's views. The constructor gathers six views into an array, hands five of them
 * to the parent, keeps the RelativeLayout root and schedules a first bind. setGoods and
 * invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the bits and, if any is set, recomputes and writes every value.
 * The frame layout and countdown view are located but left untouched.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemHomeSmallGoodsBindingImpl extends ItemHomeSmallGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions go to fixed slots: the frame layout to 4 and the
        // countdown to 5.
        sViewsWithIds.put(R.id.fl_frameLayout, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomeSmallGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root and 1 to 5 are the five child views, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeSmallGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.peldetec.lib.adapters.recyclerview.GridImageView) bindings[1]
            , (com.peldetec.lib.widget.CountDownTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Nulls the tag of each expression-bound view once it sits in the array.
        this.ivGoodsPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which the 0x3 mask in executeBindings accepts
                // even when no bean was ever set.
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
        if (43 == variableId) {
            setGoods((com.peldetec.libdata.bean.GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no null check: a null bean is stored, and the next pass sends a null name and a
     * null cover to the views.
     */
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
        // Taking and clearing the flags under the lock lets a change made during this pass raise a
        // new bit and a further rebind.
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
        // Uses the same mask as above, so values are computed and applied together. For example,
        // flags of 0x1 after setGoods give 0x1 & 0x3 = 1, and all three views are rewritten.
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
