/*
 * Declares the binding for one row of the order_item_add_evaluate layout. It exposes fourteen
 * views as public fields and holds a single bindable CommentBean, which the subclass pushes into
 * those views. The constructor only stores views the subclass has already located. The static
 * inflate and bind methods create or wrap an instance for this layout id, and the deprecated
 * overloads take an explicit binding component.
 */
package com.peldetec.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.order.OrderComments;
import com.peldetec.moduleorder.R;

public abstract class OrderItemAddEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoods;
  /**
   * Edit box whose text is copied back into the bound comment as the user types, through the
   * subclass's inverse listener.
   */
  @NonNull
  public final EditText etGoodsEvaluate;
  @NonNull
  public final ImageView ivPic;
  /**
   * Horizontal list that shows the comment's existing pictures through its LookPicAdapter.
   */
  @NonNull
  public final RecyclerView rvPic;
  @NonNull
  public final TextView tvComment;
  @NonNull
  public final TextView tvGoodsEvaluate;
  @NonNull
  public final TextView tvGoodsName;
  @NonNull
  public final TextView tvNumber;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvSpec;
  /**
   * Not filled from the comment; exposed only for code outside the binding.
   */
  @NonNull
  public final TextView tvUploadPic;
  @NonNull
  public final View view1;
  @NonNull
  public final View view2;
  @NonNull
  public final View view3;

  /**
   * Changed only through setComment; when it is null, the bound text views show nothing.
   */
  @Bindable
  protected OrderComments.CommentBean mComment;

  /**
   * Parameter order must match the subclass's super call, which passes each view from its slot in
   * the mapped array.
   */
  protected OrderItemAddEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoods, EditText etGoodsEvaluate, ImageView ivPic, RecyclerView rvPic,
      TextView tvComment, TextView tvGoodsEvaluate, TextView tvGoodsName, TextView tvNumber,
      TextView tvPrice, TextView tvSpec, TextView tvUploadPic, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.etGoodsEvaluate = etGoodsEvaluate;
    this.ivPic = ivPic;
    this.rvPic = rvPic;
    this.tvComment = tvComment;
    this.tvGoodsEvaluate = tvGoodsEvaluate;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvUploadPic = tvUploadPic;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setComment(@Nullable OrderComments.CommentBean comment);

  @Nullable
  public OrderComments.CommentBean getComment() {
    return mComment;
  }

  @NonNull
  public static OrderItemAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that the app may have set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; attachToRoot decides whether the row is also added to root.
    return ViewDataBinding.<OrderItemAddEvaluateBinding>inflateInternal(inflater, R.layout.order_item_add_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemAddEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemAddEvaluateBinding>inflateInternal(inflater, R.layout.order_item_add_evaluate, null, false, component);
  }

  public static OrderItemAddEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemAddEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return (OrderItemAddEvaluateBinding)bind(component, view, R.layout.order_item_add_evaluate);
  }
}
