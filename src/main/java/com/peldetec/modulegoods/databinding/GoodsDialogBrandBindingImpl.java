/*
 * Implements the brand-dialog binding, feeding a BrandDialog's adapter and two click listeners
 * into the dialog's list and buttons. setDialog sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under a lock, then pushes
 * the values to the views. The dialog is not observed, so changes inside it appear only after
 * setDialog or invalidateAll is called again.
 */
package com.peldetec.modulegoods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.BR;

public class GoodsDialogBrandBindingImpl extends GoodsDialogBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by ID alone; all four views are found as bound views in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public GoodsDialogBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the list and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsDialogBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both mask 0x3 and the layout-manager mask, so the first pass also
                // installs the grid.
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
        if (BR.dialog == variableId) {
            setDialog((com.peldetec.modulegoods.dialog.BrandDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.peldetec.modulegoods.dialog.BrandDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 refreshes the adapter and the listeners but not the layout manager, which
            // keeps its grid.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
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
        android.view.View.OnClickListener dialogOnCancelListener = null;
        androidx.recyclerview.widget.RecyclerView.Adapter dialogBrandAdapter = null;
        com.peldetec.modulegoods.dialog.BrandDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnFinishListener = null;

        // With a null dialog, all three values stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read dialog != null ? dialog.onCancelListener : null
                dialogOnCancelListener = (((dialog) != (null)) ? (dialog.getOnCancelListener()) : (null));
                // read dialog != null ? dialog.onFinishListener : null
                dialogOnFinishListener = (((dialog) != (null)) ? (dialog.getOnFinishListener()) : (null));
                // read dialog != null ? dialog.brandAdapter : null
                dialogBrandAdapter = (((dialog) != (null)) ? (dialog.getBrandAdapter()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView1, dialogBrandAdapter);
            // mboundView2 takes the cancel listener and mboundView3 the finish listener.
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView2, dialogOnCancelListener);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView3, dialogOnFinishListener);
        }
        // Only a full invalidation sets 0x2, so the two-column grid layout manager is created once
        // per invalidation rather than each time a new dialog is set.
        if ((dirtyFlags & 0x2L) != 0) {

            com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView1, com.peldetec.lib.adapters.recyclerview.LayoutManagers.grid(2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
