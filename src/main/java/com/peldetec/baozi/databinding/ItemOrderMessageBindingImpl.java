/*
 * Fills the order message item from a bean: the cover goes to the goods picture and the name to
 * the content text. The add date, turned into display text by DataUtils, goes to a text view with
 * no base-class field, and an unread marker is shown only while is_read equals 0. Pending work is
 * the bit set mDirtyFlags, guarded by the object's lock. setBean and invalidateAll raise bits and
 * request a rebind, and executeBindings snapshots and clears them before touching views. tvState,
 * tvDetail and view1 are mapped but never written here.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemOrderMessageBindingImpl extends ItemOrderMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views carry no bound expression, so they are found by id and given slots 5
        // to 7 of the eight-slot array; slots 0 to 4 come from tagged views.
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOrderMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root vgRoot, 1 vUnread, 2 date text, 3 picture, 4 content, 5 state, 6
        // view1, 7 detail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        this.ivGoodsPic.setTag(null);
        // The date text is not exposed by the base class, so only this field reaches it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.vUnread.setTag(null);
        this.vgRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already passes every 0x3 test in
                // executeBindings.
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
        // 9 is the binding id of the "bean" variable
        if (9 == variableId) {
            setBean((com.peldetec.libdata.bean.app.OrderMessageBean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.peldetec.libdata.bean.app.OrderMessageBean.MessageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 9, the one setVariable accepts, before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock so a setBean arriving mid-pass raises new bits
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        int viewVUnreadViewVisibleViewGone = 0;
        java.lang.String dataUtilsGetTimeBySecondDetailToNameBeanDateAdd = null;
        java.lang.String beanCover = null;
        boolean beanIs_read0 = false;
        java.lang.String beanDateAdd = null;
        com.peldetec.libdata.bean.app.OrderMessageBean.MessageBean bean = mBean;
        int beanIs_read = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanIs_read at 0, which counts as unread, so the marker shows
                // and the date formatter still runs, receiving a null date.
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.is_read
                    beanIs_read = bean.getIs_read();
                    // read bean.date_add
                    beanDateAdd = bean.getDate_add();
                    // read bean.name
                    beanName = bean.getName();
                }


                // read (bean.is_read == 0)
                beanIs_read0 = (beanIs_read) == (0);
                // read com.peldetec.lib.utils.DataUtils.getTimeBySecondDetailToName(bean.date_add)
                dataUtilsGetTimeBySecondDetailToNameBeanDateAdd = com.peldetec.lib.utils.DataUtils.getTimeBySecondDetailToName(beanDateAdd);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIs_read0) {
                        // Flag 3 records the unread branch, flag 2 the read one, per the mapping
                        // below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (bean.is_read == 0) ? View.VISIBLE : View.GONE
                viewVUnreadViewVisibleViewGone = ((beanIs_read0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the cover string unchanged, null when the bean is null.
            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageBean(this.ivGoodsPic, beanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUtilsGetTimeBySecondDetailToNameBeanDateAdd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanName);
            // Example: is_read 0 gives View.VISIBLE for vUnread; is_read 1, or any other nonzero
            // value, gives View.GONE.
            this.vUnread.setVisibility(viewVUnreadViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): (bean.is_read == 0) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (bean.is_read == 0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
