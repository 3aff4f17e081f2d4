/*
 * Binds the balance screen's views to a BalanceModel and a BalanceActivity. setModel and
 * setBalance, or an all-properties notification from the observed model, set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under lock. Depending on
 * which bits were set, it pushes the model's text and detail adapter, the activity's click
 * listeners, or the one-time list setup. Only the model is registered for change notification; the
 * activity is read again only when it is set anew or on a full rebind.
 */
package com.peldetec.modulepersonal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.balance.BalanceActivity;
import com.peldetec.modulepersonal.ui.balance.BalanceModel;

/**
 * The type Personal activity balance binding.
 */
public class PersonalActivityBalanceBindingImpl extends PersonalActivityBalanceBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id-only views to binding slots 9 to 13, after the bound views in slots 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView8;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_circle, 12);
        sViewsWithIds.put(R.id.tv_detail, 13);
    }

    /**
     * Instantiates a new Personal activity balance binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public PersonalActivityBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of slots: nine bound views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PersonalActivityBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the model. Each index must match
        // the view's slot, for example slot 7 is the detail RecyclerView and slot 1 the back
        // ImageView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to locate bound views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvDetail.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCharge.setTag(null);
        this.tvDeposit.setTag(null);
        this.tvLeft.setTag(null);
        this.tvScore.setTag(null);
        this.tvScoreLeft.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Queues the first pass with bit 0x4, which passes every mask below and so also installs
        // the list's layout manager and decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4 alone is enough because it is contained in the 0x5, 0x6
                // and 0x4 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones left over from a setter called during a pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than model or balance.
        if (BR.model == variableId) {
            setModel((BalanceModel) variable);
        }
        else if (BR.balance == variableId) {
            setBalance((BalanceActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BalanceModel Model) {
        // Moves the observer in slot 0 to the new model, or drops it when the model is null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setBalance(@Nullable BalanceActivity Balance) {
        // The activity is not observed; only this setter or a full rebind rereads its listeners.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every observed change is routed to onChangeModel.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BalanceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BalanceModel Model, int fieldId) {
        // Only an all-properties notification is acted on. For example, if the model reports one
        // changed property id, this returns false and no view is refreshed until the next
        // all-properties notification or full rebind.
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
            // The bits are read and reset in one locked step, so a setter running concurrently
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.lib.adapter.BaseAdapter<com.peldetec.libdata.bean.personal.FinanceBean> modelDetailAdapter = null;
        java.lang.String modelBalance = null;
        android.view.View.OnClickListener BalanceOnDepositListenerAndroidViewViewOnClickListener = null;
        com.peldetec.modulepersonal.ui.balance.BalanceModel model = mModel;
        android.view.View.OnClickListener BalanceOnChargeListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener BalanceOnLeftListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener BalanceOnLookMonetDetailListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener BalanceOnLookIntegralDetailListenerAndroidViewViewOnClickListener = null;
        java.lang.String modelIntegral = null;
        com.peldetec.modulepersonal.ui.balance.BalanceActivity balance = mBalance;

        // 0x5 is the model and full-rebind bits. With a null model the adapter and both texts stay
        // null and are applied as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.detailAdapter
                    modelDetailAdapter = model.getDetailAdapter();
                    // read model.integral
                    modelIntegral = model.getIntegral();
                    // read model.balance
                    modelBalance = model.getBalance();
                }
        }
        // 0x6 is the activity and full-rebind bits. With a null activity, each view's click
        // listener is set to null below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (balance != null) {
                    // read balance.onDepositListener
                    BalanceOnDepositListenerAndroidViewViewOnClickListener = balance.onDepositListener();
                    // read balance.onChargeListener
                    BalanceOnChargeListenerAndroidViewViewOnClickListener = balance.onChargeListener();
                    // read balance.onLeftListener
                    BalanceOnLeftListenerAndroidViewViewOnClickListener = balance.onLeftListener();
                    // read balance.onLookMonetDetailListener
                    BalanceOnLookMonetDetailListenerAndroidViewViewOnClickListener = balance.onLookMonetDetailListener();
                    // read balance.onLookIntegralDetailListener
                    BalanceOnLookIntegralDetailListenerAndroidViewViewOnClickListener = balance.onLookIntegralDetailListener();
                }
        }
        // The adapter and the two text values are always refreshed together, since the model has
        // no per-property bits.
        if ((dirtyFlags & 0x5L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.rvDetail, modelDetailAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, modelBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, modelIntegral);
        }
        // mboundView8 opens the money detail, tvLeft is the back image, and tvScoreLeft opens the
        // points detail.
        if ((dirtyFlags & 0x6L) != 0) {
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView8, BalanceOnLookMonetDetailListenerAndroidViewViewOnClickListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvCharge, BalanceOnChargeListenerAndroidViewViewOnClickListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvDeposit, BalanceOnDepositListenerAndroidViewViewOnClickListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvLeft, BalanceOnLeftListenerAndroidViewViewOnClickListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvScoreLeft, BalanceOnLookIntegralDetailListenerAndroidViewViewOnClickListener);
        }
        // Runs only on a full rebind, so replacing the model swaps the adapter without setting up
        // the layout manager or decoration again.
        if ((dirtyFlags & 0x4L) != 0) {
            com.peldetec.lib.adapters.RecyclerViewAdapter.setItemDecoration(this.rvDetail, com.peldetec.lib.adapters.recyclerview.ItemDecorations.defaultItem());
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.rvDetail, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): balance
        flag 2 (0x4L): null
    flag mapping end*/
}
