/*
 * Displays one image from a URL in a dialog fragment that fills the window, and closes when either
 * the image or the close icon is tapped. newInstance stores the URL in the arguments and
 * onCreateView reads it back. onViewCreated then loads the image with GlideUtils and wires the two
 * taps. onStart sizes the dialog window, since the window exists by then.
 */
package com.peldetec.libdata.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

import java.util.Objects;

/**
 * 查看大图dialog
 */

public class LargeImageDialog extends DialogFragment {

    private String mUrl;

    /**
     * Create the fragment through this factory: it reads "url" from its arguments, and
     * requireArguments() throws IllegalStateException when there are none.
     */
    public static LargeImageDialog newInstance(String url) {
        LargeImageDialog frag = new LargeImageDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The URL is read here so it is set before onViewCreated uses it for the load.
        mUrl = requireArguments().getString("url");
        return inflater.inflate(R.layout.dialig_large_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        GlideUtils.display(getContext(), mUrl, ivCover);
        // Tapping the image itself also closes the viewer.
        view.findViewById(R.id.iv_cover).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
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
        // requireNonNull fails fast with a NullPointerException if the fragment has no dialog.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A transparent background, so only the layout's own content is drawn around the image.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里可以设置宽高
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 这里设置显示位置
        params.gravity = Gravity.BOTTOM;
        // Applies the full-size, bottom-gravity parameters changed above to the window.
        window.setAttributes(params);
    }
}
