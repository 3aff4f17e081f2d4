/*
 * Declares the binding for the goods search screen. It keeps final references to the layout's
 * search field, the history and hot-search tag flows, the result list, the state view and the
 * toolbar controls, plus the bindable SearchModel those views display. The concrete subclass finds
 * the views, passes them to the constructor and implements setModel; this class only stores them
 * and exposes getModel. Every inflate and bind factory targets R.layout.goods_activity_search, and
 * the overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.peldetec.modulegoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.state.StateView;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.search.SearchModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class GoodsActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final TagFlowLayout flowHot;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRight;

  /**
   * The current model, written by the subclass's setModel and returned by getModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected SearchModel mModel;

  /**
   * Receives views the subclass has already found in the inflated layout and keeps them as final
   * fields. _localFieldCount tells ViewDataBinding how many observable objects the subclass
   * registers; the implementation below registers one, the model.
   */
  protected GoodsActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent, FrameLayout flHistory, TagFlowLayout flowHistory,
      TagFlowLayout flowHot, LinearLayout llBack, LinearLayout llContent, LinearLayout llDelete,
      LinearLayout llSearchResult, RecyclerView rvSearchGoods, StateView stateView, View toolBar,
      TextView tvClear, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.flHistory = flHistory;
    this.flowHistory = flowHistory;
    this.flowHot = flowHot;
    this.llBack = llBack;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llSearchResult = llSearchResult;
    this.rvSearchGoods = rvSearchGoods;
    this.stateView = stateView;
    this.toolBar = toolBar;
    this.tvClear = tvClear;
    this.tvRight = tvRight;
  }

  public abstract void setModel(@Nullable SearchModel model);

  @Nullable
  public SearchModel getModel() {
    return mModel;
  }

  @NonNull
  public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds the binding. With attachToRoot false, the
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<GoodsActivitySearchBinding>inflateInternal(inflater, R.layout.goods_activity_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached view whose layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<GoodsActivitySearchBinding>inflateInternal(inflater, R.layout.goods_activity_search, null, false, bindingComponent);
  }

  @NonNull
  public static GoodsActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsActivitySearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind returns the base ViewDataBinding type, so the result is cast; the view passed in is
    // expected to be the root of this layout.
    return (GoodsActivitySearchBinding)bind(bindingComponent, view, R.layout.goods_activity_search);
  }
}
