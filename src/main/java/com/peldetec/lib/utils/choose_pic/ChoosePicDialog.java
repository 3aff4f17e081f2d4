/*
 * Builds its bottom sheet in code, starts the camera or a content picker from it, and turns the
 * result into cache-file paths in onActivityResult. The Builder copies the listener, the max count
 * and the compress flag into the new instance's fields. A camera result is saved from the Bitmap
 * in the result's "data" extra. Album results are gathered from ClipData or the single data Uri,
 * capped at mChooseMax, and each one is copied or downscaled. The listener fires only when there
 * is at least one path, and the sheet dismisses after any OK result.
 */
package com.peldetec.lib.utils.choose_pic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldetec.lib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet offering "take a photo" or "choose from album". The chosen pictures (at most
 * chooseMax) are copied to files in the app cache, shrunk to MAX_SIDE px first when compress is
 * on, and their paths handed to the listener.
 */
public class ChoosePicDialog extends DialogFragment {

    /**
     * Request codes that tell the camera result from the album result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 601;
    private static final int REQUEST_ALBUM = 602;
    /**
     * Longest side, in pixels, that a compressed album picture may keep; copy() halves by powers
     * of two until the picture fits.
     */
    private static final int MAX_SIDE = 1280;

    private OnChoosePicListener mListener;
    /**
     * Set only through the Builder, which keeps it at 1 or more; above 1 the album intent asks for
     * multiple selection.
     */
    private int mChooseMax = 1;
    private boolean mCompress;

    public interface OnChoosePicListener {
        void onChoose(List<String> paths);
    }

    public static class Builder {
        private final OnChoosePicListener mListener;
        private int mChooseMax = 1;
        private boolean mCompress;

        public Builder(OnChoosePicListener listener) {
            mListener = listener;
        }

        public Builder setChooseMax(int chooseMax) {
            // Values below 1, including 0 and negatives, become 1, so setChooseMax(0) gives a
            // single-pick dialog.
            mChooseMax = Math.max(1, chooseMax);
            return this;
        }

        public Builder setCompress(boolean compress) {
            mCompress = compress;
            return this;
        }

        // Pictures are handed back uncropped; the callers all ask for no crop.
        public Builder setNeedCrop(boolean needCrop) {
            return this;
        }

        public ChoosePicDialog create() {
            ChoosePicDialog dialog = new ChoosePicDialog();
            dialog.mListener = mListener;
            dialog.mChooseMax = mChooseMax;
            dialog.mCompress = mCompress;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(R.string.lib_choose_pic_camera, v -> startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)));
        root.addView(item(R.string.lib_choose_pic_album, v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // EXTRA_ALLOW_MULTIPLE is only a request to the picker; the loop in onActivityResult
            // still cuts the list to mChooseMax.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mChooseMax > 1);
            startActivityForResult(intent, REQUEST_ALBUM);
        }));
        root.addView(item(R.string.lib_cancel, v -> dismiss()));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown without a dialog, and then the bottom,
        // full-width placement is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(int text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        // 14dp converted to pixels, e.g. 42 px at density 3.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no Intent return here without dismissing, so the
        // sheet stays up for another try.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        try {
            // The camera intent is given no output Uri, so its picture is read from the "data"
            // extra as a Bitmap; if that extra holds no Bitmap, no path is added.
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                paths.add(save((Bitmap) data.getExtras().get("data")));
            } else if (requestCode == REQUEST_ALBUM) {
                List<Uri> uris = new ArrayList<>();
                // A multi-select picker answers with ClipData and a single pick with getData();
                // when both are present, ClipData is used.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size() && i < mChooseMax; i++) {
                    paths.add(copy(uris.get(i)));
                }
            }
        } catch (Exception e) {
            // Any failure stops further copying, but the paths already added are still delivered
            // below.
            e.printStackTrace();
        }
        if (!paths.isEmpty() && mListener != null) {
            mListener.onChoose(paths);
        }
        // dismissAllowingStateLoss does not throw if the result arrives after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    private File newFile() {
        // nanoTime gives each saved picture a different name, even when several are saved in one
        // result.
        return new File(requireContext().getCacheDir(), "pic_" + System.nanoTime() + ".jpg");
    }

    private String save(Bitmap bitmap) throws Exception {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 80 when compressing and 100 otherwise; camera bitmaps get this quality
            // change but are not downscaled.
            bitmap.compress(Bitmap.CompressFormat.JPEG, mCompress ? 80 : 100, out);
        }
        return file.getAbsolutePath();
    }

    private String copy(Uri uri) throws Exception {
        if (mCompress) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only decode reads the size without allocating pixels. The sample size
            // then doubles while the longest side divided by it is still above MAX_SIDE. For
            // 4000x3000: 4000/1 and 4000/2 are too large, 4000/4 = 1000 fits, so inSampleSize ends
            // at 4.
            options.inJustDecodeBounds = true;
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The stream is opened again because the bounds decode has already read the first one.
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                // If the full decode gives no bitmap, control falls through to the raw byte copy
                // below, so the picture is kept uncompressed.
                if (bitmap != null) {
                    return save(bitmap);
                }
            }
        }
        File file = newFile();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // With a null stream from the resolver, the loop never runs, and the returned path
            // points to an empty file.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
