/*
 * Concrete binding for the my-collection screen: it resolves views by index, keeps a bit mask of
 * which inputs changed, and pushes model and activity values into the refresh layout, list, bottom
 * bar, delete text and button. Setters and model callbacks only set bits and request a rebind.
 * executeBindings then takes the mask, clears it under the lock and applies only the groups whose
 * bits are set. The model sits in observable slot 0, so its property events arrive through
 * onFieldChange; the activity is not observed, so its listeners change only on setCollection.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityMyCollectionBindingImpl extends PersonalActivityMyCollectionBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression are found by id and placed at indices 6 and 7
        // of the array mapBindings returns; indices 0 to 5 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_head, 6);
        sViewsWithIds.put(R.id.stateView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20 before
     * the first pass. Guarded by synchronized(this) on every access.
     */
    private long mDirtyFlags = -1L;

    public PersonalActivityMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonalActivityMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is reserved, used by the model as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.peldetec.lib.widget.state.StateView) bindings[7]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.personalButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces a full first pass so every view gets its initial values and one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask in executeBindings (0x3d, 0x25, 0x31, 0x29,
                // 0x22, 0x20), so one invalidation reruns every assignment, including the layout
                // manager that nothing else triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still owes work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.peldetec.modulepersonal.ui.collection.MyCollectionModel) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((com.peldetec.modulepersonal.ui.collection.MyCollectionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.modulepersonal.ui.collection.MyCollectionModel Model) {
        // Moves the slot-0 property listener from the previous model to this one; passing null
        // only removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in all three model masks (0x25, 0x31, 0x29), so a new model re-reads
            // load-more, adapter and edit state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable com.peldetec.modulepersonal.ui.collection.MyCollectionActivity Collection) {
        // No updateRegistration here, because the activity is held but never observed.
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x22, so a new activity re-reads just the four
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning false for any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.collection.MyCollectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.collection.MyCollectionModel Model, int fieldId) {
        // A whole-object notification sets the model bit, which reruns every model-derived
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property gets its own bit so only its group reruns. For example, isEnableLoadMore
        // sets 0x4, and 0x4 matches only mask 0x25 among the model masks, so only load-more
        // enabling is reapplied. An unknown property returns false and causes no rebind.
        if (fieldId == BR.isEnableLoadMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.editState) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.collectionAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelEditState = false;
        com.peldetec.modulepersonal.adapter.CollectionAdapter modelCollectionAdapter = null;
        boolean modelIsEnableLoadMore = false;
        com.peldetec.modulepersonal.ui.collection.MyCollectionModel model = mModel;
        com.peldetec.modulepersonal.ui.collection.MyCollectionActivity collection = mCollection;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener collectionOnLoadMoreListener = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener collectionOnRefreshListener = null;
        android.view.View.OnClickListener collectionOnJoinCarListener = null;
        android.view.View.OnClickListener collectionOnDelCollectionListener = null;

        boolean modelEditStateNot = false;
        int modelEditStateVisibility = 0;
        // Mask 0x3d covers the model bits plus 0x20; a collection-only change (0x2) skips every
        // model read.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                // With a null model the defaults stand: load-more off, adapter null, edit state
                // false, which means refresh is enabled and the bar is GONE.
                if (model != null) {
                    // read model.isEnableLoadMore
                    modelIsEnableLoadMore = model.getIsEnableLoadMore();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.collectionAdapter
                    modelCollectionAdapter = model.getCollectionAdapter();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.editState
                    modelEditState = model.isEditState();
                }
                if(modelEditState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read model.editState ? View.VISIBLE : View.GONE
                modelEditStateVisibility = ((modelEditState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !model.editState
                modelEditStateNot = !modelEditState;
            }
        }
        // Runs on a new activity or a full invalidation; with a null activity all four listeners
        // stay null and are passed as null.
        if ((dirtyFlags & 0x22L) != 0) {
            if (collection != null) {
                collectionOnLoadMoreListener = collection.getOnLoadMoreListener();
                collectionOnRefreshListener = collection.getOnRefreshListener();
                collectionOnJoinCarListener = collection.getOnJoinCarListener();
                collectionOnDelCollectionListener = collection.getOnDelCollectionListener();
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            com.peldetec.lib.adapters.SmartRefreshAdapter.setEnableLoadmore(this.mboundView1, modelIsEnableLoadMore);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Refresh and the bottom bar are driven in opposite ways by the same edit-state value.
            com.peldetec.lib.adapters.SmartRefreshAdapter.setEnableRefresh(this.mboundView1, (modelEditStateNot));
            this.mboundView3.setVisibility(modelEditStateVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.peldetec.lib.adapters.SmartRefreshAdapter.setLoadMoreListener(this.mboundView1, collectionOnLoadMoreListener);
            com.peldetec.lib.adapters.SmartRefreshAdapter.setRefreshListener(this.mboundView1, collectionOnRefreshListener);
            // The delete text gets the delete listener and the button gets the join-car listener.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView5, collectionOnDelCollectionListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.personalButton, collectionOnJoinCarListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on a new model, an adapter change or a full invalidation; the adapter may be
            // null when the model is null.
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView2, modelCollectionAdapter);
        }
        // Only invalidateAll sets 0x20, so this normally runs once, on the first pass after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView2, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): collection
        flag 2 (0x4L): model.isEnableLoadMore
        flag 3 (0x8L): model.editState
        flag 4 (0x10L): model.collectionAdapter
        flag 5 (0x20L): null
        flag 6 (0x40L): model.editState ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.editState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
