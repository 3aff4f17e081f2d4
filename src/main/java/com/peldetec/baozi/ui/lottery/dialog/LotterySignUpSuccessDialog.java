/*
 * Shows a centred, content-sized confirmation dialog whose confirm button closes it and then calls
 * the registered callback. Create it with newInstance, register the callback with
 * setOnLotterySignUpCallback, and show it through a FragmentManager; the window is sized in
 * onStart, once the dialog exists. The callback lives in a plain field rather than in the
 * arguments. A dialog that the system recreates after a configuration change therefore has no
 * callback, and confirming it only dismisses it.
 */
package com.peldetec.baozi.ui.lottery.dialog;

import android.graphics.Color;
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

import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;

import java.util.Objects;

/**
 * Tells the user the lottery sign-up went through. Confirming dismisses it and notifies the callback.
 */
public class LotterySignUpSuccessDialog extends DialogFragment {

    /**
     * May stay null; the click handler checks it before calling.
     */
    private OnLotterySignUpCallback mOnLotterySignUpCallback;

    public static LotterySignUpSuccessDialog newInstance() {
        return new LotterySignUpSuccessDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_sign_up_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // dismiss runs before the callback, so the callback sees a dialog that is already
                // closing.
                dismiss();
                if (mOnLotterySignUpCallback != null) {
                    mOnLotterySignUpCallback.onConfirm();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull fails at once if there is no dialog, as when the fragment is added as a
        // plain embedded fragment.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent window background lets the layout's own shape show, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // setAttributes applies the wrap-content size and centre gravity to the window.
        window.setAttributes(layoutParams);
    }

    public void setOnLotterySignUpCallback(OnLotterySignUpCallback onLotterySignUpCallback) {
        this.mOnLotterySignUpCallback = onLotterySignUpCallback;
    }

    public interface OnLotterySignUpCallback {
        void onConfirm();
    }
}
