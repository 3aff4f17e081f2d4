/*
 * A centred dialog fragment inviting the user to join a group purchase, showing the inviter's name
 * and avatar. When a positive time is given, it also runs a one-second countdown that closes the
 * dialog at zero. Values travel through the fragment arguments set in newInstance and are read
 * back in onCreateView, and the timer is cancelled in onDestroyView. The join button calls the
 * optional callback and then closes the dialog.
 */
package com.peldetec.modulegoods.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulegoods.R;

import java.util.Objects;
import java.util.TimeZone;

/**
 * 描述 ： 拼团的dialog
 */
public class JoinGroupDialog extends DialogFragment {

    private String mName;
    private String mAvatar;
    private int mTime = 0;
    private String mLanguageType;

    private OnDialogCallback mOnDialogCallback;

    /**
     * The values go into arguments rather than fields, so a fragment recreated by the system can
     * read them again; time is in seconds.
     */
    public static JoinGroupDialog newInstance(String name, String avatar, int time) {
        JoinGroupDialog fragment = new JoinGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("avatar", avatar);
        bundle.putInt("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CountDownTimer mCountDownTimer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mName = requireArguments().getString("name");
        mAvatar = requireArguments().getString("avatar");
        // A missing time reads as 0, which skips the countdown.
        mTime = requireArguments().getInt("time", 0);
        return inflater.inflate(R.layout.dialig_join_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The language type picks the countdown text: empty or "zh" gives Chinese, and anything
        // else gives English.
        mLanguageType = GlobalUtils.getLanguageType();
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCountDownTimer = view.findViewById(R.id.tv_count_down);
        ImageView ivAvatarSelf = view.findViewById(R.id.iv_avatar_self);
        final TextView tvJoinGroup = view.findViewById(R.id.tv_join_group);
        tvTitle.setText(getString(R.string.join_group_someone,mName));
        GlideUtils.display(requireContext(), mAvatar, ivAvatarSelf);
        if (mTime > 0) {
            // Seconds become milliseconds, e.g. 90 gives 90000 ms, with a tick each second.
            mCountDownTimer = new CountDownTimer(mTime * 1000L, 1000) {
                @Override
                public void onTick(long l) {
                    // The default zone's raw offset is taken off the remaining time before
                    // formatting; in a zone at UTC+8 that is 28,800,000 ms.
                    String time = DataUtils.getTimeByInt(l - TimeZone.getDefault().getRawOffset());
                    if (TextUtils.isEmpty(mLanguageType) || "zh".equals(mLanguageType)) {
                        // The Chinese text shows the remaining spot count, always "1" here, in the
                        // color_E2333C colour.
                        tvCountDownTimer.setText(new SpanUtils().append("仅剩下")
                                .append("1").setForegroundColor(ColorUtils.getColor(R.color.color_E2333C))
                                .append("个名额，" + time + "后结束")
                                .create());
                    } else {
                        tvCountDownTimer.setText("The last group spot left . End by " + time);
                    }
                }

                @Override
                public void onFinish() {
                    // The dialog closes itself when the countdown reaches zero, also when that
                    // happens in the background after the host has saved its state.
                    dismissAllowingStateLoss();
                }
            };
            mCountDownTimer.start();
        }
        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        tvJoinGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback is held only in a field, not in the arguments, so a recreated
                // dialog has none until setOnDialogCallback is called again. The dialog closes
                // either way.
                if (mOnDialogCallback != null) {
                    mOnDialogCallback.onDialog();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, when the dialog window exists: a transparent
        // background, content-wrapped size and centred placement.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to the text view after the views are gone, and
        // nulling the field lets a later view start a new timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    public void setOnDialogCallback(OnDialogCallback onDialogCallback) {
        mOnDialogCallback = onDialogCallback;
    }

    public interface OnDialogCallback {
        void onDialog();
    }
}
