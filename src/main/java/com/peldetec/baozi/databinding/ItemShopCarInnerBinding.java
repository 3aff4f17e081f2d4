/*
 * Declares the view handles and the bindable goods item for a shopping-cart goods row, plus static
 * factories that inflate the item_shop_car_inner layout or attach to a view that is already
 * inflated. Every handle is final and set once in the constructor, so a subclass must supply all
 * twelve views at construction. The item lives in mGoods. setGoods is left to a subclass, which
 * decides how a new value reaches the views, while getGoods returns whatever was stored last.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarBean;

public abstract class ItemShopCarInnerBinding extends ViewDataBinding {
  @NonNull
  public final BCheckBox cbChoose;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoodsEmpty;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvGoodsClassify;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvNumberHint;

  @Bindable
  protected ShopCarBean.CartBean.GoodsBean mGoods;

  protected ItemShopCarInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BCheckBox cbChoose, EditText etNumber, FrameLayout flChoose, ImageView ivAdd,
      ImageView ivGoodsEmpty, ImageView ivGoodsPic, ImageView ivSub, TextView tvGoodsClassify,
      TextView tvGoodsName, TextView tvGoodsPrice, TextView tvGoodsSpec, TextView tvNumberHint) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.etNumber = etNumber;
    this.flChoose = flChoose;
    this.ivAdd = ivAdd;
    this.ivGoodsEmpty = ivGoodsEmpty;
    this.ivGoodsPic = ivGoodsPic;
    this.ivSub = ivSub;
    this.tvGoodsClassify = tvGoodsClassify;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvNumberHint = tvNumberHint;
  }

  public abstract void setGoods(@Nullable ShopCarBean.CartBean.GoodsBean Goods);

  @Nullable
  public ShopCarBean.CartBean.GoodsBean getGoods() {
    // Returns null before any setGoods call or after setGoods(null).
    return mGoods;
  }

  @NonNull
  public static ItemShopCarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; the deprecated overload below takes an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters, the usual choice inside a RecyclerView adapter.
    return ViewDataBinding.<ItemShopCarInnerBinding>inflateInternal(inflater, R.layout.item_shop_car_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCarInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemShopCarInnerBinding>inflateInternal(inflater, R.layout.item_shop_car_inner, null, false, component);
  }

  @NonNull
  public static ItemShopCarInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopCarInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) looks up the binding for an existing view by layout id, and the
    // result is cast to this type.
    return (ItemShopCarInnerBinding)bind(component, view, R.layout.item_shop_car_inner);
  }
}
