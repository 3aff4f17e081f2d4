/*
 * Declares the views and the bound footprint entry for a footprint list row, and offers static
 * ways to inflate or bind that row layout. Each inflate overload ends in inflateInternal with the
 * personal_item_footprint layout. The overloads without a component pass DataBindingUtil's default
 * component. The concrete class supplies setFootmarkBean and fills these view fields through the
 * protected constructor.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.personal.FootprintBean;
import com.peldetec.modulepersonal.R;

public abstract class PersonalItemFootprintBinding extends ViewDataBinding {
  @NonNull
  public final BCheckBox cbChoose;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivFootprintDel;

  @NonNull
  public final ImageView ivGoodsEmpty;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvFootprintTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Holds the bean last set through setFootmarkBean; it may be null and is read both by
   * getFootmarkBean and by the binding pass.
   */
  @Bindable
  protected FootprintBean.FootmarkBean mFootmarkBean;

  /**
   * The view arguments arrive from the concrete class in the same order as the field list.
   * _localFieldCount is the number of observed fields, passed on to ViewDataBinding.
   */
  protected PersonalItemFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BCheckBox cbChoose, FrameLayout flChoose, FrameLayout flImg, ImageView ivFootprintDel,
      ImageView ivGoodsEmpty, ImageView ivGoodsPic, TextView tvFootprintTime, TextView tvGoodsName,
      TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.flChoose = flChoose;
    this.flImg = flImg;
    this.ivFootprintDel = ivFootprintDel;
    this.ivGoodsEmpty = ivGoodsEmpty;
    this.ivGoodsPic = ivGoodsPic;
    this.tvFootprintTime = tvFootprintTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  /**
   * Implementations store the bean, flag it dirty and schedule a rebind.
   */
  public abstract void setFootmarkBean(@Nullable FootprintBean.FootmarkBean footmarkBean);

  @Nullable
  public FootprintBean.FootmarkBean getFootmarkBean() {
    return mFootmarkBean;
  }

  @NonNull
  public static PersonalItemFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated row
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through to inflateInternal along with the fixed
    // layout id.
    return ViewDataBinding.<PersonalItemFootprintBinding>inflateInternal(inflater, R.layout.personal_item_footprint, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalItemFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalItemFootprintBinding>inflateInternal(inflater, R.layout.personal_item_footprint, null, false, component);
  }

  @NonNull
  public static PersonalItemFootprintBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalItemFootprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from personal_item_footprint.
    return (PersonalItemFootprintBinding)bind(component, view, R.layout.personal_item_footprint);
  }
}
