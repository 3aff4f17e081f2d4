/*
 * Binds the add-bank screen's views to an AddBankModel and an AddBankActivity through the data
 * binding runtime. Setters and model property notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose mask matches. Three EditTexts are two-way: InverseBindingListeners push
 * their text into the model, and executeBindings attaches them as text watchers only on a full
 * rebind. The activity supplies the click listeners for the time, address and confirm views.
 */
package com.peldetec.modulepersonal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldetec.lib.adapters.ViewAdapter;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.add_bank.AddBankActivity;
import com.peldetec.modulepersonal.ui.add_bank.AddBankModel;

public class PersonalActivityAddBankBindingImpl extends PersonalActivityAddBankBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 0 to 7 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final TextView mboundView7;
    /**
     * Runs when the first EditText's text changes and copies the new text into the model's bank
     * number, which is the reverse direction of the setText in executeBindings.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            AddBankModel model = mModel;
            // With no model set, typed text is dropped rather than causing a null dereference.
            if ((model != null)) {
                model.setBankNumber(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            AddBankModel model = mModel;
            if ((model != null)) {
                model.setName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            AddBankModel model = mModel;
            if ((model != null)) {
                model.setCvc(callbackArg_0);
            }
        }
    };

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces the value with
     * the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // The indices 8 to 16 follow the bound views, so the array passed to mapBindings must have
        // 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_head, 8);
        sViewsWithIds.put(R.id.tv_bank_number, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.tv_bank_name, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.tv_bank_time, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.tv_bank_cvc, 15);
        sViewsWithIds.put(R.id.view3, 16);
    }

    public PersonalActivityAddBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observer slot 0, which is the one setModel registers the
     * model in. The bindings indices passed to super must match the layout order and the
     * sViewsWithIds entries.
     */
    private PersonalActivityAddBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            );
        // Clears the tag each bound view carries so that mapBindings could find it; the view is
        // kept in a field from here on.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBankAddress.setTag(null);
        this.tvChooseAddress.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Queues the first binding pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x10 is part of every mask in executeBindings, so
                // it alone refreshes all views and reattaches the watchers.
                mDirtyFlags = 0x10L;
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
        // Returns true for the model and addBank variable ids; any other id leaves the binding
        // unchanged and returns false.
        if (BR.model == variableId) {
            setModel((AddBankModel) variable);
        }
        else if (BR.addBank == variableId) {
            setAddBank((AddBankActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AddBankModel Model) {
        // Stops observing any previous model in slot 0 and starts observing this one, so its
        // property notifications arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setAddBank(@Nullable AddBankActivity AddBank) {
        // The activity is not registered as an observable, so its listeners are reread only when
        // this setter runs again or on a full rebind.
        this.mAddBank = AddBank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addBank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; a notification from any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AddBankModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AddBankModel Model, int fieldId) {
        // A notification for all properties marks the model bit, which makes executeBindings
        // reread every model value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pastDueTime) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.chooseAddress) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids, such as name, bank number or cvc, mark nothing here. Those fields
        // reach the views only through an all-properties notification or a new model.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so changes flagged while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBankNumber = null;
        java.lang.String modelName = null;
        java.lang.String modelPastDueTime = null;
        com.peldetec.modulepersonal.ui.add_bank.AddBankModel model = mModel;
        com.peldetec.modulepersonal.ui.add_bank.AddBankActivity addBank = mAddBank;
        android.view.View.OnClickListener addBankOnSureListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener addBankOnChooseTimeListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener addBankOnChooseAddressListenerAndroidViewViewOnClickListener = null;
        java.lang.String modelChooseAddress = null;
        java.lang.String modelCvc = null;

        // 0x1d combines the model, due-time, address and full-rebind bits, and skips all model
        // reads when only the activity bit is set.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is the model, address and full-rebind bits.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.chooseAddress
                    modelChooseAddress = model.getChooseAddress();
                }
            }
            // 0x11 is the model and full-rebind bits. The three text fields have no bit of their
            // own, so they are read together.
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.bankNumber
                    modelBankNumber = model.getBankNumber();
                    // read model.cvc
                    modelCvc = model.getCvc();
                }
            }
            // 0x15 is the model, due-time and full-rebind bits.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.pastDueTime
                    modelPastDueTime = model.getPastDueTime();
                }
            }
        }
        // 0x12 is the activity and full-rebind bits. With a null activity the listeners stay null
        // and are set as null below.
        if (((dirtyFlags & 0x12L) != 0) && (addBank != null)) {
            // read addBank.onChooseAddressListener
            addBankOnChooseAddressListenerAndroidViewViewOnClickListener = addBank.onChooseAddressListener();
            // read addBank.onSureListener
            addBankOnSureListenerAndroidViewViewOnClickListener = addBank.onSureListener();
            // read addBank.onChooseTimeListener
            addBankOnChooseTimeListenerAndroidViewViewOnClickListener = addBank.onChooseTimeListener();
        }
        // A null model leaves these values null, so the fields are set to null text.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelBankNumber);
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
            TextViewBindingAdapter.setText(this.mboundView4, modelCvc);
        }
        // The watchers are attached only on a full rebind, so replacing the model later does not
        // reattach them; they always read the current mModel when fired.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // The due-time TextView also acts as the button for choosing a time, and mboundView7 acts
        // as the confirm button.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewAdapter.setClickListener(this.mboundView3, addBankOnChooseTimeListenerAndroidViewViewOnClickListener);
            ViewAdapter.setClickListener(this.mboundView7, addBankOnSureListenerAndroidViewViewOnClickListener);
            ViewAdapter.setClickListener(this.tvBankAddress, addBankOnChooseAddressListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelPastDueTime);
        }
        // The address is shown in tvChooseAddress, while taps go to tvBankAddress above.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvChooseAddress, modelChooseAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): addBank
        flag 2 (0x4L): model.pastDueTime
        flag 3 (0x8L): model.chooseAddress
        flag 4 (0x10L): null
    flag mapping end*/
}
