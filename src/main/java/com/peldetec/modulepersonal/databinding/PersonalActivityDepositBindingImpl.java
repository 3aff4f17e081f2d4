/*
 * Binds the deposit screen layout to a DepositActivity so that three views get click listeners
 * taken from that activity. The constructor maps the inflated views into an array, keeps the views
 * without ids in private fields, and invalidates everything. Setters and observer callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits
 * and re-applies only the listeners whose inputs changed. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package com.peldetec.modulepersonal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityDepositBindingImpl extends PersonalActivityDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here, so the include table is null.
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 3 hold the views
        // without ids, so the ids fill slots 4 to 10, and the size of 11 passed to mapBindings
        // must reach slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_head, 4);
        sViewsWithIds.put(R.id.tv_menu1, 5);
        sViewsWithIds.put(R.id.tv_money_unit, 6);
        sViewsWithIds.put(R.id.et_number, 7);
        sViewsWithIds.put(R.id.tv_deposit_max, 8);
        sViewsWithIds.put(R.id.tv_card_num, 9);
        sViewsWithIds.put(R.id.stateView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public PersonalActivityDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PersonalActivityDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which onFieldChange treats as the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (com.peldetec.lib.widget.state.StateView) bindings[10]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass applies every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because invalidate-all (0x4) alone already
                // passes the 0x6 checks in executeBindings, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not use. A value of the wrong type for a known
        // id fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.peldetec.modulepersonal.ui.deposit.DepositModel) variable);
        }
        else if (BR.deposit == variableId) {
            setDeposit((com.peldetec.modulepersonal.ui.deposit.DepositActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.modulepersonal.ui.deposit.DepositModel Model) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so setting
        // the model alone does not schedule a rebind.
        this.mModel = Model;
    }
    @Override
    public void setDeposit(@Nullable com.peldetec.modulepersonal.ui.deposit.DepositActivity Deposit) {
        this.mDeposit = Deposit;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed, so its three listeners are re-read on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deposit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the model slot. Any other id reports no change.
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.deposit.DepositModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.deposit.DepositModel Model, int fieldId) {
        // Only a whole-object change (BR._all) is tracked. A single-property notification returns
        // false and sets nothing.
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
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // deposit
        com.peldetec.modulepersonal.ui.deposit.DepositActivity deposit = mDeposit;
        // deposit.onAllDepositListener()
        android.view.View.OnClickListener depositOnAllDepositListener = null;
        // deposit.onSureDepositListener()
        android.view.View.OnClickListener depositOnSureDepositListener = null;
        // deposit.onSelectedBankListener()
        android.view.View.OnClickListener depositOnSelectedBankListener = null;



        // 0x6 covers the activity bit and invalidate-all. After the constructor, dirtyFlags is
        // 0x4, and 0x4 & 0x6 = 0x4, so the listeners are read. A model-only change (0x1) gives 0
        // and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no activity set, all three listeners stay null and are applied as null.
                if (deposit != null) {
                    // read deposit.onSelectedBankListener()
                    depositOnSelectedBankListener = deposit.onSelectedBankListener();
                    // read deposit.onSureDepositListener()
                    depositOnSureDepositListener = deposit.onSureDepositListener();
                    // read deposit.onAllDepositListener()
                    depositOnAllDepositListener = deposit.onAllDepositListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 gets the all-amount listener, mboundView2 the bank-selection listener
            // and mboundView3 the confirm listener.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView1, depositOnAllDepositListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView2, depositOnSelectedBankListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView3, depositOnSureDepositListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): deposit
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
