/*
 * Binds a nickname-editing screen to one variable, a ChangeNicknameActivity. Its nickname text
 * goes into the EditText and its save listener goes onto a TextView, and an inverse listener
 * writes what the user types back through setNickname. Setters and invalidateAll record work as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set: bit 0x1 means the variable
 * changed, and 0x2 means a full rebind.
 */
package com.peldetec.modulepersonal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

public class PersonalActivityChangeNicknameBindingImpl extends PersonalActivityChangeNicknameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar gets an id-based slot, index 3; slots 0 to 2 hold the root, the
        // EditText and the save TextView, which carry bindings.
        sViewsWithIds.put(R.id.toolbar_head, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Two-way half of the text binding: on each EditText change it reads the text as a String and
     * hands it to setNickname on the current variable; with no variable set, the typed text is
     * dropped.
     */
    private InverseBindingListener etNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nickname.nickname
            //         is nickname.setNickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            // localize variables for thread safety
            // nickname != null
            boolean nicknameJavaLangObjectNull = false;
            // nickname
            com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity nickname = mNickname;



            // nickname != null
            nicknameJavaLangObjectNull = (nickname) != (null);
            if (nicknameJavaLangObjectNull) {
                // nickname.nickname = (callbackArg_0)
                nickname.setNickname(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starts with every bit set, so the first executeBindings applies the text, the click listener
     * and the text watcher.
     */
    private long mDirtyFlags = -1L;
    public PersonalActivityChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of binding slots, indices 0 to 3, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalActivityChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.peldetec.lib.widget.toolbar.SimpleToolBar) bindings[3]
            );
        this.etNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x2 falls in every mask in
                // executeBindings, so all bindings run again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nickname == variableId) {
            setNickname((com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNickname(@Nullable com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity Nickname) {
        // Only the reference is stored; later changes inside the activity reach the views only
        // through another set or invalidateAll.
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nickname);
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
        java.lang.String javaLangStringNickname = null;
        com.peldetec.modulepersonal.ui.account_manager.ChangeNicknameActivity nickname = mNickname;
        android.view.View.OnClickListener nicknameOnSaveNicknameListener = null;

        // Mask 0x3 covers a new variable or a full rebind. For example, setNickname alone leaves
        // the flags at 0x1, which passes here but fails the 0x2 check, so the watcher is not
        // reinstalled.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null variable leaves text and listener null, clearing both views.
                if (nickname != null) {
                    // read nickname.nickname
                    javaLangStringNickname = nickname.getNickname();
                    // read nickname.onSaveNicknameListener
                    nicknameOnSaveNicknameListener = nickname.getOnSaveNicknameListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, javaLangStringNickname);
            com.peldetec.lib.adapters.ViewAdapter.setClickListener(this.mboundView2, nicknameOnSaveNicknameListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full rebind, since the listener object never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNicknameandroidTextAttrChanged);
        }
    }
}
