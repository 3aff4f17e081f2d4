/*
 * Declares the binding for one spec group row: a TagFlowLayout and a TextView, plus a bindable
 * SpecsBean whose setter subclasses must implement. The static inflate and bind helpers pass the
 * layout resource goods_item_dialog_goods_spec to ViewDataBinding, which creates the concrete
 * binding. The overloads without a component use DataBindingUtil's default component.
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

import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class GoodsItemDialogGoodsSpecBinding extends ViewDataBinding {

    @NonNull
    public final TagFlowLayout flowClassify;
    @NonNull
    public final TextView tvClassify;

    /**
     * Read by getSpec and written only through the subclass's setSpec, which also schedules the
     * rebind.
     */
    @Bindable
    protected GoodsDetailBean.GoodsBean.SpecsBean mSpec;

    /**
     * Views arrive already located by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable fields to track.
     */
    protected GoodsItemDialogGoodsSpecBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TagFlowLayout flowClassify
        , TextView tvClassify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowClassify = flowClassify;
        this.tvClassify = tvClassify;
    }
    public abstract void setSpec(@Nullable GoodsDetailBean.GoodsBean.SpecsBean Spec);
    @Nullable
    public GoodsDetailBean.GoodsBean.SpecsBean getSpec() {
        return mSpec;
    }

    @NonNull
    public static GoodsItemDialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static GoodsItemDialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (GoodsItemDialogGoodsSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_item_dialog_goods_spec, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static GoodsItemDialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static GoodsItemDialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the returned root view has no container layout parameters until
        // it is added somewhere.
        return (GoodsItemDialogGoodsSpecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_item_dialog_goods_spec, null, false, _bindingComponent);
    }
    @NonNull
    public static GoodsItemDialogGoodsSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static GoodsItemDialogGoodsSpecBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view is expected to be the root inflated from goods_item_dialog_goods_spec, since
        // that layout id chooses which binding class is built.
        return (GoodsItemDialogGoodsSpecBinding)bind(_bindingComponent, view, R.layout.goods_item_dialog_goods_spec);
    }
}
