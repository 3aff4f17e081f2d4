/*
 * Connects the add-address layout to an AddAddressModel in both directions and wires the
 * activity's click listeners onto views. Setting the model or the activity, or a model property
 * change reported through onFieldChange, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, calls only the getters whose
 * bits are set, and pushes the values into the views. In the other direction, one
 * InverseBindingListener per text field copies the view's current text back into the matching
 * model setter. Bit 0x800 means full refresh: invalidateAll sets it, every mask includes it, and
 * only it installs the text watchers.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityAddAddressBindingImpl extends PersonalActivityAddAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds lists views that carry an id but no binding
        // expression, giving each its slot, 12 to 18, in the array that mapBindings fills; slots 0
        // to 11 hold the views with expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
        sViewsWithIds.put(R.id.fl_country, 14);
        sViewsWithIds.put(R.id.tv_contry, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tv_default, 17);
        sViewsWithIds.put(R.id.cb_choose, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddress1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address1
            //         is model.setAddress1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress1);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Tests the local copy rather than mModel, so a setModel on another thread cannot turn
            // the field null between the check and the call.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If setAddress1 reports BR.address1, onChangeModel sets bit 0x100 and the next
                // pass calls setText with the same text. TextViewBindingAdapter.setText leaves the
                // view alone when the contents match, so no update loop arises.
                model.setAddress1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the etAddress1 listener: etAddress2's text goes to model.setAddress2, and
     * nothing happens while no model is set.
     */
    private androidx.databinding.InverseBindingListener etAddress2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address2
            //         is model.setAddress2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress2);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setAddress2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etCity's text into model.setCity when a model is present.
     */
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.city
            //         is model.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etEmail's text into model.setEmail when a model is present.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etName's text into model.setName when a model is present.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etPhone's text into model.setPhone when a model is present.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etPostcard's text into model.setPostcard when a model is present.
     */
    private androidx.databinding.InverseBindingListener etPostcardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.postcard
            //         is model.setPostcard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostcard);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPostcard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies etSurname's text into model.setSurname when a model is present.
     */
    private androidx.databinding.InverseBindingListener etSurnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.surname
            //         is model.setSurname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSurname);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSurname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for tvState, even though it is a plain TextView. Any change to its text is
     * written back to model.setState, including text that executeBindings sets from model.state.
     */
    private androidx.databinding.InverseBindingListener tvStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.state
            //         is model.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvState);
            // localize variables for thread safety
            // model
            com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public PersonalActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns a 19-entry array. Slots 0 to
        // 11 come from the views marked for binding, and slots 12 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PersonalActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only the model uses it, as slot 0 in
        // updateRegistration. Each cast must match the view type at its slot; for example slot 1
        // is etName, 5 is tvState and 10 is rlDefault.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags the bound views carried, now that mapBindings has found them.
        this.etAddress1.setTag(null);
        this.etAddress2.setTag(null);
        this.etCity.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etPostcard.setTag(null);
        this.etSurname.setTag(null);
        // Slot 0 is the layout's root LinearLayout, and slot 11 is the TextView that receives the
        // activity's sure listener; both are bound but kept private.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.rlDefault.setTag(null);
        this.tvState.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // root finds this instance instead of mapping the views again.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x800, so the first executeBindings reads every
        // field, sets every text and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        if (BR.model == variableId) {
            setModel((com.peldetec.modulepersonal.ui.add_address.AddAddressModel) variable);
        }
        else if (BR.addAddress == variableId) {
            setAddAddress((com.peldetec.modulepersonal.ui.add_address.AddAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peldetec.modulepersonal.ui.add_address.AddAddressModel Model) {
        // Moves the slot 0 observer from the previous model to this one so its property changes
        // reach onFieldChange; a null model only unregisters the old one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so all nine model-backed views are read again
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setAddAddress(@Nullable com.peldetec.modulepersonal.ui.add_address.AddAddressActivity AddAddress) {
        // The activity is not registered for changes. Its listeners are read only when this setter
        // or invalidateAll runs, so swapping a listener inside the activity afterwards is not seen
        // until then.
        this.mAddAddress = AddAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addAddress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.add_address.AddAddressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.add_address.AddAddressModel Model, int fieldId) {
        // BR._all means any property may have changed, so it marks the whole model with 0x1 rather
        // than a single field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each known property maps to its own bit, from 0x4 to 0x400. A change to city (0x80), for
        // example, later matches only the 0x881 mask and refreshes etCity alone. Any other id
        // falls through to false.
        if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.surname) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.address1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.address2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.postcard) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.email
        java.lang.String modelEmail = null;
        // model.address1
        java.lang.String modelAddress1 = null;
        // model.postcard
        java.lang.String modelPostcard = null;
        // model.city
        java.lang.String modelCity = null;
        // model.address2
        java.lang.String modelAddress2 = null;
        // model
        com.peldetec.modulepersonal.ui.add_address.AddAddressModel model = mModel;
        // model.phone
        java.lang.String modelPhone = null;
        // model.surname
        java.lang.String modelSurname = null;
        // model.state
        java.lang.String modelState = null;
        // addAddress.onSureListener
        android.view.View.OnClickListener addAddressOnSureListener = null;
        // addAddress.onChooseDefaultListener
        android.view.View.OnClickListener addAddressOnChooseDefaultListener = null;
        // model.name
        java.lang.String modelName = null;
        // addAddress.onChooseStateListener
        android.view.View.OnClickListener addAddressOnChooseStateListener = null;
        // addAddress
        com.peldetec.modulepersonal.ui.add_address.AddAddressActivity addAddress = mAddAddress;

        // 0xffd is every bit except 0x2. When only the activity changed (dirty 0x2), 0x2 & 0xffd
        // is 0, so no model getter runs.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Each field mask is 0x800 (full refresh) | 0x1 (model replaced) | the field's own
            // bit; for email that is 0x800 | 0x20 | 0x1 = 0x821.
            if ((dirtyFlags & 0x821L) != 0) {

                    // With a null model, modelEmail stays null, and etEmail is later given null.
                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (model != null) {
                        // read model.address1
                        modelAddress1 = model.getAddress1();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.postcard
                        modelPostcard = model.getPostcard();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (model != null) {
                        // read model.city
                        modelCity = model.getCity();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (model != null) {
                        // read model.address2
                        modelAddress2 = model.getAddress2();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.getPhone();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (model != null) {
                        // read model.surname
                        modelSurname = model.getSurname();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (model != null) {
                        // read model.state
                        modelState = model.getState();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
        }

        // 0x802 covers a new activity or a full refresh. All three listeners are read together and
        // stay null if no activity is set.
        if ((dirtyFlags & 0x802L) != 0) {

                if (addAddress != null) {
                    // read addAddress.onSureListener
                    addAddressOnSureListener = addAddress.getOnSureListener();
                    // read addAddress.onChooseDefaultListener
                    addAddressOnChooseDefaultListener = addAddress.getOnChooseDefaultListener();
                    // read addAddress.onChooseStateListener
                    addAddressOnChooseStateListener = addAddress.getOnChooseStateListener();
                }
        }
        // Each setText uses exactly the mask that guarded its read above, so a field whose local
        // was not filled is left alone instead of being cleared. A change to one mask must be made
        // in both places.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress1, modelAddress1);
        }
        // Text watchers are installed only on a full refresh. They need no reinstalling when the
        // model changes, because each listener reads mModel at the moment it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddress1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddress2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostcard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPostcardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSurnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvStateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress2, modelAddress2);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, modelCity);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, modelEmail);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelName);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelPhone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostcard, modelPostcard);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSurname, modelSurname);
        }
        // Uses the same mask as the listener reads, so with no activity set, each of the three
        // views is given a null listener.
        if ((dirtyFlags & 0x802L) != 0) {

            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView11, addAddressOnSureListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.rlDefault, addAddressOnChooseDefaultListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvState, addAddressOnChooseStateListener);
        }
        // tvState is both a click target and the display of model.state, and its text is set after
        // its listener.
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, modelState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): addAddress
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.surname
        flag 4 (0x10L): model.phone
        flag 5 (0x20L): model.email
        flag 6 (0x40L): model.state
        flag 7 (0x80L): model.city
        flag 8 (0x100L): model.address1
        flag 9 (0x200L): model.address2
        flag 10 (0x400L): model.postcard
        flag 11 (0x800L): null
    flag mapping end*/
}
