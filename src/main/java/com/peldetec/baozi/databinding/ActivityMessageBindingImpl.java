/*
 * Binds the message list layout to a MessageModel by pushing the model's message adapter onto the
 * RecyclerView through RecyclerViewAdapter.onBindAdapter. setModel, called directly or through
 * setVariable, stores the model, registers it for change callbacks and marks bit 0x1 dirty.
 * invalidateAll marks bit 0x2, and both paths schedule a rebind. executeBindings takes and clears
 * the bits under the lock, then rebinds the adapter when either bit is set.
 */
package com.peldetec.baozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.message.MessageModel;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and state view are found by id and placed into slots 2 and 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.toolbar_head, 2);
        sViewsWithIds.put(R.id.stateView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.peldetec.lib.widget.state.StateView) bindings[3]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag leaves the view without the marker that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 48 is the only variable this binding accepts. Any other id returns false without
        // changing state, and a value of the wrong type fails on the cast.
        if (48 == variableId) {
            setModel((MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MessageModel Model) {
        // Registering the model as local field 0 is what routes its change notifications to case 0
        // of onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.baozi.ui.message.MessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.baozi.ui.message.MessageModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty and requests a rebind. Any other property change
        // returns false and is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.baozi.adapter.MessageAdapter modelMessageAdapter = null;
        com.peldetec.baozi.ui.message.MessageModel model = mModel;

        // Mask 0x3 covers the model bit and the invalidate bit, so either setModel or
        // invalidateAll reaches this read. With a null model the adapter stays null, and null is
        // passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.messageAdapter
                    modelMessageAdapter = model.getMessageAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView1, modelMessageAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
