/*
 * Binds the refund-detail screen's views to a RefundDetailModel and a RefundDetailActivity, and
 * copies edits in four text views back into the model's refund bean. The constructor picks the
 * layout's views out of an indexed bindings array and then marks everything dirty. Each setter ORs
 * its bit into the shared mDirtyFlags mask under the object lock and requests a rebind.
 * executeBindings then takes a copy of that mask, clears it, and pushes only the values whose bits
 * were set. Every static inflate and bind helper ends in the constructor; bind first checks the
 * root view's layout tag.
 */
package com.peldetec.moduleorder.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.lib.adapters.ImageViewAdapter;
import com.peldetec.lib.adapters.RecyclerViewAdapter;
import com.peldetec.lib.adapters.ViewAdapter;
import com.peldetec.lib.adapters.recyclerview.LayoutManagers;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.adapter.LookPicAdapter;
import com.peldetec.libdata.bean.order.RefundDetailBean;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.refund_detail.RefundDetailActivity;
import com.peldetec.moduleorder.ui.refund_detail.RefundDetailModel;

import java.util.List;

/**
 * Owns the view references, the two bound variables and the dirty mask that executeBindings reads;
 * one instance belongs to one inflated layout root.
 */
public class OrderActivityRefundDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are found by id and placed in slots 12
        // to 17 of the bindings array, after the bound views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_head, 12);
        sViewsWithIds.put(R.id.tv_service_left, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.tv_price_left, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.tv_reason_money, 17);
    }

    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final LinearLayout layoutRoot;

    /**
     * Fires on each text change of tvGoodsName once the initial bind has attached the watcher, and
     * writes the new text into model.refundBean.name; if the model or its refund bean is null, the
     * edit is dropped without an error.
     */
    private InverseBindingListener tvGoodsNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.refundBean.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvGoodsName);
            RefundDetailModel model = mModel;
            RefundDetailBean.RefundBean refundBean = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.refundBean != null
            boolean modelRefundBeanJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                refundBean = model.getRefundBean();

                modelRefundBeanJavaLangObjectNull = (refundBean) != (null);
                if (modelRefundBeanJavaLangObjectNull) {
                    refundBean.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes tvNumber's text into refundBean.quantity as a plain string, with no parsing, so any
     * text is stored as typed; nothing is written while the model or bean is null.
     */
    private InverseBindingListener tvNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.refundBean.quantity
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvNumber);
            RefundDetailModel model = mModel;
            RefundDetailBean.RefundBean refundBean = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.refundBean != null
            boolean modelRefundBeanJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                refundBean = model.getRefundBean();

                modelRefundBeanJavaLangObjectNull = (refundBean) != (null);
                if (modelRefundBeanJavaLangObjectNull) {
                    refundBean.setQuantity(callbackArg_0);
                }
            }
        }
    };
    /**
     * Only tvPrice writes back to refundBean.price; tvPriceLabel shows the same value but has no
     * watcher, so its edits never reach the bean.
     */
    private InverseBindingListener tvPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.refundBean.price
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPrice);
            RefundDetailModel model = mModel;
            RefundDetailBean.RefundBean refundBean = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.refundBean != null
            boolean modelRefundBeanJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                refundBean = model.getRefundBean();

                modelRefundBeanJavaLangObjectNull = (refundBean) != (null);
                if (modelRefundBeanJavaLangObjectNull) {
                    refundBean.setPrice(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes tvSpec's text into refundBean.option_name, under the same null guards as the other
     * three listeners.
     */
    private InverseBindingListener tvSpecListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.refundBean.option_name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSpec);
            RefundDetailModel model = mModel;
            RefundDetailBean.RefundBean refundBean = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.refundBean != null
            boolean modelRefundBeanJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                refundBean = model.getRefundBean();

                modelRefundBeanJavaLangObjectNull = (refundBean) != (null);
                if (modelRefundBeanJavaLangObjectNull) {
                    refundBean.setOption_name(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout layoutGoods;
    @NonNull
    private final TextView tvImagesLabel;
    @NonNull
    private final RecyclerView recyclerImages;
    @NonNull
    private final TextView tvTypeLabel;
    @NonNull
    private final TextView tvPriceLabel;
    @NonNull
    private final TextView tvReasonLabel;
    @NonNull
    public final SimpleToolBar toolbarHead;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceLeft;
    @NonNull
    public final TextView tvReasonMoney;
    @NonNull
    public final TextView tvServiceLeft;
    @NonNull
    public final TextView tvSpec;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * Holds the activity only so the goods row can get its click listener; changes to it are
     * tracked by bit 0x2.
     */
    @Nullable
    private RefundDetailActivity mRefundDetail;
    /**
     * Registered as observable local field 0, so change notifications from the model arrive
     * through onFieldChange and set bit 0x1.
     */
    @Nullable
    private RefundDetailModel mModel;
    // 0x1: model, 0x2: refundDetail, 0x4: initial bind
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observable slot, which setModel fills with the model.
     */
    public OrderActivityRefundDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 18 is the total number of slots: the 12 bound views plus the 6 id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[2];
        // Clearing the tags that mapBindings used to find bound views; the id-only views at slots
        // 12 to 17 keep theirs.
        this.ivPic.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutGoods = (ConstraintLayout) bindings[1];
        this.layoutGoods.setTag(null);
        this.tvImagesLabel = (TextView) bindings[10];
        this.tvImagesLabel.setTag(null);
        this.recyclerImages = (RecyclerView) bindings[11];
        this.recyclerImages.setTag(null);
        this.tvTypeLabel = (TextView) bindings[7];
        this.tvTypeLabel.setTag(null);
        this.tvPriceLabel = (TextView) bindings[8];
        this.tvPriceLabel.setTag(null);
        this.tvReasonLabel = (TextView) bindings[9];
        this.tvReasonLabel.setTag(null);
        this.toolbarHead = (SimpleToolBar) bindings[12];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag(null);
        this.tvNumber = (TextView) bindings[6];
        this.tvNumber.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvPriceLeft = (TextView) bindings[15];
        this.tvReasonMoney = (TextView) bindings[17];
        this.tvServiceLeft = (TextView) bindings[13];
        this.tvSpec = (TextView) bindings[4];
        this.tvSpec.setTag(null);
        this.view1 = (View) bindings[14];
        this.view2 = (View) bindings[16];
        setRootTag(root);
        // Called last so the first executeBindings sees every bit set, including the one-time
        // setup under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it in. Every branch in executeBindings tests a mask
            // that contains 0x4 (0x6, 0x5 or 0x4), so this one bit refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 60 selects the activity and id 49 the model; any other id returns false, telling the
        // caller the variable is not in this layout. An object of the wrong type makes the cast
        // throw ClassCastException.
        if (60 == variableId) {
            setRefundDetail((RefundDetailActivity) variable);
        } else if (49 == variableId) {
            setModel((RefundDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRefundDetail(@Nullable RefundDetailActivity RefundDetail) {
        this.mRefundDetail = RefundDetail;
        synchronized (this) {
            // Sets the bit even when the same activity is passed again, so a repeat call still
            // triggers a full rebind of the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public RefundDetailActivity getRefundDetail() {
        return mRefundDetail;
    }

    public void setModel(@Nullable RefundDetailModel Model) {
        // Registering before storing makes the binding stop observing the old model and start
        // observing the new one under local id 0; passing null removes the observer.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public RefundDetailModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((RefundDetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RefundDetailModel Model, int fieldId) {
        // Field id 0 is the data binding library's id for "all properties changed"; notifications
        // for a single property return false and do not mark the model dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter running while binding is in
        // progress sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String refundBeanPrice = null;
        RefundDetailActivity refundDetail = mRefundDetail;
        String refundBeanCover = null;
        LookPicAdapter modelLookPicAdapter = null;
        RefundDetailBean.RefundBean modelRefundBean = null;
        String refundBeanQuantity = null;
        View.OnClickListener refundDetailOnGoGoodsDetailListener = null;
        String modelRefundType = null;
        RefundDetailModel model = mModel;
        int modelRefundBeanImagesBigVisibility = 0;
        String refundBeanReason = null;
        List<String> modelRefundBeanImagesBig = null;
        boolean modelRefundBeanImagesBigIsEmpty = false;
        String refundBeanName = null;
        String refundBeanOptionName = null;

        // Mask 0x6 covers the activity bit and the initial bind; with a null activity the listener
        // variable stays null and that null is passed on.
        if ((dirtyFlags & 0x6L) != 0 && refundDetail != null) {
            refundDetailOnGoGoodsDetailListener = refundDetail.onGoGoodsDetailListener();
        }
        // Mask 0x5 covers the model bit and the initial bind. If the model or its refund bean is
        // null, every string stays null and is still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelLookPicAdapter = model.getLookPicAdapter();
                modelRefundBean = model.getRefundBean();
                modelRefundType = model.getRefundType();
            }

            if (modelRefundBean != null) {
                refundBeanPrice = modelRefundBean.getPrice();
                refundBeanCover = modelRefundBean.getCover();
                refundBeanQuantity = modelRefundBean.getQuantity();
                refundBeanReason = modelRefundBean.getReason();
                modelRefundBeanImagesBig = modelRefundBean.getImages_big();
                refundBeanName = modelRefundBean.getName();
                refundBeanOptionName = modelRefundBean.getOption_name();
            }

            // A null image list counts as not empty. For example, images_big = [] gives isEmpty
            // true and hides the label and list (GONE), while a null images_big leaves the flag
            // false and keeps them VISIBLE.
            if (modelRefundBeanImagesBig != null) {
                modelRefundBeanImagesBigIsEmpty = modelRefundBeanImagesBig.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelRefundBeanImagesBigIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // hide the picture list when there are no images
            modelRefundBeanImagesBigVisibility = modelRefundBeanImagesBigIsEmpty ? View.GONE : View.VISIBLE;
        }

        // TextViewBindingAdapter.setText skips text that is unchanged, so rebinding the same
        // values does not fire the inverse listeners again.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewAdapter.onBindImageGoods(this.ivPic, refundBeanCover);
            this.tvImagesLabel.setVisibility(modelRefundBeanImagesBigVisibility);
            this.recyclerImages.setVisibility(modelRefundBeanImagesBigVisibility);
            RecyclerViewAdapter.onBindAdapter(this.recyclerImages, modelLookPicAdapter);
            TextViewBindingAdapter.setText(this.tvTypeLabel, modelRefundType);
            TextViewBindingAdapter.setText(this.tvPriceLabel, refundBeanPrice);
            TextViewBindingAdapter.setText(this.tvReasonLabel, refundBeanReason);
            TextViewBindingAdapter.setText(this.tvGoodsName, refundBeanName);
            TextViewBindingAdapter.setText(this.tvNumber, refundBeanQuantity);
            // tvPrice and tvPriceLabel both receive refundBean.price.
            TextViewBindingAdapter.setText(this.tvPrice, refundBeanPrice);
            TextViewBindingAdapter.setText(this.tvSpec, refundBeanOptionName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The click handler for the whole goods row comes from the activity and is rebound
            // whenever the activity changes.
            ViewAdapter.setClickListener(this.layoutGoods, refundDetailOnGoGoodsDetailListener);
        }
        // Runs only on the initial bind, after the setText calls above. Because the watchers are
        // attached after the first texts are set, those first values are not written back into the
        // bean.
        if ((dirtyFlags & 0x4L) != 0) {
            // Orientation 0 is RecyclerView's horizontal orientation, and false means the list is
            // not reversed.
            RecyclerViewAdapter.setLayoutManager(this.recyclerImages, LayoutManagers.linear(0, false));
            TextViewBindingAdapter.setTextWatcher(this.tvGoodsName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvGoodsNameListener);
            TextViewBindingAdapter.setTextWatcher(this.tvNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.tvPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvPriceListener);
            TextViewBindingAdapter.setTextWatcher(this.tvSpec, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSpecListener);
        }
    }
    /**
     * Uses the app's default DataBindingComponent; each overload either inflates through
     * DataBindingUtil or inflates the layout and calls bind.
     */
    @NonNull
    public static OrderActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it, which the cast
        // assumes is this class.
        return (OrderActivityRefundDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.peldetec.baozi.R.layout.order_activity_refund_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied before bind checks the tag.
        return bind(inflater.inflate(com.peldetec.baozi.R.layout.order_activity_refund_detail, null, false), bindingComponent);
    }
    @NonNull
    public static OrderActivityRefundDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityRefundDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a null tag or a tag for any other layout
        // throws a RuntimeException before any views are mapped.
        if (!"layout/order_activity_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderActivityRefundDetailBinding(bindingComponent, view);
    }
}
