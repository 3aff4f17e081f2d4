/*
 * Binds one OrderGoodsBean to an image and four text views, in both directions. setGoods or
 * setVariable stores the bean, marks it dirty in mDirtyFlags and asks for a rebind.
 * executeBindings later reads that mask and pushes cover, name, quantity, price and option name
 * into the views, and on a full rebind it attaches text watchers. The watchers run the four
 * InverseBindingListener fields, which copy edited text back into whatever bean is current at that
 * moment. mDirtyFlags is the only state the setter, invalidateAll and executeBindings share, and
 * each access to it holds the lock on this.
 */
package com.peldetec.moduleorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.bean.order.OrderGoodsBean;
import com.peldetec.moduleorder.BR;

public class OrderItemOrderGoodsBindingImpl extends OrderItemOrderGoodsBinding {

    /**
     * Both are null: nothing is included and no view is looked up by id, so all six slots are
     * filled from the layout's bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the goods bean changed and bit 0x2 means a full rebind. The initial -1 has
     * every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1;


    public OrderItemOrderGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the six views to the superclass in its parameter order, which differs from slot
     * order; for example tvNumber comes from slot 5 and tvSpec from slot 3.
     */
    private OrderItemOrderGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.ivPic.setTag(null);
        this.rlGoods.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSpec.setTag(null);
        setRootTag(root);
        // Comes last because it schedules the first bind, which needs every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because 0x2
            // alone still passes the 0x3 test in executeBindings and rereads the bean.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (BR.goods == variableId) {
            setGoods((OrderGoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable OrderGoodsBean Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the goods property. requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observed field exists and nothing
     * here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setGoods that arrives during the bind
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mGoods once, so every view below is filled from the same bean.
        com.peldetec.libdata.bean.order.OrderGoodsBean Goods = mGoods;
        java.lang.String Goodscover = null;
        java.lang.String Goodsprice = null;
        java.lang.String Goodsname = null;
        java.lang.String Goodsquantity = null;
        java.lang.String Goodsoption_name = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // With a null bean all five values stay null, and the views below receive null.
        if (Goods != null) {
            // read Goods.cover
            Goodscover = Goods.getCover();
            // read Goods.price
            Goodsprice = Goods.getPrice();
            // read Goods.name
            Goodsname = Goods.getName();
            // read Goods.quantity
            Goodsquantity = Goods.getQuantity();
            // read Goods.option_name
            Goodsoption_name = Goods.getOption_name();
        }
        }
        // Runs for a bean change or a full rebind. Flags 0x1 enter here but skip the watcher
        // block, while flags 0x2 enter both.
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageGoods(this.ivPic, Goodscover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, Goodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, Goodsquantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, Goodsprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, Goodsoption_name);
        }
        // Watchers are attached only on a full rebind, because the listener objects below stay the
        // same for the binding's lifetime.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGoodsName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGoodsNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSpec, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSpecandroidTextAttrChanged);
        }
    }
    /**
     * Runs after tvGoodsName's text changes and copies the new text into the current bean through
     * setName. It does nothing when no bean is set.
     */
    private InverseBindingListener tvGoodsNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Goods.name
            //         is Goods.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGoodsName);
            // Read at change time, so the edit goes to whichever bean is bound now, not the one
            // present when the watcher was attached.
            com.peldetec.libdata.bean.order.OrderGoodsBean Goods = mGoods;
            // Goods != null
            boolean GoodsJavaLangObjectNull = false;



            GoodsJavaLangObjectNull = (Goods) != (null);
            if (GoodsJavaLangObjectNull) {




                Goods.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the name listener, writing tvNumber's text through setQuantity.
     */
    private InverseBindingListener tvNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Goods.quantity
            //         is Goods.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNumber);
            com.peldetec.libdata.bean.order.OrderGoodsBean Goods = mGoods;
            // Goods != null
            boolean GoodsJavaLangObjectNull = false;



            GoodsJavaLangObjectNull = (Goods) != (null);
            if (GoodsJavaLangObjectNull) {




                Goods.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing tvPrice's text through setPrice.
     */
    private InverseBindingListener tvPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Goods.price
            //         is Goods.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPrice);
            com.peldetec.libdata.bean.order.OrderGoodsBean Goods = mGoods;
            // Goods != null
            boolean GoodsJavaLangObjectNull = false;



            GoodsJavaLangObjectNull = (Goods) != (null);
            if (GoodsJavaLangObjectNull) {




                Goods.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing tvSpec's text through setOption_name.
     */
    private InverseBindingListener tvSpecandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Goods.option_name
            //         is Goods.setOption_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSpec);
            com.peldetec.libdata.bean.order.OrderGoodsBean Goods = mGoods;
            // Goods != null
            boolean GoodsJavaLangObjectNull = false;



            GoodsJavaLangObjectNull = (Goods) != (null);
            if (GoodsJavaLangObjectNull) {




                Goods.setOption_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
