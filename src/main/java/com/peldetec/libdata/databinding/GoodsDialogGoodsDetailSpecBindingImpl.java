/*
 * Binds a spec-selection dialog layout to two variables: a GoodsDetailBean.GoodsBean that supplies
 * the chosen stock, number, price and spec text, and a GoodsDetailSpecDialog that supplies the
 * picture, the spec adapter and five click listeners. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the view
 * groups whose bits are set. Two inverse listeners work the other way, copying text edited in
 * tvNumber and tvSpec back into the current goods bean. invalidateAll, called from the
 * constructor, forces the one-time setup of the layout manager and text watchers along with every
 * other group.
 */
package com.peldetec.libdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapters.ImageViewAdapter;
import com.peldetec.lib.adapters.RecyclerViewAdapter;
import com.peldetec.lib.adapters.ViewAdapter;
import com.peldetec.lib.adapters.recyclerview.LayoutManagers;
import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.peldetec.libdata.dialog.spec_dialog.GoodsDetailSpecDialog;

public class GoodsDialogGoodsDetailSpecBindingImpl extends GoodsDialogGoodsDetailSpecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_buy_number has an id but no binding expression, so it is registered here to land in
        // slot 11 of the bindings array.
        sViewsWithIds.put(R.id.tv_buy_number, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goods.chooseNumber
            //         is goods.setChooseNumber((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvNumber);
            // localize variables for thread safety
            // goods
            GoodsDetailBean.GoodsBean goods = mGoods;
            // goods != null
            boolean goodsJavaLangObjectNull = false;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setChooseNumber(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as the number listener, but it reads tvSpec and writes chooseSpec.
     */
    private InverseBindingListener tvSpecandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of goods.chooseSpec
            //         is goods.setChooseSpec((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSpec);
            // localize variables for thread safety
            // goods
            GoodsDetailBean.GoodsBean goods = mGoods;
            // goods != null
            boolean goodsJavaLangObjectNull = false;



            goodsJavaLangObjectNull = (goods) != (null);
            if (goodsJavaLangObjectNull) {




                goods.setChooseSpec(((String) (callbackArg_0)));
            }
        }
    };

    public GoodsDialogGoodsDetailSpecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the layout into a 12-element array, slots 0 to 11, before the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodsDialogGoodsDetailSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched. The casts are passed in
        // the order the superclass constructor declares its view parameters, so a slot or order
        // mismatch binds the wrong view, or fails on the cast when the types differ.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (EditText) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings read, leaving
        // the tags free after setup.
        this.btSure.setTag(null);
        this.ivAdd.setTag(null);
        this.ivClose.setTag(null);
        this.ivPic.setTag(null);
        this.ivSub.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvClassify.setTag(null);
        this.tvInventory.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSpec.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing pending is lost: 0x4 alone passes every
                // mask in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both nonzero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id this layout does not declare returns false and leaves both fields
        // unchanged; a wrong object type for a known id fails on the cast.
        boolean variableSet = true;
        if (BR.goods == variableId) {
            setGoods((GoodsDetailBean.GoodsBean) variable);
        }
        else if (BR.spec == variableId) {
            setSpec((GoodsDetailSpecDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsDetailBean.GoodsBean Goods) {
        // Only bit 0x1 is raised, so the next pass refreshes the four goods-driven TextViews and
        // leaves the spec-driven views alone.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }
    @Override
    public void setSpec(@Nullable GoodsDetailSpecDialog Spec) {
        // Bit 0x2 selects only the group of click listeners, picture and adapter.
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.spec);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a setter that runs after
        // the copy raises a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsChooseStock = null;
        String goodsChooseNumber = null;
        String goodsChooseSpec = null;
        String goodsChoosePrice = null;
        String specGoodsPic = null;
        View.OnClickListener specOnAddNumberListener = null;
        View.OnClickListener specOnSubNumberListener = null;
        BaseAdapter<GoodsDetailBean.GoodsBean.SpecsBean> specSpecAdapter = null;
        View.OnClickListener specOnSureListener = null;
        View.OnClickListener specOnCloseListener = null;
        GoodsDetailBean.GoodsBean goods = mGoods;
        GoodsDetailSpecDialog spec = mSpec;

        // Mask 0x5 means goods changed or a full invalidation. A null goods leaves all four
        // strings null, so the TextViews are cleared rather than keeping old text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (goods != null) {
                    // read goods.chooseStock
                    goodsChooseStock = goods.getChooseStock();
                    // read goods.chooseNumber
                    goodsChooseNumber = goods.getChooseNumber();
                    // read goods.chooseSpec
                    goodsChooseSpec = goods.getChooseSpec();
                    // read goods.choosePrice
                    goodsChoosePrice = goods.getChoosePrice();
                }
        }
        // Mask 0x6 means spec changed or a full invalidation. With a null spec, every listener and
        // the adapter stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (spec != null) {
                    // read spec.goodsPic
                    specGoodsPic = spec.getGoodsPic();
                    // read spec.onAddNumberListener
                    specOnAddNumberListener = spec.getOnAddNumberListener();
                    // read spec.onSubNumberListener
                    specOnSubNumberListener = spec.getOnSubNumberListener();
                    // read spec.specAdapter
                    specSpecAdapter = spec.getSpecAdapter();
                    // read spec.onSureListener
                    specOnSureListener = spec.getOnSureListener();
                    // read spec.onCloseListener
                    specOnCloseListener = spec.getOnCloseListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Listeners are read from spec on each pass, so replacing the dialog object swaps
            // every handler in one rebind.
            ViewAdapter.setClickListener(this.btSure, specOnSureListener);
            ViewAdapter.setClickListener(this.ivAdd, specOnAddNumberListener);
            ViewAdapter.setClickListener(this.ivClose, specOnCloseListener);
            ImageViewAdapter.onBindImageGoods(this.ivPic, specGoodsPic);
            ViewAdapter.setClickListener(this.ivSub, specOnSubNumberListener);
            RecyclerViewAdapter.onBindAdapter(this.rvClassify, specSpecAdapter);
        }
        // Only a full invalidation reaches this block, so the linear layout manager and both
        // watchers are installed once per invalidateAll, not on each setter. Because it comes
        // before the text block, the watchers are already attached on that pass when tvNumber and
        // tvSpec get their text.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewAdapter.setLayoutManager(this.rvClassify, LayoutManagers.linear());
            TextViewBindingAdapter.setTextWatcher(this.tvNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvSpec, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSpecandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvNumber and tvSpec carry the inverse watchers, so text set here can reach the
            // listeners above and be written back into the same goods bean.
            TextViewBindingAdapter.setText(this.tvInventory, goodsChooseStock);
            TextViewBindingAdapter.setText(this.tvNumber, goodsChooseNumber);
            TextViewBindingAdapter.setText(this.tvPrice, goodsChoosePrice);
            TextViewBindingAdapter.setText(this.tvSpec, goodsChooseSpec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): spec
        flag 2 (0x4L): null
    flag mapping end*/
}
