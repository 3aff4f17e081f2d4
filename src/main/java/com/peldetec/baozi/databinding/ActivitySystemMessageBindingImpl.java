/*
 * Binds a model and an activity to the system message screen: the model supplies the list's
 * adapter, the activity supplies the refresh and load-more listeners of the refresh layout. Each
 * setter stores its value, sets a dirty bit (model 0x1, system 0x2, and 0x4 from invalidateAll)
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * only the parts whose bits are set. Because setModel registers the model as local field 0, a
 * whole-object change it reports marks it dirty again through onFieldChange.
 */
package com.peldetec.baozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.system.SystemMessageActivity;
import com.peldetec.baozi.ui.system.SystemMessageModel;

public class ActivitySystemMessageBindingImpl extends ActivitySystemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 3 and 4 are the slots these views get in the bindings array, matching the
        // casts for the toolbar and state view in the constructor.
        sViewsWithIds.put(R.id.toolbar_head, 3);
        sViewsWithIds.put(R.id.stateView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivitySystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; the model is the only one, at id 0.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.peldetec.lib.widget.state.StateView) bindings[4]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, which lies in both masks of executeBindings, so the first pass binds
        // the adapter and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter's bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 and 64 must match the ids that setModel and setSystem pass to notifyPropertyChanged.
        if (48 == variableId) {
            setModel((SystemMessageModel) variable);
        }
        else if (64 == variableId) {
            setSystem((SystemMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SystemMessageModel Model) {
        // Moves the change listener to the new model as local field 0, so its notifications reach
        // onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setSystem(@Nullable SystemMessageActivity System) {
        // No listener is registered for system, so changes inside it are picked up only by calling
        // setSystem again.
        this.mSystem = System;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.baozi.ui.system.SystemMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.baozi.ui.system.SystemMessageModel Model, int fieldId) {
        // Only field id 0, a change of the whole model, marks it dirty. Any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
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
        // Reading and clearing in one locked step means a setter running during the bind sets its
        // bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.baozi.ui.system.SystemMessageModel model = mModel;
        com.peldetec.baozi.ui.system.SystemMessageActivity system = mSystem;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener systemOnLoadmoreListener = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener systemOnRefreshListener = null;
        com.peldetec.baozi.adapter.SystemMessageAdapter modelSystemMessageAdapter = null;

        // 0x5 is the model bit 0x1 plus 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the adapter null, and onBindAdapter still receives that
                // null.
                if (model != null) {
                    // read model.systemMessageAdapter
                    modelSystemMessageAdapter = model.getSystemMessageAdapter();
                }
        }
        // 0x6 is the system bit 0x2 plus 0x4. A change to the model alone leaves the listeners as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null system leaves both listeners null, and the nulls are passed on to the
                // refresh layout.
                if (system != null) {
                    // read system.onLoadmoreListener()
                    systemOnLoadmoreListener = system.onLoadmoreListener();
                    // read system.onRefreshListener()
                    systemOnRefreshListener = system.onRefreshListener();
                }
        }
        // For example, setModel alone leaves flags 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the adapter is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView2, modelSystemMessageAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.peldetec.lib.adapters.SmartRefreshAdapter.setLoadMoreListener(this.refresh, systemOnLoadmoreListener);
            com.peldetec.lib.adapters.SmartRefreshAdapter.setRefreshListener(this.refresh, systemOnRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): system
    flag mapping end*/
}
