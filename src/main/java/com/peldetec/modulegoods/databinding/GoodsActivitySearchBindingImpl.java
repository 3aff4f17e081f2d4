/*
 * Implements the search-screen binding, keeping the views in step with SearchModel through a bit
 * set of pending changes. setModel and the model's property notifications each set a dirty bit and
 * request a rebind; executeBindings later reads the bits, pulls only the affected model values and
 * pushes them to the views. Bit 0x1 marks a new model or an all-properties change, 0x2
 * showHotSearch, 0x4 tagAdapter, 0x8 showHistory and 0x10 a full invalidation. Access to
 * mDirtyFlags is synchronized, so changes that arrive during a binding pass are kept for the next
 * one.
 */
package com.peldetec.modulegoods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.BR;
import com.peldetec.modulegoods.R;

public class GoodsActivitySearchBindingImpl extends GoodsActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by ID, with no expressions, go into slots 7 to 14 of the bindings
        // array; slots 0 to 6 hold the root and the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.ll_back, 8);
        sViewsWithIds.put(R.id.ll_delete, 9);
        sViewsWithIds.put(R.id.tv_right, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.ll_search_result, 12);
        sViewsWithIds.put(R.id.rv_search_goods, 13);
        sViewsWithIds.put(R.id.stateView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A text view whose visibility follows showHotSearch together with flowHot.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public GoodsActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array, one slot per bound or ID-bearing
        // view, which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable, the model, which setModel registers
        // in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.peldetec.lib.widget.state.StateView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers used to find these views, so they do not linger as
        // view tags.
        this.etSearchContent.setTag(null);
        this.flHistory.setTag(null);
        this.flowHistory.setTag(null);
        this.flowHot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; with no model yet, the visibilities become GONE and
        // the listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings, so the next pass
                // rewrites all bound views.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.peldetec.modulegoods.ui.search.SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peldetec.modulegoods.ui.search.SearchModel Model) {
        // Moves the property listener from the previous model to this one, so later notifications
        // from the model reach onFieldChange with local field id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model refreshes the visibilities, the listeners
            // and the adapter at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id reports no change.
                return onChangeModel((com.peldetec.modulegoods.ui.search.SearchModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulegoods.ui.search.SearchModel Model, int fieldId) {
        // Returning true asks ViewDataBinding to schedule a rebind. Each property maps to its own
        // bit so that only its views are rewritten: for example, showHistory sets 0x8, which
        // matches mask 0x19 but not 0x13, so the hot-search views are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showHotSearch) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.tagAdapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showHistory) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A property the layout does not use causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands mid-pass sets
            // a fresh bit and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelShowHotSearchFlflVISIBLEflflGONE = 0;
        android.view.View.OnClickListener modelOnClearHistoryListener = null;
        boolean modelShowHotSearch = false;
        com.peldetec.modulegoods.ui.search.SearchModel model = mModel;
        android.widget.TextView.OnEditorActionListener modelOnSearchListener = null;
        boolean modelShowHistory = false;
        com.zhy.view.flowlayout.TagAdapter modelTagAdapter = null;
        int modelShowHistoryFlflVISIBLEflflGONE = 0;

        // 0x1f covers every dirty bit; each inner block then reads only the values whose masks
        // match.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    // read model.showHotSearch
                    modelShowHotSearch = false;
                // With a null model the flag stays false, so the hot-search views become GONE.
                if (model != null) {
                    modelShowHotSearch = model.isShowHotSearch();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelShowHotSearch) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read model.showHotSearch ? View.VISIBLE : View.GONE
                    modelShowHotSearchFlflVISIBLEflflGONE = ((modelShowHotSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // No property bit covers the two listeners, so they are reread only when the model is
            // replaced or everything is invalidated (mask 0x11).
            if ((dirtyFlags & 0x11L) != 0) {


                    // read model != null ? model.onClearHistoryListener : null
                    modelOnClearHistoryListener = (((model) != (null)) ? (model.getOnClearHistoryListener()) : (null));
                    // read model != null ? model.onSearchListener : null
                    modelOnSearchListener = (((model) != (null)) ? (model.getOnSearchListener()) : (null));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(model != null) {
                    // read model.tagAdapter
                    modelTagAdapter = model.getTagAdapter();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.showHistory
                    modelShowHistory = false;
                if (model != null) {
                    modelShowHistory = model.isShowHistory();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelShowHistory) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.showHistory ? View.VISIBLE : View.GONE
                    modelShowHistoryFlflVISIBLEflflGONE = ((modelShowHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both listeners go to the binding adapters under the same mask, so they always update
        // together.
        if ((dirtyFlags & 0x11L) != 0) {

            com.peldetec.lib.adapters.EditTextAdapter.setOnEditorActionListener(this.etSearchContent, modelOnSearchListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvClear, modelOnClearHistoryListener);
        }
        // The history frame and its tag flow share one visibility value, so they show and hide
        // together.
        if ((dirtyFlags & 0x19L) != 0) {

            this.flHistory.setVisibility(modelShowHistoryFlflVISIBLEflflGONE);
            this.flowHistory.setVisibility(modelShowHistoryFlflVISIBLEflflGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.flowHot.setVisibility(modelShowHotSearchFlflVISIBLEflflGONE);
            this.mboundView2.setVisibility(modelShowHotSearchFlflVISIBLEflflGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Only the hot-search flow receives the tag adapter here; a null model passes a null
            // adapter.
            com.peldetec.lib.adapters.FlowLayoutAdapter.setFlowAdater(this.flowHot, modelTagAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
