/*
 * Binds the detail list screen: a DetailModel supplies the RecyclerView adapter, and a
 * DetailActivity supplies the load-more listener of the SmartRefreshLayout. Setters and the model
 * observer set bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits and
 * re-applies only the parts whose inputs changed. One-time list setup (refresh off, item
 * decoration, linear layout manager) runs only when the invalidate-all bit is present.
 */
package com.peldetec.modulepersonal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityDetailBindingImpl extends PersonalActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 3, after the three id-less views in slots 0 to 2, so mapBindings
        // is given 4 slots.
        sViewsWithIds.put(R.id.toolbar_head, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public PersonalActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the model for change notifications.
        super(bindingComponent, root, 1
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass applies everything, including the one-time list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every branch in executeBindings, because every mask there
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the all-ones starting value, means a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use; a wrongly typed value fails at the
        // cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.peldetec.modulepersonal.ui.detail.DetailModel) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((com.peldetec.modulepersonal.ui.detail.DetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.modulepersonal.ui.detail.DetailModel Model) {
        // Observes the new model in slot 0, replacing whatever was registered there, so changes
        // from an earlier model stop reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks the model, so the adapter is re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.peldetec.modulepersonal.ui.detail.DetailActivity Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // 0x2 marks the activity; only the load-more listener depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.detail.DetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.detail.DetailModel Model, int fieldId) {
        // Only whole-object notifications count. A single-property notification returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.peldetec.modulepersonal.ui.detail.DetailModel model = mModel;
        // detail
        com.peldetec.modulepersonal.ui.detail.DetailActivity detail = mDetail;
        // model.getDetailAdapter()
        com.peldetec.lib.adapter.BaseAdapter modelGetDetailAdapter = null;
        // detail.onLoadmoreListener()
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener detailOnLoadmoreListener = null;



        // 0x5 means the model bit or invalidate-all. For example, a setDetail call alone leaves
        // 0x2, and 0x2 & 0x5 = 0, so the adapter is neither read nor rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the adapter null, and that null is still passed to
                // onBindAdapter.
                if (model != null) {
                    // read model.getDetailAdapter()
                    modelGetDetailAdapter = model.getDetailAdapter();
                }
        }
        // 0x6 means the activity bit or invalidate-all. A null activity yields a null listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (detail != null) {
                    // read detail.onLoadmoreListener()
                    detailOnLoadmoreListener = detail.onLoadmoreListener();
                }
        }
        // Runs only when invalidate-all is set, so ordinary model or activity changes do not
        // reapply this setup.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pull-to-refresh is always turned off on this list.
            com.peldetec.lib.adapters.SmartRefreshAdapter.setEnableRefresh(this.mboundView1, false);
            com.peldetec.lib.adapters.RecyclerViewAdapter.setItemDecoration(this.mboundView2, com.peldetec.lib.adapters.recyclerview.ItemDecorations.defaultItem());
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView2, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.peldetec.lib.adapters.SmartRefreshAdapter.setLoadMoreListener(this.mboundView1, detailOnLoadmoreListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter is bound after the layout manager on the first pass, because both blocks
            // run under 0x4.
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView2, modelGetDetailAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): detail
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
