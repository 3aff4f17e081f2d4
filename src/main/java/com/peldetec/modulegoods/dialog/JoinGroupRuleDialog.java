/*
 * Shows one remote image in a full-width dialog pinned to the bottom of the screen, with a close
 * button that dismisses it. The image URL goes from newInstance into the fragment arguments under
 * the key "img", is read back in onCreate, and is loaded by Glide once the view exists in
 * onViewCreated. onStart then reshapes the dialog window each time the fragment starts.
 */
package com.peldetec.modulegoods.dialog;

import android.app.Dialog;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulegoods.R;

import java.util.Objects;

public class JoinGroupRuleDialog extends DialogFragment {
    private TextView mTvTitle;
    private ImageView mIvCover;
    private String mImgUrl;

    /**
     * Build the dialog through this method so the URL is kept in the arguments bundle and survives
     * fragment recreation; a bare constructor leaves mImgUrl null.
     */
    public static JoinGroupRuleDialog newInstance(String imgUrl) {
        JoinGroupRuleDialog dialog = new JoinGroupRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("img", imgUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment was not built by newInstance, and mImgUrl
        // then stays null.
        if (getArguments() != null) {
            mImgUrl = getArguments().getString("img");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_join_group_rule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvCover = view.findViewById(R.id.iv_cover);
        // Images are cached on disk in every form and decoded in full 32-bit color.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL )
                .format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(requireContext())
                .setDefaultRequestOptions(options)
                .load(mImgUrl)
                .into(mIvCover);
        view.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog, because the window setup below needs one.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A color value of 0 is fully transparent, so only the inflated layout draws a background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the screen width, is as
        // tall as its content and sits on the bottom edge.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }
}
