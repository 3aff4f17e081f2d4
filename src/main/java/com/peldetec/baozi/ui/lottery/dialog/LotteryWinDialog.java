/*
 * Shows a centred popup announcing a lottery win, with a styled heading, a cover image and a
 * title, and lets the user close it or go on to share. newInstance puts the image URL and title
 * into the fragment arguments, onCreate reads them back into fields, and onViewCreated binds them
 * to the inflated layout. onStart then gives the dialog window a transparent background,
 * content-sized bounds and centre gravity. The share callback is set by the host through
 * setOnLotteryWinShareCallback and is held only in a field, not in the arguments.
 */
package com.peldetec.baozi.ui.lottery.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;

import java.util.Objects;

public class LotteryWinDialog extends DialogFragment {

    private String mUrl;
    private String mTitle;
    private OnLotteryWinShareCallback mOnLotteryWinShareCallback;

    /**
     * The values go into the arguments Bundle so the fragment can be rebuilt from it; the keys
     * "url" and "title" must match the ones read in onCreate.
     */
    public static LotteryWinDialog newInstance(String url, String title) {
        LotteryWinDialog dialog = new LotteryWinDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the plain constructor is used, both fields stay null
        // and are passed on as null to the image loader and the title view.
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            mTitle = getArguments().getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_win, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvShare = view.findViewById(R.id.tv_share);

        // Builds a single two-line styled text: the tip line in 10dp type, then the title in 24dp
        // bold. Each setFontSize or setBold call styles the segment appended just before it, and
        // the true flag means dp units.
        tvDesc.setText(new SpanUtils().appendLine(getString(R.string.lottery_record_win_tip))
                .setFontSize(10, true)
                .append(getString(R.string.lottery_record_win_title))
                .setFontSize(24, true)
                .setBold()
                .create());
        GlideUtils.display(requireContext(), mUrl, ivCover);
        tvTitle.setText(mTitle);
        view.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
        tvShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The dialog is dismissed first, then the optional callback runs, so the host's
                // share flow starts with the popup already closed; with no callback set, the
                // button only closes the dialog.
                dismiss();
                if (mOnLotteryWinShareCallback != null){
                    mOnLotteryWinShareCallback.onLotteryWinShare();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the fragment has no dialog. The window is adjusted here, once
        // the dialog exists, and again on every start.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        //background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //size
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //position
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setOnLotteryWinShareCallback(OnLotteryWinShareCallback onLotteryWinShareCallback) {
        this.mOnLotteryWinShareCallback = onLotteryWinShareCallback;
    }

    public interface OnLotteryWinShareCallback {
        void onLotteryWinShare();
    }



}
