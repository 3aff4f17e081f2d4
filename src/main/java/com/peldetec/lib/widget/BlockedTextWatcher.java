package com.peldetec.lib.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports (old text, new text) once per change, and not again for a change the
 * callback itself makes (e.g. setText inside onTextChanged).
 */
public abstract class BlockedTextWatcher implements TextWatcher {

    private String mOld = "";
    private boolean mBlocked;

    public abstract void onTextChanged(String old, String now);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!mBlocked) {
            mOld = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mBlocked) {
            return;
        }
        mBlocked = true;
        try {
            onTextChanged(mOld, s.toString());
        } finally {
            mBlocked = false;
        }
    }
}
