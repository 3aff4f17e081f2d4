/*
 * Declares the binding for the dialog_pay layout: four BCheckBox choices, eight text views and
 * five plain views as final fields, plus one bindable variable holding a PayDialog. A concrete
 * subclass supplies the views through the constructor and implements setPayDialog, while
 * getPayDialog reads mPayDialog back. inflate and bind pass DataBindingUtil's default component to
 * ViewDataBinding for R.layout.dialog_pay and cast the result to this type.
 */
package com.peldetec.libdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.R;
import com.peldetec.libdata.dialog.PayDialog;

/**
 * Binding base class for the pay dialog layout, with its one variable payDialog.
 */
public abstract class DialogPayBinding extends ViewDataBinding {

    /**
     * The four check boxes match tvAli, tvBalance, tvBank and tvPayPal by name only; nothing in
     * this class links a box to its label.
     */
    @NonNull
    public final BCheckBox cbAli;

    @NonNull
    public final BCheckBox cbBalance;

    @NonNull
    public final BCheckBox cbBank;

    @NonNull
    public final BCheckBox cbPayPal;

    @NonNull
    public final TextView tvAli;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvColse;

    @NonNull
    public final TextView tvPayPal;

    @NonNull
    public final TextView tvResidueMoney;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvTotalus;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @Bindable
    protected PayDialog mPayDialog;

    /**
     * Every view arrives already located and is assigned once, so the fields never change after
     * construction.
     */
    protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BCheckBox cbAli
        , BCheckBox cbBalance
        , BCheckBox cbBank
        , BCheckBox cbPayPal
        , TextView tvAli
        , TextView tvBalance
        , TextView tvBank
        , TextView tvColse
        , TextView tvPayPal
        , TextView tvResidueMoney
        , TextView tvTop
        , TextView tvTotalus
        , View view1
        , View view2
        , View view4
        , View view5
        , View view6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAli = cbAli;
        this.cbBalance = cbBalance;
        this.cbBank = cbBank;
        this.cbPayPal = cbPayPal;
        this.tvAli = tvAli;
        this.tvBalance = tvBalance;
        this.tvBank = tvBank;
        this.tvColse = tvColse;
        this.tvPayPal = tvPayPal;
        this.tvResidueMoney = tvResidueMoney;
        this.tvTop = tvTop;
        this.tvTotalus = tvTotalus;
        this.view1 = view1;
        this.view2 = view2;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
    }

    /**
     * Implemented by the subclass; the parameter is nullable, so null is an accepted value.
     */
    public abstract void setPayDialog(@Nullable PayDialog PayDialog);

    @Nullable
    public PayDialog getPayDialog() {
        // Returns null until a PayDialog has been set.
        return mPayDialog;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds because the layout id given is dialog_pay, whose binding class extends
        // this one.
        return (DialogPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static DialogPayBinding bind(@NonNull View view) {
        // Uses the default component, the same one the short inflate overload passes on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPayBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (DialogPayBinding)bind(_bindingComponent, view, R.layout.dialog_pay);
    }
}
