/*
 * Two-way binding for the want-buy form. The model's goodsName, advice and tvNumber are written
 * into three text views, and edits made in them are written back into the model by inverse
 * listeners. The model's picture adapter goes into a horizontal list, and the activity's input
 * listener goes onto a text view. Setters and model callbacks set bits in mDirtyFlags and request
 * a rebind; executeBindings clears the mask under the lock and applies only the matching groups.
 * Only tvNumber has its own change bit, so edits the model makes to goodsName, advice or the
 * adapter reach the views only through a whole-object notification or a new setModel.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityWantBuyBindingImpl extends PersonalActivityWantBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included sub-layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status view and toolbar have ids but no expression, so they are found by id and put
        // at indices 6 and 7.
        sViewsWithIds.put(R.id.view_status, 6);
        sViewsWithIds.put(R.id.toolbar_head, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the edit text's current content and stores it as the model's advice; when no model
        // is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.advice
            //         is model.setAdvice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // model
            com.peldetec.modulepersonal.ui.want_buy.WantBuyModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.setAdvice((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull1 = false;



            // The second flag is set only when the model is non-null, so setAdvice never runs on a
            // null model.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelJavaLangObjectNull1 = true;
            }
            if (modelJavaLangObjectNull1) {

                model.setAdvice(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the goods-name field, writing to setGoodsName.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.goodsName
            //         is model.setGoodsName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // model
            com.peldetec.modulepersonal.ui.want_buy.WantBuyModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.setGoodsName((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull1 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelJavaLangObjectNull1 = true;
            }
            if (modelJavaLangObjectNull1) {

                model.setGoodsName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the number text view, writing to setTvNumber.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.tvNumber
            //         is model.setTvNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // model
            com.peldetec.modulepersonal.ui.want_buy.WantBuyModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.setTvNumber((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull1 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelJavaLangObjectNull1 = true;
            }
            if (modelJavaLangObjectNull1) {

                model.setTvNumber(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x8 before the first
     * pass. Accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PersonalActivityWantBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonalActivityWantBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etContent comes from tag index 2, the toolbar from id slot 7 and the status view from id
        // slot 6.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that installs the text watchers and layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every group mask (0xd, 0x9, 0xa, 0x8), so a full invalidation reruns
                // everything, including the one-time watcher and layout manager setup.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids not declared by this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.peldetec.modulepersonal.ui.want_buy.WantBuyModel) variable);
        }
        else if (BR.wantBuy == variableId) {
            setWantBuy((com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldetec.modulepersonal.ui.want_buy.WantBuyModel Model) {
        // Moves the slot-0 observer to the new model; null only unregisters the old one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in masks 0xd and 0x9, so a new model rereads all four model values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setWantBuy(@Nullable com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity WantBuy) {
        // Not registered as an observable, unlike the model.
        this.mWantBuy = WantBuy;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa only, so just the click listener is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wantBuy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peldetec.modulepersonal.ui.want_buy.WantBuyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peldetec.modulepersonal.ui.want_buy.WantBuyModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // tvNumber sets 0x4, which is in mask 0xd only, so a number change rewrites just
        // mboundView3.
        if (fieldId == BR.tvNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other model property return false and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change during the pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTvNumber = null;
        java.lang.String modelAdvice = null;
        com.peldetec.libdata.adapter.AddPicAdapter modelPicAdapter = null;
        com.peldetec.modulepersonal.ui.want_buy.WantBuyModel model = mModel;
        android.view.View.OnClickListener wantBuyOnInputListener = null;
        java.lang.String modelGoodsName = null;
        com.peldetec.modulepersonal.ui.want_buy.WantBuyActivity wantBuy = mWantBuy;

        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0x9 means a new model or full invalidation; a tvNumber-only change (0x4) skips
            // these three reads.
            if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.picAdapter
                    modelPicAdapter = model.getPicAdapter();
                    // read model.advice
                    modelAdvice = model.getAdvice();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                }
            }

                // No inner check is needed because the outer mask 0xd is exactly the set of bits
                // that affect tvNumber.
                if (model != null) {
                    // read model.tvNumber
                    modelTvNumber = model.getTvNumber();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null activity the listener stays null and is passed on as null.
                if (wantBuy != null) {
                    // read wantBuy.getOnInputListener()
                    wantBuyOnInputListener = wantBuy.getOnInputListener();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // writing back a value the user just typed does not loop through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, modelAdvice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGoodsName);
            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView4, modelPicAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, so each view gets its watcher once; every watcher
            // forwards text changes to its inverse listener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // A horizontal, non-reversed linear layout manager for the picture list.
            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView4, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a new model, a tvNumber change or full invalidation; mboundView3 is the only
            // view updated by a property event.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTvNumber);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on a new activity or full invalidation.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView5, wantBuyOnInputListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): wantBuy
        flag 2 (0x4L): model.tvNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
