/*
 * Fills an evaluation row from a CommentBean: name, price, quantity, option, existing text, cover
 * image, two horizontal picture lists and a two-way edit box. setComment stores the bean, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings uses mask 0x3 for data
 * and 0x2 alone for one-time setup such as the layout managers and the text watcher. The bean is
 * not observed, so edits made to it elsewhere show only after setComment or invalidateAll. Text
 * the user types flows back into the bean through the inverse listener.
 */
package com.peldetec.moduleorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderItemAddEvaluateBindingImpl extends OrderItemAddEvaluateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These views have no data bindings and are found by id into slots 10 to 15; slots 0 to 9 hold
    // the root and the tagged bound views.
    sViewsWithIds.put(R.id.cl_goods, 10);
    sViewsWithIds.put(R.id.view1, 11);
    sViewsWithIds.put(R.id.view2, 12);
    sViewsWithIds.put(R.id.tv_goods_evaluate, 13);
    sViewsWithIds.put(R.id.view3, 14);
    sViewsWithIds.put(R.id.tv_upload_pic, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView9;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener etGoodsEvaluateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has installed the watcher, and copies the
        // current text into comment.comment.
        @Override
        public void onChange() {
            // Inverse of comment.comment
            //         is comment.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGoodsEvaluate);
            // comment != null
            boolean commentJavaLangObjectNull = false;
            // comment
            com.peldetec.libdata.bean.order.OrderComments.CommentBean comment = mComment;

            commentJavaLangObjectNull = (comment) != (null);
            // Text typed while no comment is bound is dropped, not stored.
            if (commentJavaLangObjectNull) {
                comment.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

  public OrderItemAddEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots cover the ten tagged views and the six views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private OrderItemAddEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are registered because nothing in this layout is observed; the slot numbers
    // pair each public view with its place in the tree.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[14]
        );
    // Clears the binding tags that mapBindings used to find these views, which frees each view's
    // tag for other code.
    this.etGoodsEvaluate.setTag(null);
    this.ivPic.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
    this.mboundView9.setTag(null);
    this.rvPic.setTag(null);
    this.tvComment.setTag(null);
    this.tvGoodsName.setTag(null);
    this.tvNumber.setTag(null);
    this.tvPrice.setTag(null);
    this.tvSpec.setTag(null);
    setRootTag(root);
    // Starts with a full pass so the text watcher and layout managers are installed at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone triggers both the data block (mask 0x3) and the setup block.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the comment variable is handled; any other id returns false.
    if (BR.comment == variableId) {
      setComment((com.peldetec.libdata.bean.order.OrderComments.CommentBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable com.peldetec.libdata.bean.order.OrderComments.CommentBean Comment) {
    // Replaces the bean only; the bean is not registered for change callbacks.
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.comment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields were registered, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.peldetec.libdata.bean.order.OrderComments.CommentBean comment = mComment;
    java.lang.String commentContent = null;
    java.lang.String commentCover = null;
    java.lang.String commentComment = null;
    java.lang.String commentPrice = null;
    com.peldetec.libdata.adapter.LookPicSubAdapter commentLookPicAdapter = null;
    java.lang.String commentQuantity = null;
    java.lang.String commentName = null;
    java.lang.String commentOption_name = null;
    com.peldetec.libdata.adapter.AddPicAdapter commentAddPicAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null comment all locals stay null, so the texts are cleared and both lists
        // receive a null adapter.
        if (comment != null) {
          // read comment.content
          commentContent = comment.getContent();
          // read comment.cover
          commentCover = comment.getCover();
          // read comment.comment
          commentComment = comment.getComment();
          // read comment.price
          commentPrice = comment.getPrice();
          // read comment.LookPicAdapter
          commentLookPicAdapter = comment.getLookPicAdapter();
          // read comment.quantity
          commentQuantity = comment.getQuantity();
          // read comment.name
          commentName = comment.getName();
          // read comment.option_name
          commentOption_name = comment.getOption_name();
          // read com.peldetec.libdata.adapter.AddPicAdapter
          commentAddPicAdapter = comment.getAddPicAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
          // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged, so
          // text just copied back by the inverse listener does not reset the edit box.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsEvaluate, commentComment);
          com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, commentCover);
          // mboundView9 shows the pictures being added and rvPic the existing ones; each list
          // takes the adapter held by the bean, so the picture state lives in the bean.
          com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView9, commentAddPicAdapter);
          com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.rvPic, commentLookPicAdapter);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentContent);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, commentName);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, commentQuantity);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, commentPrice);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, commentOption_name);
    }
    if ((dirtyFlags & 0x2L) != 0) {
          // Installed only on a full refresh and kept across later comment changes. The listener
          // reads mComment at call time, so it writes to whichever bean is current.
          androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsEvaluate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsEvaluateandroidTextAttrChanged);
          // Both picture lists scroll horizontally and are not reversed.
          com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView9, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
          com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.rvPic, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
