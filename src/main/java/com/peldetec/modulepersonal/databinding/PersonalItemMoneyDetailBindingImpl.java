/*
 * Binds one finance record to a money detail row. It shows the date, the comment wrapped by the
 * personal_brackets string, and an amount formatted with personal_add when is_plus equals 1 or
 * with personal_reduce otherwise. Setting the bean or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears those bits under the lock, builds the
 * strings, then writes all three text views together. Strings are formatted through the context
 * returned by MsApplication.getContext.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalItemMoneyDetailBindingImpl extends PersonalItemMoneyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is found by id, so every slot is filled from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final android.widget.TextView boundView3;

    public PersonalItemMoneyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the amount, 2 the date and 3 the comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalItemMoneyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        // All four views carried binding tags, so every tag is cleared.
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; it replaces any earlier bits.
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
        // Only the bean id is accepted; any other id returns false.
        if (BR.bean == variableId) {
            setBean((com.peldetec.libdata.bean.personal.FinanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peldetec.libdata.bean.personal.FinanceBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks a bean change, set under the lock that executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldetec.libdata.bean.personal.FinanceBean bean = mBean;
        int beanIs_plus = 0;
        boolean beanIs_plusInt1 = false;
        java.lang.String beanPrice = null;
        java.lang.String beanComment = null;
        java.lang.String msApplicationgetContextgetStringRPersonalString = null;
        java.lang.String beanDate_add = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, is_plus stays 0, so the reduce branch is taken, and the date,
                // comment and price stay null.
                if (bean != null) {
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.is_plus
                    beanIs_plus = bean.getIs_plus();
                    // read bean.date_add
                    beanDate_add = bean.getDate_add();
                }


                // read MsApplication.getContext().getString(R.string.personal_brackets, bean.comment)
                msApplicationgetContextgetStringRPersonalString = com.peldetec.lib.application.MsApplication.getContext().getString(R.string.personal_brackets, beanComment);


                // read (bean.is_plus) == (1)
                beanIs_plusInt1 = ((beanIs_plus) == (1));
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIs_plusInt1) {
                        // 0x8 marks the add branch and 0x4 the reduce branch. These bits live only
                        // in the local copy and steer which string is built below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // 0xc is 0x4 | 0x8, so the price is read exactly when the block above ran and chose a
        // branch.
        if ((dirtyFlags & 0xcL) != 0) {


            if (bean != null) {
                // read bean.price
                beanPrice = bean.getPrice();
            }
        }
        java.lang.String msApplicationgetContextgetStringBeanIs_plusReducePersonalString = null;
        java.lang.String msApplicationgetContextgetStringBeanIs_plusAddPersonalString = null;
        java.lang.String beanIs_plusBooleantruemsApplicationgetContextgetStringBeanIs_plusBooleanfalsemsApplicationgetContextgetStringRPersonalString8msApplicationgetContextgetStringBeanPrice = null;


        // Only one of the add and reduce strings is built per pass; the other stays null. For
        // example, is_plus 1 with price "5" formats personal_add with "5" and leaves the reduce
        // string null.
        if ((dirtyFlags & 0x8L) != 0) {



                // read MsApplication.getContext().getString(R.string.personal_add, bean.price)
                msApplicationgetContextgetStringBeanIs_plusAddPersonalString = com.peldetec.lib.application.MsApplication.getContext().getString(R.string.personal_add, beanPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {



                // read MsApplication.getContext().getString(R.string.personal_reduce, bean.price)
                msApplicationgetContextgetStringBeanIs_plusReducePersonalString = com.peldetec.lib.application.MsApplication.getContext().getString(R.string.personal_reduce, beanPrice);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The ternary uses the same test that set the branch bits, so it picks the string
                // that was actually built.
                beanIs_plusBooleantruemsApplicationgetContextgetStringBeanIs_plusBooleanfalsemsApplicationgetContextgetStringRPersonalString8msApplicationgetContextgetStringBeanPrice = (beanIs_plusInt1) ? msApplicationgetContextgetStringBeanIs_plusAddPersonalString : msApplicationgetContextgetStringBeanIs_plusReducePersonalString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date, the bracketed comment and the amount are written together, so all three
            // always reflect the same bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, beanDate_add);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, msApplicationgetContextgetStringRPersonalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, beanIs_plusBooleantruemsApplicationgetContextgetStringBeanIs_plusBooleanfalsemsApplicationgetContextgetStringRPersonalString8msApplicationgetContextgetStringBeanPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.is_plus == 1 ? @string/personal_add : @string/personal_reduce
        flag 3 (0x8L): bean.is_plus == 1 ? @string/personal_add : @string/personal_reduce
    flag mapping end*/
}
