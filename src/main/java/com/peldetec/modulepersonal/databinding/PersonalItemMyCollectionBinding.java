/*
 * Declares the views and the bound collection entry for a saved-goods row, with static inflate and
 * bind helpers tied to the personal_item_my_collection layout. Overloads without a component fall
 * back to DataBindingUtil's default component, and each inflate path ends in inflateInternal. The
 * concrete class fills the view fields through the protected constructor and implements
 * setCollectionBean.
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
import com.peldetec.libdata.bean.personal.MyCollectionBean;
import com.peldetec.modulepersonal.R;

public abstract class PersonalItemMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final BCheckBox cbChoose;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivGoodsCar;

  @NonNull
  public final ImageView ivGoodsCollection;

  @NonNull
  public final ImageView ivGoodsEmpty;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * The collection entry last set through setCollectionBean; it is null until set and is returned
   * as is by getCollectionBean.
   */
  @Bindable
  protected MyCollectionBean.CollectionBean mCollectionBean;

  /**
   * The views must arrive in the same order as the parameters, and the base class receives the
   * root and the observed field count.
   */
  protected PersonalItemMyCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BCheckBox cbChoose, FrameLayout flChoose, FrameLayout flImg,
      ImageView ivGoodsCar, ImageView ivGoodsCollection, ImageView ivGoodsEmpty, ImageView ivGoodsPic,
      TextView tvGoodsName, TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.flChoose = flChoose;
    this.flImg = flImg;
    this.ivGoodsCar = ivGoodsCar;
    this.ivGoodsCollection = ivGoodsCollection;
    this.ivGoodsEmpty = ivGoodsEmpty;
    this.ivGoodsPic = ivGoodsPic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  /**
   * Implementations store the entry and schedule a rebind so the row shows it.
   */
  public abstract void setCollectionBean(@Nullable MyCollectionBean.CollectionBean collectionBean);

  @Nullable
  public MyCollectionBean.CollectionBean getCollectionBean() {
    return mCollectionBean;
  }

  @NonNull
  public static PersonalItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through to inflateInternal with the fixed layout
    // id.
    return ViewDataBinding.<PersonalItemMyCollectionBinding>inflateInternal(inflater, R.layout.personal_item_my_collection, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in an inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<PersonalItemMyCollectionBinding>inflateInternal(inflater, R.layout.personal_item_my_collection, null, false, component);
  }

  @NonNull
  public static PersonalItemMyCollectionBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalItemMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from personal_item_my_collection.
    return (PersonalItemMyCollectionBinding)bind(component, view, R.layout.personal_item_my_collection);
  }
}
