/*
 * Binds one row of the personal_item_bank layout to a BankBean.CardBean. setBean marks the row
 * dirty and requests a rebind. executeBindings later copies the card's name and numbers into the
 * text views, and shows or hides the row's views depending on whether a card is set. Flag updates
 * and the read-and-clear in executeBindings are done under a lock on this binding.
 */
package com.peldetec.modulepersonal.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.BankAdapter;

public class PersonalItemBankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout clBank;
    private final CardView mboundView0;
    private final TextView mboundView4;
    @NonNull
    public final ImageView tvBankImg;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvBankName2;
    @Nullable
    private BankAdapter mAdapter;
    @Nullable
    private BankBean.CardBean mBean;
    /**
     * Bit 2 marks a bean change and bit 4 marks a full invalidation. executeBindings acts when
     * either bit is set (mask 6).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_bank has an id but no expression, so it is registered here and mapBindings places it
        // at index 5.
        sViewsWithIds.put(R.id.cl_bank, 5);
    }

    public PersonalItemBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below narrows the flags to 4, which still forces a
        // full first bind.
        this.mDirtyFlags = -1L;
        // Looks up six views by index: the root at 0, the bound children at 1 to 4, and cl_bank at
        // 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clBank = (ConstraintLayout) bindings[5];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBankImg = (ImageView) bindings[1];
        this.tvBankImg.setTag(null);
        this.tvBankName = (TextView) bindings[2];
        this.tvBankName.setTag(null);
        this.tvBankName2 = (TextView) bindings[3];
        this.tvBankName2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit remains, for example right after construction or after setBean.
     */
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 2 and 10 are accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setAdapter((BankAdapter) variable);
        } else if (10 == variableId) {
            setBean((BankBean.CardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike setBean, this sets no dirty bit and requests no rebind.
     */
    public void setAdapter(@Nullable BankAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Nullable
    public BankAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setBean(@Nullable BankBean.CardBean Bean) {
        this.mBean = Bean;
        // The bit is set under the lock, so a concurrent executeBindings cannot clear it between
        // its read and its write.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public BankBean.CardBean getBean() {
        return this.mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A setBean arriving during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int visibility = 0;
        String beanName = null;
        String beanNumbers = null;
        BankBean.CardBean bean = this.mBean;
        // For example, a null bean (BankAdapter's add-card row) leaves beanName and beanNumbers
        // null and visibility 8 (View.GONE). That hides the image, both name views and the number.
        // A non-null bean gives 0 (View.VISIBLE).
        if ((dirtyFlags & 6L) != 0) {
            if (bean != null) {
                beanName = bean.getName();
                beanNumbers = bean.getNumbers();
            }
            boolean beanNull = bean == null;
            if ((dirtyFlags & 6L) != 0) {
                if (beanNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (beanNull) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // Views are updated only when bit 2 or 4 is set, so a rebind with no bean change
            // leaves them untouched.
            TextViewBindingAdapter.setText(this.mboundView4, beanNumbers);
            this.mboundView4.setVisibility(visibility);
            this.tvBankImg.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.tvBankName, beanName);
            this.tvBankName.setVisibility(visibility);
            this.tvBankName2.setVisibility(visibility);
        }
    }

    @NonNull
    public static PersonalItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonalItemBankBinding) DataBindingUtil.inflate(inflater, R.layout.personal_item_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonalItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then binds the resulting view.
        return bind(inflater.inflate(R.layout.personal_item_bank, null, false), bindingComponent);
    }

    @NonNull
    public static PersonalItemBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalItemBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this layout's tag. A view from any other layout throws
        // RuntimeException naming its tag.
        if ("layout/personal_item_bank_0".equals(view.getTag())) {
            return new PersonalItemBankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
