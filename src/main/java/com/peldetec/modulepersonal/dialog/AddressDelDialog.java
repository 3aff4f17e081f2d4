/*
 * Bottom sheet that asks the user to confirm or cancel deleting an address. onCreateDialog adds a
 * translucent status bar flag. onStart clears the material sheet container's background so only
 * the inflated layout's own background shows. onCreateView wires the two buttons, and a delete tap
 * calls the registered AddressClickListener and then closes the sheet.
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

public class AddressDelDialog extends BottomSheetDialogFragment {

    private TextView tvDelete, tvCanle;
    private AddressClickListener mListener;

    /**
     * 使dialog全屏
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The flag is only added on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container exists only once the dialog is started, which is why this runs in
        // onStart and not in onCreateView.
        View view = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed container is ignored; the layout is inflated with no parent.
        View contentView = View.inflate(getContext(), com.peldetec.modulepersonal.R.layout.dialog_address_del, null);
        tvDelete = (TextView) contentView.findViewById(com.peldetec.modulepersonal.R.id.tv_delete);
        tvCanle = (TextView) contentView.findViewById(com.peldetec.modulepersonal.R.id.tv_cancle);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // With no listener set, tapping delete does nothing and the sheet stays open.
                    if (mListener != null) {
                        mListener.onDelListener();
                        dismiss();
                    }
                }
            });
        }
        if (tvCanle != null) {
            tvCanle.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * The field is read at tap time, so the listener may be set before or after the view is
     * created.
     */
    public void setAddressClickListener(AddressClickListener listener) {
        this.mListener = listener;
    }

    public interface AddressClickListener {
        public void onDelListener();
    }
}
