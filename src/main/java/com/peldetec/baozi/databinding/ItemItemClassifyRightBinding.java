/*
 * Types the binding for the right-hand classify item, exposing its image and name views and the
 * bound ChildCategoryBean, the innermost type nested in ClassifyBean. Static factories inflate the
 * item layout or attach to a view inflated from it. The overloads without a component forward
 * DataBindingUtil's default one, and setClassify is implemented by the subclass.
 */
package com.peldetec.baozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.app.ClassifyBean;

public abstract class ItemItemClassifyRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the bean last given to setClassify; it is null until the first call.
   */
  @Bindable
  protected ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean mClassify;

  /**
   * Stores the image and text views the subclass has looked up from its bindings array.
   */
  protected ItemItemClassifyRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  public abstract void setClassify(@Nullable ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean classify);

  @Nullable
  public ClassifyBean.CategoryBean.ChildCategoryBeanX.ChildCategoryBean getClassify() {
    return mClassify;
  }

  @NonNull
  public static ItemItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so true adds the inflated root to root.
    return ViewDataBinding.<ItemItemClassifyRightBinding>inflateInternal(inflater, R.layout.item_item_classify_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller must add the returned root view.
    return ViewDataBinding.<ItemItemClassifyRightBinding>inflateInternal(inflater, R.layout.item_item_classify_right, null, false, component);
  }

  public static ItemItemClassifyRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemClassifyRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the classify item layout.
    return (ItemItemClassifyRightBinding)bind(component, view, R.layout.item_item_classify_right);
  }
}
