/*
 * Binds one GoodsBean to an item layout made of a root LinearLayout, an image and two text views.
 * The cover goes to the image through ImageViewAdapter.onBindImageGoods, the name to the first
 * text, and the price with a "$" prefix to the second. Setting the goods marks a dirty bit and
 * requests a rebind. executeBindings later takes and clears all dirty bits under the lock and, if
 * either of the two bits was set, reads the bean and pushes its values to the views.
 */
package com.peldetec.modulegoods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.BR;

public class GoodsItemGoodsDetailGuessLikeBindingImpl extends GoodsItemGoodsDetailGuessLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views with ids, so mapBindings finds the four views
        // only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public GoodsItemGoodsDetailGuessLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsItemGoodsDetailGuessLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that identified each view for mapBindings are cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. Together with 0x1 it forms the 0x3 mask checked in
                // executeBindings, so either bit refreshes every view.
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
        // Only BR.goods is accepted; any other id returns false and leaves the binding unchanged.
        // A value of the wrong type throws ClassCastException from the cast.
        if (BR.goods == variableId) {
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
        notifyPropertyChanged(BR.goods);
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
            // Flags are read and cleared together under the lock, so a setGoods that arrives
            // during a bind marks a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsCover = null;
        java.lang.String goodsName = null;
        java.lang.String javaLangStringGoodsPrice = null;
        java.lang.String goodsPrice = null;
        com.peldetec.libdata.bean.GoodsBean goods = mGoods;

        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.cover
                    goodsCover = goods.getCover();
                    // read goods.name
                    goodsName = goods.getName();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                }


                // read ("$") + (goods.price)
                javaLangStringGoodsPrice = ("$") + (goodsPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.mboundView1, goodsCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsName);
            // A price of "12.50" is shown as "$12.50".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringGoodsPrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
