/*
 * Binds a cart shop entry to its row. The shop name goes into tvShopName, and the entry's own
 * goods adapter is handed to the nested RecyclerView, which also gets a linear layout manager.
 * setCarBean and invalidateAll set dirty bits under the object lock and request a rebind;
 * executeBindings consumes the bits and writes the views. The layout manager is set only on a full
 * refresh (0x2), so binding a new entry swaps the adapter and text but leaves the manager in
 * place.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemShopCarOuterBindingImpl extends ItemShopCarOuterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox and its frame have ids but are not written here, so they take slots 3 and
        // 4. The root (0), shop name (1) and RecyclerView (2) come first.
        sViewsWithIds.put(R.id.fl_choose, 3);
        sViewsWithIds.put(R.id.cb_choose, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvGoods;

    // State
    private long mDirtyFlags = -1L;

    public ItemShopCarOuterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopCarOuterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peldetec.lib.widget.BCheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvGoods.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapping's null entry, a refresh not tied to any variable. It
                // passes both the 0x3 test and the 0x2 test that sets the layout manager.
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
        // Id 12 matches the notifyPropertyChanged id in setCarBean; any other id returns false.
        if (12 == variableId) {
            setCarBean((com.peldetec.libdata.bean.app.ShopCarBean.CartBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarBean(@Nullable com.peldetec.libdata.bean.app.ShopCarBean.CartBean CarBean) {
        this.mCarBean = CarBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        java.lang.String carBeanShop_name = null;
        com.peldetec.lib.adapter.BaseAdapter<com.peldetec.libdata.bean.app.ShopCarBean.CartBean.GoodsBean> carBeanGoodsAdapter = null;
        com.peldetec.libdata.bean.app.ShopCarBean.CartBean carBean = mCarBean;

        // A null entry leaves both locals null, so onBindAdapter receives a null adapter and the
        // shop name is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (carBean != null) {
                // read carBean.shop_name
                carBeanShop_name = carBean.getShop_name();
                // read carBean.goodsAdapter
                carBeanGoodsAdapter = carBean.getGoodsAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter comes from the entry itself; this binding never creates one, it only
            // passes on whatever getGoodsAdapter returns.
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.rvGoods, carBeanGoodsAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, carBeanShop_name);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the constructor's invalidateAll sets 0x2, so the first pass attaches the
            // manager. A later setCarBean sets only 0x1 and skips this block.
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.rvGoods, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): carBean
        flag 1 (0x2L): null
        flag mapping end*/
}
