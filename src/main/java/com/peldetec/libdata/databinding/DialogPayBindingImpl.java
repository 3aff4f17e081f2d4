/*
 * Binds a PayDialog object to the views of the payment dialog layout. The constructor collects the
 * layout's views into a 21-slot array through mapBindings and hands them to the base class.
 * setPayDialog, or setVariable with the payDialog id, stores the dialog, marks it dirty and
 * requests a rebind. executeBindings then reads all of the dialog's state at once and pushes it
 * into the checkboxes, texts, click listeners and balance text color. A bit mask, mDirtyFlags,
 * which is always changed under synchronized(this), records what needs rebinding between these
 * calls.
 */
package com.peldetec.libdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;

public class DialogPayBindingImpl extends DialogPayBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13-20 of the bindings array. These views are found by id, while
        // slots 0-12 are found through tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 13);
        sViewsWithIds.put(R.id.tv_colse, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.tv_totalus, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;

    public DialogPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, and covers every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.peldetec.lib.widget.BCheckBox) bindings[5]
            , (com.peldetec.lib.widget.BCheckBox) bindings[3]
            , (com.peldetec.lib.widget.BCheckBox) bindings[9]
            , (com.peldetec.lib.widget.BCheckBox) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these views, so their tags are
        // free once the views have been located.
        this.cbAli.setTag(null);
        this.cbBalance.setTag(null);
        this.cbBank.setTag(null);
        this.cbPayPal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvAli.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBank.setTag(null);
        this.tvPayPal.setTag(null);
        this.tvResidueMoney.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass fills in every view even
        // before a PayDialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and replaces any earlier bits. This is enough, because
                // executeBindings tests the mask 0x3; for example, 0x2 & 0x3 = 0x2 is nonzero, so
                // all views are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits 0x4 and 0x8, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than payDialog, which tells the caller that this layout
        // does not use that variable.
        boolean variableSet = true;
        if (BR.payDialog == variableId) {
            setPayDialog((com.peldetec.libdata.dialog.PayDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayDialog(@Nullable com.peldetec.libdata.dialog.PayDialog PayDialog) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new dialog. notifyPropertyChanged tells observers of this binding that the variable
        // changed.
        this.mPayDialog = PayDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step. A setPayDialog call made
        // during binding therefore sets bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int payDialogIsCanUseBalanceTvBlackTvGray = 0;
        android.view.View.OnClickListener payDialogOnPayListener = null;
        java.lang.String payDialogTotalFee = null;
        boolean payDialogIsUsePayPal = false;
        android.view.View.OnClickListener payDialogOnChooseBankListener = null;
        android.view.View.OnClickListener payDialogOnChooseBalanceListener = null;
        boolean payDialogIsUseBank = false;
        boolean payDialogIsUseAli = false;
        java.lang.String payDialogBalanceNumber = null;
        android.view.View.OnClickListener payDialogOnChooseAliListener = null;
        android.view.View.OnClickListener payDialogOnChoosePayPalListener = null;
        boolean payDialogIsCanUseBalance = false;
        boolean payDialogIsUseBalance = false;
        java.lang.String payDialogBankNumber = null;
        // Reading the field once means every value below comes from the same dialog instance.
        com.peldetec.libdata.dialog.PayDialog payDialog = mPayDialog;

        if ((dirtyFlags & 0x3L) != 0) {



                // When payDialog is null, every local keeps its default value, so the checkboxes
                // are unchecked and the texts and listeners are set to null.
                if (payDialog != null) {
                    // read payDialog.onChooseBalanceListener()
                    payDialogOnChooseBalanceListener = payDialog.onChooseBalanceListener();
                    // read payDialog.isUsePayPal
                    payDialogIsUsePayPal = payDialog.isUsePayPal();
                    // read payDialog.isUseBank
                    payDialogIsUseBank = payDialog.isUseBank();
                    // read payDialog.isUseAli
                    payDialogIsUseAli = payDialog.isUseAli();
                    // read payDialog.getOnPayListener()
                    payDialogOnPayListener = payDialog.getOnPayListener();
                    // read payDialog.getTotalFee()
                    payDialogTotalFee = payDialog.getTotalFee();
                    // read payDialog.onChooseBankListener()
                    payDialogOnChooseBankListener = payDialog.onChooseBankListener();
                    // read payDialog.onChooseAliListener()
                    payDialogOnChooseAliListener = payDialog.onChooseAliListener();
                    // read payDialog.onChoosePayPalListener()
                    payDialogOnChoosePayPalListener = payDialog.onChoosePayPalListener();
                    // read payDialog.isCanUseBalance
                    payDialogIsCanUseBalance = payDialog.isCanUseBalance();
                    // read payDialog.isUseBalance
                    payDialogIsUseBalance = payDialog.isUseBalance();
                    // read payDialog.getBalanceNumber()
                    payDialogBalanceNumber = payDialog.getBalanceNumber();
                    // read payDialog.getBankNumber()
                    payDialogBankNumber = payDialog.getBankNumber();
                }
            // Records which branch of the color choice applies, 0x8 for true and 0x4 for false, so
            // that only the needed color resource is resolved. For example, a null dialog leaves
            // isCanUseBalance false, which sets 0x4 and gives tv_gray.
            if((dirtyFlags & 0x3L) != 0) {
                if(payDialogIsCanUseBalance) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: when isCanUseBalance is true, 0x8 is set, so tvBlack holds the resolved tv_black
        // color and tvGray stays 0.
        int tvBlack = ((dirtyFlags & 0x8L) != 0) ? getColorFromResource(tvBalance, com.peldetec.lib.R.color.tv_black) : 0;
        // This is 0 unless the false branch bit 0x4 was set just above.
        int tvGray = ((dirtyFlags & 0x4L) != 0) ? getColorFromResource(tvBalance, com.peldetec.lib.R.color.tv_gray) : 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read (payDialog.isCanUseBalance) ? tv_black : tv_gray
                payDialogIsCanUseBalanceTvBlackTvGray = ((payDialogIsCanUseBalance) ? (tvBlack) : (tvGray));
        }

        // One pass updates every bound view, whichever bit caused the rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbAli, payDialogIsUseAli);
            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbBalance, payDialogIsUseBalance);
            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbBank, payDialogIsUseBank);
            com.peldetec.lib.adapters.BCheckBoxAdapter.setChecked(this.cbPayPal, payDialogIsUsePayPal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, payDialogBankNumber);
            // The visibility of the bank number text follows isUseBank through the library's
            // TextViewAdapter.
            com.peldetec.lib.adapters.TextViewAdapter.setVisibility(this.mboundView10, payDialogIsUseBank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, payDialogTotalFee);
            // mboundView12 receives the dialog's pay listener. The four payment-option labels
            // below receive their own choose listeners.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView12, payDialogOnPayListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvAli, payDialogOnChooseAliListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvBalance, payDialogOnChooseBalanceListener);
            // The balance label's color follows isCanUseBalance, as worked out above.
            this.tvBalance.setTextColor(payDialogIsCanUseBalanceTvBlackTvGray);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvBank, payDialogOnChooseBankListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.tvPayPal, payDialogOnChoosePayPalListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResidueMoney, payDialogBalanceNumber);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payDialog
        flag 1 (0x2L): null
        flag 2 (0x4L): IF payDialog.isCanUseBalance then tv_black else tv_gray (false branch)
        flag 3 (0x8L): IF payDialog.isCanUseBalance then tv_black else tv_gray (true branch)
    flag mapping end*/
}
