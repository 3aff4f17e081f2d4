/*
 * Concrete binding for order_item_evaluate that copies fields of an OrderGoodsBean into the item's
 * views and writes the comment typed into etGoodsEvaluate back to the bean. A long of dirty bits
 * tracks pending work: setGoods sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * takes and clears both under the instance lock before touching views. Either bit refreshes the
 * texts, image and picture list. Only the 0x2 bit installs the text watcher and the horizontal
 * layout manager, so those are set once per full invalidation rather than on every goods change.
 * The constructor ends with invalidateAll, so the first pass does both.
 */
package com.peldetec.moduleorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderItemEvaluateBindingImpl extends OrderItemEvaluateBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 8 to 15 of the bindings array.
     * Slots 0 to 7 hold the views whose content is bound, and the constructor relies on this
     * numbering when casting.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_goods, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.tv_goods_evaluate_left, 10);
        sViewsWithIds.put(R.id.rb_goods, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.tv_goods_evaluate, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.tv_upload_pic, 15);
    }
    /**
     * Root layout, found at slot 0 and kept here only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Picture list at slot 7. It has no entry in sViewsWithIds, so this field is its only handle,
     * and executeBindings gives it the AddPicAdapter and a horizontal layout manager.
     */
    @NonNull
    private final RecyclerView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etGoodsEvaluateandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etGoodsEvaluate's text changes and copies it into goods.comment. mGoods is
        // read once into a local so the null check and the setter see the same object even if
        // setGoods runs meanwhile. With no goods set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of goods.comment
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGoodsEvaluate);
            // localize variables for thread safety
            // goods != null
            boolean goodsJavaLangObjectNull = false;
            // goods
            com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 16-slot array, one slot per bound or id-carrying view.
     */
    public OrderItemEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderItemEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the marker tag the layout used to locate this view, now that the binding holds
        // the reference.
        this.etGoodsEvaluate.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSpec.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Schedules the first full pass, which sets both the texts and the one-time listener and
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 also matches the 0x3
                // mask, so the goods fields are still refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for any other id, so callers know it
     * belongs elsewhere. A value for goods that is not an OrderGoodsBean fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.goods == variableId) {
            setGoods((com.peldetec.libdata.bean.order.OrderGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1, tells property observers that goods changed and schedules a
     * rebind. The views update later in executeBindings, not inside this call.
     */
    public void setGoods(@Nullable com.peldetec.libdata.bean.order.OrderGoodsBean Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this always returns false. Changes made inside an
     * OrderGoodsBean do not refresh the views until setGoods is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setGoods arriving during this pass sets
        // new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsQuantity = null;
        java.lang.String goodsComment = null;
        java.lang.String goodsOption_name = null;
        com.peldetec.libdata.adapter.AddPicAdapter goodsAddPicAdapter = null;
        java.lang.String goodsCover = null;
        // mGoods is read once so every getter below uses the same item.
        com.peldetec.libdata.bean.order.OrderGoodsBean goods = mGoods;
        java.lang.String goodsPrice = null;
        java.lang.String goodsName = null;
        boolean goodsJavaLangObjectNull = false;

        // Example: after setGoods alone the flags are 0x1, so this block and the view updates run
        // while the 0x2 block is skipped. After construction the flags are 0x2 and all blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // goods != null
                goodsJavaLangObjectNull = (goods) != (null);
            // With no goods, every local stays null and null is passed to each view adapter below.
            if (goodsJavaLangObjectNull) {


                goodsQuantity = goods.getQuantity();
                goodsComment = goods.getComment();
                goodsOption_name = goods.getOption_name();
                goodsAddPicAdapter = goods.getAddPicAdapter();
                goodsCover = goods.getCover();
                goodsPrice = goods.getPrice();
                goodsName = goods.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing the user's own input back from goods.comment does not reset what is being
            // typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsEvaluate, goodsComment);
            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, goodsCover);
            // The picture list shows whatever adapter the goods item holds, or null when there is
            // no item.
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView7, goodsAddPicAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, goodsQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, goodsOption_name);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Hooks the inverse listener to the EditText so typing flows back into goods.comment.
            // The same listener instance reads mGoods on each change, so attaching it once per
            // full invalidation is enough.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGoodsEvaluate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGoodsEvaluateandroidTextAttrChanged);
            // Horizontal, non-reversed linear layout for the picture list.
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView7, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
    }
}
