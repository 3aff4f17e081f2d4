/*
 * Binds the add-evaluate screen: a vertical list fed by the model's adapter, and a button whose
 * background follows the model's canInput flag and whose click listener comes from the activity.
 * Setters and property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. The bits are 0x1 for the model, 0x2 for the activity, 0x4 for model.canInput and 0x8
 * for a full refresh; 0x10 and 0x20 are set locally to pick the button colour.
 */
package com.peldetec.moduleorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

public class OrderActivityAddEvaluateBindingImpl extends OrderActivityAddEvaluateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Stores the toolbar, found by id, in slot 3; slots 0 to 2 hold the tagged root, list and
    // button.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_head, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final android.widget.Button mboundView2;

  public OrderActivityAddEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once into a four-slot array, which the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderActivityAddEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, for observing the model that setModel registers.
    super(bindingComponent, root, 1
        , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every binding by replacing the all-ones initial
    // flags with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough for a full refresh, because every mask in executeBindings that reads
        // model or activity data includes it (0x9, 0xa, 0xd).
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
    // Returns false for an unknown variable id so the caller can tell it was not applied.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel) variable);
    }
    else if (BR.addEvaluate == variableId) {
      setAddEvaluate((com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel Model) {
    // Moves observation at local field 0 from any previous model to this one, so the model's
    // property changes arrive through onFieldChange; a null model only drops the old registration.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setAddEvaluate(@Nullable com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateActivity AddEvaluate) {
    // The activity is not observed, so changes inside it reach the views only when this setter or
    // invalidateAll runs again.
    this.mAddEvaluate = AddEvaluate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.addEvaluate);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel Model, int fieldId) {
    // BR._all is treated like a new model (0x1). Only canInput gets its own bit; any other
    // property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.canInput) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets under the lock, so flags set by another thread during this pass are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateModel model = mModel;
    com.peldetec.moduleorder.ui.add_evaluate.AddEvaluateActivity addEvaluate = mAddEvaluate;
    com.peldetec.lib.adapter.BaseAdapter modelAddEvaluateAdapter = null;
    boolean canInput = false;
    android.view.View.OnClickListener addEvaluateOnInputListener = null;
    int modelCanInputViewColorBgPinkViewColorBgMoreGray = 0;
    int colorBgMoreGray = 0;
    int colorBgPink = 0;

    if ((dirtyFlags & 0xdL) != 0) {
        if (model != null) {
          // The adapter is read again only when the model itself or everything changed, not when
          // only canInput fired.
          if ((dirtyFlags & 0x9L) != 0) {
            // read model.AddEvaluateAdapter
            modelAddEvaluateAdapter = model.getAddEvaluateAdapter();
          }
          // read model.canInput
          canInput = model.isCanInput();
        }
    if((dirtyFlags & 0xdL) != 0) {
        // Example: canInput true with dirtyFlags 0x4 gives 0x24, so only the pink colour is read
        // and the button background becomes bg_pink. A null model leaves canInput false, which
        // selects bg_more_gray.
        if(canInput) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    }
    if ((dirtyFlags & 0xaL) != 0) {
                if (addEvaluate != null) {
                    // read addEvaluate::onInputListener
                    addEvaluateOnInputListener = addEvaluate.onInputListener();
                }
    }
    if ((dirtyFlags & 0x20L) != 0) {
            // read @color/bg_pink
            colorBgPink = com.peldetec.lib.R.color.bg_pink;
    }
    if ((dirtyFlags & 0x10L) != 0) {
            // read @color/bg_more_gray
            colorBgMoreGray = com.peldetec.lib.R.color.bg_more_gray;
    }
    if ((dirtyFlags & 0xdL) != 0) {
                // read model.canInput ? @color/bg_pink : @color/bg_more_gray
                modelCanInputViewColorBgPinkViewColorBgMoreGray = ((canInput) ? (colorBgPink) : (colorBgMoreGray));
    }
    if ((dirtyFlags & 0x9L) != 0) {
          // A null model binds a null adapter to the list.
          com.peldetec.lib.adapters.RecyclerViewAdapter.onBindAdapter(this.mboundView1, modelAddEvaluateAdapter);
    }
    if ((dirtyFlags & 0x8L) != 0) {
          // The layout manager depends on no variable, so it is set only on a full refresh.
          com.peldetec.lib.adapters.RecyclerViewAdapter.setLayoutManager(this.mboundView1, com.peldetec.lib.adapters.recyclerview.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xdL) != 0) {
          com.peldetec.lib.adapters.ViewAdapter.setBackgroundResource(this.mboundView2, modelCanInputViewColorBgPinkViewColorBgMoreGray);
    }
    if ((dirtyFlags & 0xaL) != 0) {
          // A null activity passes a null listener to the button.
          com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView2, addEvaluateOnInputListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
