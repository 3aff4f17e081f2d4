/*
 * Concrete binding for the spec group row. It shows the SpecsBean's name in tvClassify and only
 * exposes the TagFlowLayout, binding nothing to it. setSpec marks bit 0x1 and requests a rebind,
 * while invalidateAll marks 0x2. executeBindings consumes either bit to push the name into the
 * TextView.
 */
package com.peldetec.libdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsItemDialogGoodsSpecBindingImpl extends GoodsItemDialogGoodsSpecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // flow_classify has only an id, so it is mapped to slot 2 by id.
        sViewsWithIds.put(R.id.flow_classify, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public GoodsItemDialogGoodsSpecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is tvClassify and 2 is flowClassify.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsItemDialogGoodsSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TagFlowLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses its own bit 0x2; both it and the spec bit satisfy the 0x3
                // mask below.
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
        // Any other id returns false and leaves mSpec unchanged.
        if (BR.spec == variableId) {
            setSpec((GoodsDetailBean.GoodsBean.SpecsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable GoodsDetailBean.GoodsBean.SpecsBean Spec) {
        // The field is stored before the flag, so the pass triggered by requestRebind reads the
        // new object.
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spec);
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
            // Snapshot and reset under the lock; a setSpec that arrives after this point schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String specName = null;
        GoodsDetailBean.GoodsBean.SpecsBean spec = mSpec;

        // Example: after setSpec(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so specName
        // stays null and tvClassify is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (spec != null) {
                    // read spec.name
                    specName = spec.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvClassify, specName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): null
    flag mapping end*/
}
