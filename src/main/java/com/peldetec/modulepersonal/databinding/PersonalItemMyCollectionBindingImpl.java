/*
 * Binds one saved-item row to a collection bean, putting the bean's cover into the goods image and
 * its name into the name text. Pending work is tracked in a bitmask guarded by synchronized
 * blocks. setCollectionBean sets bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a
 * rebind. executeBindings takes a copy of the mask, clears it, and pushes both values to the views
 * when either bit is set.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalItemMyCollectionBindingImpl extends PersonalItemMyCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id fill slots 3 to 9 of the bindings array; slots 0 to 2 (root,
        // image, name) are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_choose, 3);
        sViewsWithIds.put(R.id.cb_choose, 4);
        sViewsWithIds.put(R.id.fl_img, 5);
        sViewsWithIds.put(R.id.iv_goods_empty, 6);
        sViewsWithIds.put(R.id.tv_goods_price, 7);
        sViewsWithIds.put(R.id.iv_goods_car, 8);
        sViewsWithIds.put(R.id.iv_goods_collection, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PersonalItemMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, indexes 0 through 9, and matches the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersonalItemMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peldetec.lib.widget.BCheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find the three bound views.
        this.ivGoodsPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        // The first pass runs even before a bean is set, and then binds null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, because the 0x3 check in executeBindings
                // already covers any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the collectionBean id is accepted; any other id returns false and changes nothing.
        if (BR.collectionBean == variableId) {
            setCollectionBean((com.peldetec.libdata.bean.personal.MyCollectionBean.CollectionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollectionBean(@Nullable com.peldetec.libdata.bean.personal.MyCollectionBean.CollectionBean CollectionBean) {
        this.mCollectionBean = CollectionBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectionBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter that runs during binding
            // marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionBeanCover = null;
        com.peldetec.libdata.bean.personal.MyCollectionBean.CollectionBean collectionBean = mCollectionBean;
        java.lang.String collectionBeanName = null;

        // 0x3 is 0x1 | 0x2, so either a new bean or a full invalidation reloads both views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both locals stay null, and null is what reaches the image
                // adapter and the text setter.
                if (collectionBean != null) {
                    // read collectionBean.cover
                    collectionBeanCover = collectionBean.getCover();
                    // read collectionBean.name
                    collectionBeanName = collectionBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivGoodsPic, collectionBeanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, collectionBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
