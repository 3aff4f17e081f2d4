/*
 * Binds a MenuBean to a single text view, the layout root: the bean's name becomes the text, its
 * leftRes the left drawable and its goSkipListener the click handler. Text binding is two-way,
 * since a watcher installed on the first full pass copies every later text change back through
 * data.setMenuName. State lives in the locked bit set mDirtyFlags: setData raises bit 0x1 and
 * invalidateAll bit 0x2. executeBindings applies them, with the watcher tied to 0x2 alone.
 */
package com.peldetec.baozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalMenuBindingImpl extends ItemPersonalMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the one-slot array holds only the tagged root text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView0androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.menuName
            //         is data.setMenuName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView0);
            // localize variables for thread safety
            // data
            com.peldetec.baozi.ui.personal.bean.MenuBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // A null data drops the typed text instead of failing.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // mData is read fresh on each change, so edits go to whichever bean is bound at
                // that moment.
                data.setMenuName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemPersonalMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPersonalMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 so the first pass also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 passes the 0x3 test too, so the data bit need not
                // be kept.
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
        // 31 is the binding id of the "data" variable
        if (31 == variableId) {
            // Any other type makes this cast throw ClassCastException.
            setData((com.peldetec.baozi.ui.personal.bean.MenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.peldetec.baozi.ui.personal.bean.MenuBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Only bit 0x1, so a later setData refreshes the view without installing a second
            // watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Snapshot and clear under one lock, so changes during the pass raise bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataGoSkipListener = null;
        java.lang.String dataMenuName = null;
        com.peldetec.baozi.ui.personal.bean.MenuBean data = mData;
        // Stays 0 when data is null, and that 0 is still passed to setDrawableLeft.
        int dataLeftRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.menuName
                    dataMenuName = data.getMenuName();
                    // read data.leftRes
                    dataLeftRes = data.getLeftRes();
                    // read data.goSkipListener
                    dataGoSkipListener = data.getGoSkipListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.TextViewAdapter.setDrawableLeft(this.mboundView0, dataLeftRes);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView0, dataGoSkipListener);
            // The text is set before the watcher is installed, so on the first pass this
            // assignment does not reach setMenuName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataMenuName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on passes carrying 0x2, normally the one from the constructor; the three
            // null callbacks leave only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView0, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView0androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
