/*
 * Implements the brand-row binding: it shows the brand name in tvBrandName and shows the image
 * view only when the brand is checked. setBrand sets dirty bit 0x1 and requests a rebind,
 * invalidateAll sets 0x2, and executeBindings clears the bits under a lock before applying both
 * values. The brand is not observed, so toggling its checked state takes effect only after
 * setBrand or invalidateAll runs again.
 */
package com.peldetec.modulegoods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.BR;

public class GoodsItemBrandBindingImpl extends GoodsItemBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by ID alone; the frame, the name text and the image are the three
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public GoodsItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: flBrand at 0, tvBrandName at 1 and the image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.flBrand.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBrandName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies mask 0x3, so the first pass applies the name and the visibility
                // even before a brand is set, giving null text and a hidden image.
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
        if (BR.brand == variableId) {
            setBrand((com.peldetec.libdata.bean.goods.BrandListBean.BrandBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable com.peldetec.libdata.bean.goods.BrandListBean.BrandBean Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            // 0x1 also satisfies mask 0x3, so a new brand rewrites both the name and the image
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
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
            // Taking and clearing the flags under the lock keeps any setBrand call that arrives
            // mid-pass for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandName = null;
        int brandCheckedFlflVISIBLEflflGONE = 0;
        boolean brandChecked = false;
        com.peldetec.libdata.bean.goods.BrandListBean.BrandBean brand = mBrand;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null brand, the name stays null and checked stays false.
                if (brand != null) {
                    // read brand.name
                    brandName = brand.getName();
                    // read brand.checked
                    brandChecked = brand.isChecked();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(brandChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read brand.checked ? View.VISIBLE : View.GONE
                brandCheckedFlflVISIBLEflflGONE = ((brandChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a brand with checked true makes the image VISIBLE; checked false makes it
        // GONE, which also removes its space from the row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(brandCheckedFlflVISIBLEflflGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, brandName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
