/*
 * Fills a refund-message list row from a MessageBean. The cover goes into the image view, and the
 * formatted add date, content and title go into three text views. An unread marker is shown only
 * while is_read is 0. setBean and invalidateAll set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits in one locked step, reads
 * the bean once into locals, and writes every bound view when either bit is set. The constructor
 * ends with invalidateAll so the first pass runs even before any bean is set.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.R;

public class ItemRefundMessageBindingImpl extends ItemRefundMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views this class never writes get fixed slots after the bound ones: view1 takes slot
        // 6 and tv_detail slot 7 of the slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    // State
    private long mDirtyFlags = -1L;

    public ItemRefundMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array; it must cover the highest index read in the private
        // constructor (7), or those array reads would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRefundMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange always returning
        // false. Slot 0 is the ConstraintLayout root, and slots 1 to 5 are the views written in
        // executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        // Bound views are found through their layout tags during mapBindings; once found, each tag
        // is reset to null.
        this.ivGoodsPic.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.tvState.setTag(null);
        this.vUnread.setTag(null);
        this.vgRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with 0x2;
                // executeBindings treats 0x2 like a bean change because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setBean (0x1) or invalidateAll (0x2), is work that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and the cast throws ClassCastException if another type arrives
        // under it. Any other id leaves the binding unchanged and returns false.
        if (9 == variableId) {
            setBean((com.peldetec.libdata.bean.app.RefundMessageBean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.peldetec.libdata.bean.app.RefundMessageBean.MessageBean Bean) {
        // The field is stored before the flag is set, so the rebind that the flag triggers already
        // sees the new bean. notifyPropertyChanged uses the same id 9 that setVariable accepts.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing in one locked block means a setBean that races with this pass
            // sets a fresh bit and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String beanCover = null;
        com.peldetec.libdata.bean.app.RefundMessageBean.MessageBean bean = mBean;
        java.lang.String beanContent = null;
        java.lang.String beanDateAdd = null;
        java.lang.String beanDateAddJavaLangStringBeanDateAddDataUtilsGetTimeBySecondDetailToNameBeanDateAdd = null;
        java.lang.String beanTitle = null;
        int beanIs_read = 0;
        int vUnreadVisibilityMsApplicationDebugBeanIs_readInt1Int0 = 0;

        // Bit 0x1 (bean set) or 0x2 (full refresh) triggers a recompute. With a null bean every
        // string stays null and is_read stays 0. DataUtils.getTimeBySecondDetailToName is still
        // called in that case, receiving null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (bean != null) {
                // read bean.cover
                beanCover = bean.getCover();
                // read bean.content
                beanContent = bean.getContent();
                // read bean.is_read
                beanIs_read = bean.getIs_read();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.date_add
                beanDateAdd = bean.getDate_add();
            }


            // read bean.is_read == 0
            boolean beanIs_readInt1Int0Boolean1 = (beanIs_read) == (0);
            // read DataUtils.getTimeBySecondDetailToName(bean.date_add)
            beanDateAddJavaLangStringBeanDateAddDataUtilsGetTimeBySecondDetailToNameBeanDateAdd = com.peldetec.lib.utils.DataUtils.getTimeBySecondDetailToName(beanDateAdd);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIs_readInt1Int0Boolean1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.is_read == 0 ? View.VISIBLE : View.GONE
                vUnreadVisibilityMsApplicationDebugBeanIs_readInt1Int0 = ((beanIs_readInt1Int0Boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five bound views are written together; the date text goes to the TextView at slot 2
        // and the title to tvState. Example: a bean with is_read 1 sets vUnread to GONE, while
        // is_read 0, or a null bean where it stays 0, sets it to VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.ImageViewAdapter.onBindImageBean(this.ivGoodsPic, beanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDateAddJavaLangStringBeanDateAddDataUtilsGetTimeBySecondDetailToNameBeanDateAdd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, beanTitle);
            this.vUnread.setVisibility(vUnreadVisibilityMsApplicationDebugBeanIs_readInt1Int0);
        }
    }

}
