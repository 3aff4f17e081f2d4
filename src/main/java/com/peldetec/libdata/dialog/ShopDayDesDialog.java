/*
 * Shows a title and a list of lines as a platform AlertDialog inside a DialogFragment.
 * setShareBean has to be called before the fragment creates its dialog, because onCreateDialog
 * reads the two stored fields at that moment.
 */
package com.peldetec.libdata.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.peldetec.libdata.R;

import java.util.List;

/**
 * A titled list of rules (member day rules, why a goods item can't be bought).
 */
public class ShopDayDesDialog extends DialogFragment {
    private String mTitle;
    private List<String> mContent;

    public void setShareBean(String title, List<String> content) {
        mTitle = title;
        mContent = content;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(mTitle)
                .setMessage(mContent == null ? "" : TextUtils.join("\n", mContent))
                .setPositiveButton(R.string.dialog_sure, null)
                .create();
    }
}
