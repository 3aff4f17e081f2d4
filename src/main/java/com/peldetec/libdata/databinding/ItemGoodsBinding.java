/*
 * Binds a GoodsBean to the goods row layout. It caches the row's views, tracks pending changes in
 * a dirty-flag word, and on rebind sets the name, the cover image and the out-of-stock overlay.
 * setGoods marks the goods bit and requests a rebind; executeBindings then reads and clears the
 * flags under the same lock before it touches any view. Price, sold count and cart icon are only
 * cached by id.
 */
package com.peldetec.libdata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapters.ImageViewAdapter;
import com.peldetec.libdata.bean.GoodsBean;

public class ItemGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take slots 4 to 6 in the bindings array;
        // slots 0 to 3 hold the root and the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_shop_car, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_goods_sold, 6);
    }

    @NonNull
    public final ImageView ivGoodsEmpty;
    @NonNull
    public final ImageView ivGoodsPic;
    @NonNull
    public final ImageView ivShopCar;
    /**
     * Bit 1 means goods changed and bit 2 means everything is stale; it starts at -1 (all bits
     * set), though the constructor's invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GoodsBean mGoods;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsSold;

    public ItemGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, three bound views and the three id-only views listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivGoodsEmpty = (ImageView) bindings[2];
        this.ivGoodsEmpty.setTag(null);
        this.ivGoodsPic = (ImageView) bindings[1];
        this.ivGoodsPic.setTag(null);
        this.ivShopCar = (ImageView) bindings[4];
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice = (TextView) bindings[5];
        this.tvGoodsSold = (TextView) bindings[6];
        setRootTag(root);
        // Marks all bindings stale, so the first pass shows the current goods even if setGoods is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending goods bit is replaced; because mask 3 covers
            // both bits, executeBindings still rebinds everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is accepted, and it is routed to setGoods; any other id returns
        // false so the caller knows it was not handled.
        if (44 == variableId) {
            setGoods((GoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable GoodsBean Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public GoodsBean getGoods() {
        return this.mGoods;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setGoods that lands during binding
            // leaves its bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String goodsPicCover = null;
        GoodsBean goods = this.mGoods;
        int goodsPicStock = 0;
        int ivGoodsEmptyViewVISIBLE = 0;
        String tvGoodsNameName = null;
        // Mask 3 fires on either the goods bit or the invalidate-all bit.
        if ((3 & dirtyFlags) != 0) {
            // A null goods keeps cover and name null and stock at 0, so the empty overlay is shown
            // and the name text is cleared.
            if (goods != null) {
                goodsPicCover = goods.getCover();
                goodsPicStock = goods.getStock();
                tvGoodsNameName = goods.getName();
            }
            boolean ivGoodsEmptyViewSTOCK0 = goodsPicStock == 0;
            if ((3 & dirtyFlags) != 0) {
                if (ivGoodsEmptyViewSTOCK0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Stock 0 gives View.VISIBLE (0) for the overlay; any other stock, such as 5, gives
            // View.GONE (8).
            if (ivGoodsEmptyViewSTOCK0) {
                ivGoodsEmptyViewVISIBLE = 0;
            } else {
                ivGoodsEmptyViewVISIBLE = 8;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            this.ivGoodsEmpty.setVisibility(ivGoodsEmptyViewVISIBLE);
            ImageViewAdapter.onBindImageGoods(this.ivGoodsPic, goodsPicCover);
            TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameName);
        }
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsBinding) DataBindingUtil.inflate(inflater, com.peldetec.libdata.R.layout.item_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.peldetec.libdata.R.layout.item_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's tag is accepted; any other view throws, so a
        // view inflated from a different layout fails at once.
        if ("layout/item_goods_0".equals(view.getTag())) {
            return new ItemGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
