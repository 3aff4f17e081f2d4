/*
 * Drives the charge screen from two variables: a ChargeModel, observed property by property, and a
 * ChargeActivity that supplies click listeners. Setters and model notifications set bits in
 * mDirtyFlags and request a rebind: 0x1 model, 0x2 activity, 0x4 inputMoney, 0x8 chooseAli, 0x10
 * choosePayPal, 0x20 chooseBank, 0x40 needPay, 0x80 full rebind. executeBindings swaps the bits
 * out under the lock and reads only the model properties whose masks match. It then updates the
 * matching views: check boxes, bank number visibility, the amount field and the amount-due text.
 * Text typed into the amount field flows back to setInputMoney through an inverse listener.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.charge.ChargeModel;

public class PersonalActivityChargeBindingImpl extends PersonalActivityChargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get slots 11 to 19; slots 0 to 10 hold the views that
        // carry bindings.
        sViewsWithIds.put(R.id.toolbar_head, 11);
        sViewsWithIds.put(R.id.tv_menu1, 12);
        sViewsWithIds.put(R.id.tv_money_unit, 13);
        sViewsWithIds.put(R.id.tv_menu2, 14);
        sViewsWithIds.put(R.id.tv_ali, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.tv_pay_pal, 17);
        sViewsWithIds.put(R.id.tv_bank, 18);
        sViewsWithIds.put(R.id.tv_all_left, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Writes each EditText change to the model's inputMoney. If the model then notifies
     * BR.inputMoney, setText runs again, and the standard text adapter skips text that already
     * matches, so the round trip stops there. With no model, the text is dropped.
     */
    private InverseBindingListener etMoneyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.inputMoney
            //         is model.setInputMoney((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMoney);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.peldetec.modulepersonal.ui.charge.ChargeModel model = mModel;



            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // model.inputMoney = callbackArg_0
                model.setInputMoney(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * All bits set, so the first pass applies every binding and installs the text watcher.
     */
    private long mDirtyFlags = -1L;
    public PersonalActivityChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalActivityChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: slot 0 is the model registration made in setModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (com.peldetec.lib.widget.BCheckBox) bindings[3]
            , (com.peldetec.lib.widget.BCheckBox) bindings[8]
            , (com.peldetec.lib.widget.BCheckBox) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            );
        this.btPayNow.setTag(null);
        this.cbAli.setTag(null);
        this.cbBank.setTag(null);
        this.cbPayPal.setTag(null);
        this.etMoney.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBankNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this bit alone redoes all of
                // them.
                mDirtyFlags = 0x80L;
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
            // Throws ClassCastException if the value is not a ChargeModel.
            setModel((com.peldetec.modulepersonal.ui.charge.ChargeModel) variable);
        }
        else if (BR.charge == variableId) {
            setCharge((com.peldetec.modulepersonal.ui.charge.ChargeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peldetec.modulepersonal.ui.charge.ChargeModel Model) {
        // Moves the property listener from any previous model to this one, or drops it on null, so
        // the model's later notifications reach onFieldChange as slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setCharge(@Nullable com.peldetec.modulepersonal.ui.charge.ChargeActivity Charge) {
        // The activity is not observed; its listeners are read again only after this setter or
        // invalidateAll.
        this.mCharge = Charge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.charge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot reports no change.
                return onChangeModel((com.peldetec.modulepersonal.ui.charge.ChargeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ChargeModel modelObj, int fieldId) {
        // BR._all means any property may have changed, so it marks the whole model with 0x1, which
        // every model mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inputMoney) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.chooseAli) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.choosePayPal) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chooseBank) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.needPay) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Returning false for other properties means they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.modulepersonal.ui.charge.ChargeModel model = mModel;
        boolean modelChooseAli = false;
        boolean modelChoosePayPal = false;
        com.peldetec.modulepersonal.ui.charge.ChargeActivity charge = mCharge;
        java.lang.String modelNeedPay = null;
        boolean modelChooseBank = false;
        java.lang.String modelInputMoney = null;

        // 0xfd is every bit except 0x2, so a change to the activity alone skips all model reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each mask is one property bit plus 0x1 and 0x80. For example, a chooseBank
            // notification sets 0x20, which passes 0xa1 (0x80|0x20|0x1) but not 0x89, 0x91, 0x85
            // or 0xc1, so only isChooseBank is read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // A null model leaves the defaults, null strings and false flags, which clear
                    // the texts and uncheck the boxes.
                    if (model != null) {
                        // read model.needPay
                        modelNeedPay = model.getNeedPay();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.chooseBank
                        modelChooseBank = model.isChooseBank();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.chooseAli
                        modelChooseAli = model.isChooseAli();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.inputMoney
                        modelInputMoney = model.getInputMoney();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.choosePayPal
                        modelChoosePayPal = model.isChoosePayPal();
                    }
            }
        }
        android.view.View.OnClickListener chargeOnChooseBankListener = null;
        android.view.View.OnClickListener chargeOnChooseAliListener = null;
        android.view.View.OnClickListener chargeOnPayListener = null;
        android.view.View.OnClickListener chargeOnChoosePayPalListener = null;

        // 0x82 is the activity bit plus full rebind; a null activity removes all four listeners.
        if ((dirtyFlags & 0x82L) != 0) {


                if (charge != null) {
                    // read charge.onChooseBankListener
                    chargeOnChooseBankListener = charge.onChooseBankListener();
                    // read charge.onChooseAliListener
                    chargeOnChooseAliListener = charge.onChooseAliListener();
                    // read charge.onPayListener
                    chargeOnPayListener = charge.onPayListener();
                    // read charge.onChoosePayPalListener
                    chargeOnChoosePayPalListener = charge.onChoosePayPalListener();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.btPayNow, chargeOnPayListener);
            // The bank listener goes on both its check box and its row, mboundView6; the Ali and
            // PayPal rows each get their own listener.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.cbBank, chargeOnChooseBankListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView2, chargeOnChooseAliListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView4, chargeOnChoosePayPalListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView6, chargeOnChooseBankListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbAli, modelChooseAli);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbBank, modelChooseBank);
            // The same chooseBank value that checks the bank box also drives tvBankNum's
            // visibility through the library adapter.
            com.peldetec.lib.adapters.TextViewAdapter.setVisibility(this.tvBankNum, modelChooseBank);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbPayPal, modelChoosePayPal);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMoney, modelInputMoney);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on a full rebind, because the listener object never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMoneyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView9 shows the model's needPay string as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelNeedPay);
        }
    }
}
