/*
 * Defines the abstract binding for the goods spec dialog layout. It holds direct references to the
 * layout's buttons, images, number field, price and inventory texts and spec list, together with
 * two bindable variables: a goods item and the spec dialog. A concrete subclass implements
 * setGoods and setSpec. The static inflate and bind methods create the binding, either by
 * inflating goods_dialog_goods_detail_spec or by attaching to a view already inflated from it, and
 * all of them pass through ViewDataBinding with the default component unless one is given.
 */
package com.peldetec.libdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.peldetec.libdata.dialog.spec_dialog.GoodsDetailSpecDialog;

public abstract class GoodsDialogGoodsDetailSpecBinding extends ViewDataBinding {
    @NonNull
    public final TextView btSure;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivSub;

    @NonNull
    public final RecyclerView rvClassify;

    @NonNull
    public final TextView tvBuyNumber;

    @NonNull
    public final TextView tvInventory;

    @NonNull
    public final EditText tvNumber;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpec;

    /**
     * The subclass's setGoods writes this field, and getGoods returns it. It is null until the
     * field is set.
     */
    @Bindable
    protected GoodsDetailBean.GoodsBean mGoods;

    /**
     * The subclass's setSpec writes this field, and getSpec returns it. It is null until the field
     * is set.
     */
    @Bindable
    protected GoodsDetailSpecDialog mSpec;

    protected GoodsDialogGoodsDetailSpecBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btSure, ImageView ivAdd, ImageView ivClose,
        ImageView ivPic, ImageView ivSub, RecyclerView rvClassify, TextView tvBuyNumber,
        TextView tvInventory, EditText tvNumber, TextView tvPrice, TextView tvSpec) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks for
        // change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.btSure = btSure;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
        this.ivSub = ivSub;
        this.rvClassify = rvClassify;
        this.tvBuyNumber = tvBuyNumber;
        this.tvInventory = tvInventory;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvSpec = tvSpec;
    }

    public abstract void setGoods(@Nullable GoodsDetailBean.GoodsBean goods);

    @Nullable
    public GoodsDetailBean.GoodsBean getGoods() {
        return mGoods;
    }

    public abstract void setSpec(@Nullable GoodsDetailSpecDialog spec);

    @Nullable
    public GoodsDetailSpecDialog getSpec() {
        return mSpec;
    }

    @NonNull
    public static GoodsDialogGoodsDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsDialogGoodsDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding object. The cast depends on
        // this layout id being mapped to a subclass of this type.
        return (GoodsDialogGoodsDetailSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_dialog_goods_detail_spec, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsDialogGoodsDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsDialogGoodsDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root gets no layout parameters from
        // a parent, and the caller must attach it.
        return (GoodsDialogGoodsDetailSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_dialog_goods_detail_spec, null, false, component);
    }

    /**
     * Use this for a view that has already been inflated from goods_dialog_goods_detail_spec, not
     * for inflating a new one.
     */
    public static GoodsDialogGoodsDetailSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsDialogGoodsDetailSpecBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the layout's binding for the existing view through ViewDataBinding and casts it
        // to this type.
        return (GoodsDialogGoodsDetailSpecBinding)bind(component, view, R.layout.goods_dialog_goods_detail_spec);
    }
}
