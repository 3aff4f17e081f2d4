/*
 * Bottom sheet offering three currency actions. The first two forward to a CurrencyClickListener
 * and the third only dismisses. As in the other sheets, onCreateDialog sets a translucent status
 * bar, and onStart makes the material container transparent once the dialog exists. onCreateView
 * inflates bottom_sheet_dialog and attaches an OnMultiClickListener to each of the three text
 * views. The listener is read when a tap happens, so it can be registered any time before the user
 * taps.
 */
package com.peldetec.modulepersonal.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

public class CurrencyTypeDialog extends BottomSheetDialogFragment {


    private TextView tvOne, tvTwo, tvThree;

    private CurrencyClickListener mListener;

    /**
     * 使dialog全屏
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The translucent status flag is applied only from KitKat onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart because the design_bottom_sheet view belongs to the dialog
        // window, which exists only after the dialog starts.
        View view = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), com.peldetec.modulepersonal.R.layout.bottom_sheet_dialog, null);
        tvOne = (TextView) contentView.findViewById(com.peldetec.modulepersonal.R.id.tv_one);
        tvTwo = (TextView) contentView.findViewById(com.peldetec.modulepersonal.R.id.tv_two);
        tvThree = (TextView) contentView.findViewById(com.peldetec.modulepersonal.R.id.tv_three);
        // Each view is null-checked, so a layout missing one of these ids simply leaves that
        // action unwired.
        if (tvOne != null) {
            tvOne.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Without a listener the first option neither reports nor dismisses, so the
                    // sheet stays open.
                    if (mListener != null) {
                        mListener.onDrawListener();
                        dismiss();
                    }
                }
            });
        }
        if (tvTwo != null) {
            tvTwo.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The second option calls onExchangeListener and then closes the sheet, but
                    // only when a listener is set.
                    if (mListener != null) {
                        mListener.onExchangeListener();
                        dismiss();
                    }
                }
            });
        }
        if (tvThree != null) {
            tvThree.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The third option dismisses whether or not a listener is set.
                    dismiss();
                }
            });
        }

        return contentView;
    }

    /**
     * Replaces any earlier listener, and only the most recent one is called.
     */
    public void setCurrencyClickListener(CurrencyClickListener listener) {
        this.mListener = listener;
    }

    public interface CurrencyClickListener {
        public void onDrawListener();
        public void onExchangeListener();
    }
}
