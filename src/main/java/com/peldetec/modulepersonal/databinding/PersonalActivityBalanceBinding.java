package com.peldetec.modulepersonal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.balance.BalanceActivity;
import com.peldetec.modulepersonal.ui.balance.BalanceModel;

/**
 * Holds the views of personal_activity_balance and two bindable variables. The concrete subclass
 * supplies the view lookup and the setters.
 */
public abstract class PersonalActivityBalanceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final ImageView tvLeft;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvScoreLeft;
    @NonNull
    public final TextView tvTitle;

  /**
   * Set only through setBalance and stays null until then. The subclass reads it for click
   * listeners.
   */
  @Bindable
  protected BalanceActivity mBalance;

  /**
   * Set only through setModel and stays null until then. It is the source of the balance, score
   * and detail list.
   */
  @Bindable
  protected BalanceModel mModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; the balance subclass
   * passes 1, for the model.
   */
  protected PersonalActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivCircle, RecyclerView rvDetail, Toolbar toolBar,
      TextView tvBalance, TextView tvCharge, TextView tvDeposit, TextView tvDetail,
      ImageView tvLeft, TextView tvScore, TextView tvScoreLeft, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivCircle = ivCircle;
    this.rvDetail = rvDetail;
    this.toolBar = toolBar;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
    this.tvDeposit = tvDeposit;
    this.tvDetail = tvDetail;
    this.tvLeft = tvLeft;
    this.tvScore = tvScore;
    this.tvScoreLeft = tvScoreLeft;
    this.tvTitle = tvTitle;
  }

  /**
 * Gets balance.
 *
 * @return the balance
 */
@Nullable
  public com.peldetec.modulepersonal.ui.balance.BalanceActivity getBalance() {
    return mBalance;
  }

  /**
 * Gets model.
 *
 * @return the model
 */
@Nullable
  public com.peldetec.modulepersonal.ui.balance.BalanceModel getModel() {
    return mModel;
  }

  /**
 * Sets balance.
 *
 * @param balance the balance
 */
public abstract void setBalance(@Nullable BalanceActivity balance);

  /**
 * Sets model.
 *
 * @param model the model
 */
public abstract void setModel(@Nullable BalanceModel model);

  /**
 * Inflate personal activity balance binding.
 *
 * @param inflater the inflater
 * @param root the root
 * @param attachToRoot the attach to root
 * @return the personal activity balance binding
 */
@NonNull
  public static PersonalActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Inflate personal activity balance binding.
 *
 * @param inflater the inflater
 * @param root the root
 * @param attachToRoot the attach to root
 * @param component the component
 * @return the personal activity balance binding
 */
@NonNull
  @Deprecated
  public static PersonalActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<PersonalActivityBalanceBinding>inflateInternal(inflater, R.layout.personal_activity_balance, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_* attributes have nothing to resolve against.
   */
  @NonNull
  public static PersonalActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Inflate personal activity balance binding.
 *
 * @param inflater the inflater
 * @param component the component
 * @return the personal activity balance binding
 */
@NonNull
  @Deprecated
  public static PersonalActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalActivityBalanceBinding>inflateInternal(inflater, R.layout.personal_activity_balance, null, false, component);
  }

  /**
   * The view must be the root of an inflated personal_activity_balance layout.
   */
  public static PersonalActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
 * Bind personal activity balance binding.
 *
 * @param view the view
 * @param component the component
 * @return the personal activity balance binding
 */
@Deprecated
  public static PersonalActivityBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalActivityBalanceBinding)bind(component, view, R.layout.personal_activity_balance);
  }
}
