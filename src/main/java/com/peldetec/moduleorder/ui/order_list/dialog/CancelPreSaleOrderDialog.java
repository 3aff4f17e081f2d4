/*
 * Dialog that asks the user to confirm cancelling a pre-sale order. The cancel button only closes
 * it. The confirm button calls the registered OnConfirmPreSaleCallback, if there is one, and then
 * closes. onStart resizes the window each time the dialog starts: transparent background, fixed
 * width, height that wraps the content, centred on screen.
 */
package com.peldetec.moduleorder.ui.order_list.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.moduleorder.R;

import java.util.Objects;

public class CancelPreSaleOrderDialog extends DialogFragment {

    /**
     * The arguments bundle is empty, since the dialog takes no parameters.
     */
    public static CancelPreSaleOrderDialog newInstance() {
        CancelPreSaleOrderDialog dialogFragment = new CancelPreSaleOrderDialog();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cancel_pre_sale_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no callback set, confirm just closes the dialog.
                if (mOnConfirmPreSaleCallback != null) {
                    mOnConfirmPreSaleCallback.onConfirmCancelPreSaleOrder();
                }
                // Dismiss comes after the callback, so the callback runs while the fragment is
                // still attached.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Throws NullPointerException if the fragment has no dialog, instead of failing later on
        // getWindow.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A fully transparent background lets the layout's own background show, in place of the
        // default window frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the dp230 dimension resource converted to pixels, and the height follows the
        // content.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp230);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Set only through the setter below and never stored in the arguments, so a fragment created
     * any other way has no callback.
     */
    private OnConfirmPreSaleCallback mOnConfirmPreSaleCallback;

    public void setOnConfirmPreSaleCallback(OnConfirmPreSaleCallback onConfirmPreSaleCallback) {
        mOnConfirmPreSaleCallback = onConfirmPreSaleCallback;
    }

    public interface OnConfirmPreSaleCallback {

        void onConfirmCancelPreSaleOrder();
    }
}
