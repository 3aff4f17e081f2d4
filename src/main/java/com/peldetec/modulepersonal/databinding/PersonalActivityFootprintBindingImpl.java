/*
 * Binds the footprint list screen to a FootprintModel and a FootprintActivity. The model drives
 * the choose-all check box, the load-more and refresh switches, the visibility of a panel, and the
 * RecyclerView adapter, and it is observed property by property. The activity supplies the refresh
 * listener, the load-more listener and two click listeners. Setters and property notifications OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots the bits, reads only the
 * model values whose own bit or the model bit is set, then applies each view setter under the same
 * mask.
 */
package com.peldetec.modulepersonal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityFootprintBindingImpl extends PersonalActivityFootprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 7 to 9. Slots 0 to 6 hold views found through binding tags,
        // including the check box in slot 5, so mapBindings needs 10 slots.
        sViewsWithIds.put(R.id.view_status, 7);
        sViewsWithIds.put(R.id.toolbar_head, 8);
        sViewsWithIds.put(R.id.stateView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PersonalActivityFootprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersonalActivityFootprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.peldetec.lib.widget.BCheckBox) bindings[5]
            , (com.peldetec.lib.widget.state.StateView) bindings[9]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[8]
            , (android.view.View) bindings[7]
            );
        // The check box is an exposed field but also carries a bound value, so its tag is cleared
        // like the private views' tags.
        this.cbChoose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The first pass applies everything, including the layout manager, which only
        // invalidate-all sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used by executeBindings, so this one bit forces every
                // branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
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
            setModel((com.peldetec.modulepersonal.ui.footprint.FootprintModel) variable);
        }
        else if (BR.footprint == variableId) {
            setFootprint((com.peldetec.modulepersonal.ui.footprint.FootprintActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.modulepersonal.ui.footprint.FootprintModel Model) {
        // Observes the new model in slot 0, replacing the previous registration, so property
        // notifications from the old model stop arriving.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 means the whole model changed, so every model-derived value is re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setFootprint(@Nullable com.peldetec.modulepersonal.ui.footprint.FootprintActivity Footprint) {
        this.mFootprint = Footprint;
        synchronized(this) {
            // 0x2 causes all four listeners to be re-read from the activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.footprint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.footprint.FootprintModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.footprint.FootprintModel Model, int fieldId) {
        // Each model property has its own bit, so one property change re-applies only what depends
        // on it. For example, a BR.editState notification sets 0x8, which passes the 0x49 check
        // but not 0x61, 0x45 or 0x51.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enableLoadMore) {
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
        else if (fieldId == BR.footprintAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chooseAll) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A property id not listed returns false and sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.isEnableLoadMore()
        boolean modelIsEnableLoadMore = false;
        // model.isEditState()
        boolean modelIsEditState = false;
        // model
        com.peldetec.modulepersonal.ui.footprint.FootprintModel model = mModel;
        // model.isChooseAll()
        boolean modelIsChooseAll = false;
        // model.getFootprintAdapter()
        com.peldetec.modulepersonal.adapter.FootprintAdapter modelGetFootprintAdapter = null;
        // model.isEditState() ? View.VISIBLE : View.GONE
        int editStateInt0 = 0;
        // !model.isEditState()
        boolean modelIsEditStateNot = false;
        // footprint
        com.peldetec.modulepersonal.ui.footprint.FootprintActivity footprint = mFootprint;
        // footprint.getOnRefreshListener()
        com.scwang.smartrefresh.layout.listener.OnRefreshListener footprintOnRefreshListener = null;
        // footprint.getOnDelChooseFootprintListener()
        android.view.View.OnClickListener footprintOnDelChooseFootprintListener = null;
        // footprint.getOnLoadMoreListener()
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener footprintOnLoadMoreListener = null;
        // footprint.getOnChooseAllListener()
        android.view.View.OnClickListener footprintOnChooseAllListener = null;

        // 0x7d is the model bit, the four property bits and invalidate-all: everything except the
        // activity bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 = invalidate-all, chooseAll and the model bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.isChooseAll()
                        modelIsChooseAll = model.isChooseAll();
                    }
            }
            // 0x49 = invalidate-all, editState and the model bit.
            if ((dirtyFlags & 0x49L) != 0) {

                    // A null model leaves modelIsEditState false, which below enables refresh and
                    // makes the panel GONE.
                    if (model != null) {
                        // read model.isEditState()
                        modelIsEditState = model.isEditState();
                    }
                // Records in the local copy only which branch the edit-state condition took: 0x100
                // for true, 0x80 for false. The stored mDirtyFlags is not touched.
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelIsEditState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !model.isEditState()
                    modelIsEditStateNot = !modelIsEditState;
                    // read model.isEditState() ? View.VISIBLE : View.GONE
                    editStateInt0 = ((modelIsEditState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x45 = invalidate-all, enableLoadMore and the model bit.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (model != null) {
                        // read model.isEnableLoadMore()
                        modelIsEnableLoadMore = model.isEnableLoadMore();
                    }
            }


            // 0x51 = invalidate-all, footprintAdapter and the model bit.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (model != null) {
                        // read model.getFootprintAdapter()
                        modelGetFootprintAdapter = model.getFootprintAdapter();
                    }
            }
        }
        // 0x42 is the activity bit plus invalidate-all, so model changes never re-read the
        // listeners.
        if ((dirtyFlags & 0x42L) != 0) {



                // With no activity, all four listeners stay null and are applied as null.
                if (footprint != null) {
                    // read footprint.getOnDelChooseFootprintListener()
                    footprintOnDelChooseFootprintListener = footprint.getOnDelChooseFootprintListener();
                    // read footprint.getOnRefreshListener()
                    footprintOnRefreshListener = footprint.getOnRefreshListener();
                    // read footprint.getOnChooseAllListener()
                    footprintOnChooseAllListener = footprint.getOnChooseAllListener();
                    // read footprint.getOnLoadMoreListener()
                    footprintOnLoadMoreListener = footprint.getOnLoadMoreListener();
                }
        }
        // The apply phase repeats each read mask, so a view is touched only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbChoose, modelIsChooseAll);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.peldetec.lib.adapters.SmartRefreshAdapter.setEnableLoadmore(this.mboundView1, modelIsEnableLoadMore);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Refresh is the inverse of edit state. While editing, pull-to-refresh is disabled and
            // mboundView3 is VISIBLE; otherwise refresh is on and the panel is GONE.
            com.peldetec.lib.adapters.SmartRefreshAdapter.setEnableRefresh(this.mboundView1, modelIsEditStateNot);
            this.mboundView3.setVisibility(editStateInt0);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.peldetec.lib.adapters.SmartRefreshAdapter.setLoadMoreListener(this.mboundView1, footprintOnLoadMoreListener);
            com.peldetec.lib.adapters.SmartRefreshAdapter.setRefreshListener(this.mboundView1, footprintOnRefreshListener);
            // mboundView4 gets the choose-all listener, and mboundView6 gets the delete-chosen
            // listener.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView4, footprintOnChooseAllListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView6, footprintOnDelChooseFootprintListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView2, modelGetFootprintAdapter);
        }
        // The layout manager is set only on invalidate-all, so later updates keep the existing
        // one.
        if ((dirtyFlags & 0x40L) != 0) {

            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView2, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): footprint
        flag 2 (0x4L): model.enableLoadMore
        flag 3 (0x8L): model.editState
        flag 4 (0x10L): model.footprintAdapter
        flag 5 (0x20L): model.chooseAll
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): model.isEditState() is false
        flag 8 (0x100L): model.isEditState() is true
    flag mapping end*/
}
