/*
 * Binds the refund message layout to a RefundMessageModel, which supplies the list adapter, and to
 * a RefundMessageActivity, which supplies the refresh and load-more listeners. setModel sets dirty
 * bit 0x1, setRefund sets 0x2, and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings copies and clears the bits under the lock, then reapplies the adapter for mask
 * 0x5 and the listeners for mask 0x6. Change callbacks are registered only for the model.
 */
package com.peldetec.baozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.refund.RefundMessageActivity;
import com.peldetec.baozi.ui.refund.RefundMessageModel;

public class ActivityRefundMessageBindingImpl extends ActivityRefundMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id map places the toolbar and state view at slots 3 and 4 of the five slots that
        // mapBindings fills, and the constructor casts slots 0 to 2 to the root, the refresh
        // layout and the list.
        sViewsWithIds.put(R.id.toolbar_head, 3);
        sViewsWithIds.put(R.id.stateView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityRefundMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRefundMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.peldetec.lib.widget.state.StateView) bindings[4]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // The refresh layout is a bound view here, so its locating tag is cleared too.
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 matches both masks used in executeBindings, so a full pass
                // follows.
                mDirtyFlags = 0x4L;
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
        // Id 48 routes to setModel and id 58 to setRefund. Anything else returns false, and a
        // wrongly typed value fails on the cast.
        if (48 == variableId) {
            setModel((RefundMessageModel) variable);
        }
        else if (58 == variableId) {
            setRefund((RefundMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RefundMessageModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setRefund(@Nullable RefundMessageActivity Refund) {
        // The activity is stored without updateRegistration, so the listeners are reread only
        // after another setRefund or invalidateAll.
        this.mRefund = Refund;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.baozi.ui.refund.RefundMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.baozi.ui.refund.RefundMessageModel Model, int fieldId) {
        if (fieldId == 0) {
            // The lock keeps this bit from being lost if executeBindings is copying and clearing
            // the flags at the same moment.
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
        com.peldetec.baozi.ui.refund.RefundMessageModel model = mModel;
        com.peldetec.baozi.ui.refund.RefundMessageActivity refund = mRefund;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refundOnRefreshListener = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener refundOnLoadmoreListener = null;
        com.peldetec.baozi.adapter.RefundMessageAdapter modelRefundMessageAdapter = null;

        // For example, a model change alone leaves 0x1. Since 0x1 & 0x5 is 1, the adapter is
        // reread, while 0x1 & 0x6 is 0, so the listeners are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.refundMessageAdapter
                    modelRefundMessageAdapter = model.getRefundMessageAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When the activity is null, both listeners stay null, and null is then handed to
                // the refresh layout setters.
                if (refund != null) {
                    // read refund.onRefreshListener()
                    refundOnRefreshListener = refund.onRefreshListener();
                    // read refund.onLoadmoreListener()
                    refundOnLoadmoreListener = refund.onLoadmoreListener();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView2, modelRefundMessageAdapter);
        }
        // The listeners are read refresh-first but applied load-more-first, and the two setters
        // act on separate listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            com.peldetec.lib.adapters.SmartRefreshAdapter.setLoadMoreListener(this.refresh, refundOnLoadmoreListener);
            com.peldetec.lib.adapters.SmartRefreshAdapter.setRefreshListener(this.refresh, refundOnRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): refund
    flag mapping end*/
}
