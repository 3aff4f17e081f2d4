/*
 * Blurs the activity behind the dialog. In onStart it renders the decor view into a downscaled
 * bitmap, blurs it on the main thread, and adds it as a full-size ImageView on top of the decor's
 * children. The mBlurredView check keeps a later onStart from adding a second layer. onDismiss and
 * onDestroyView both remove the layer, whichever runs first. Subclasses change the downscale, the
 * radius and dimming by overriding the protected hooks.
 */
package com.peldetec.lib.widget.BlurDialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Dialog fragment that, while shown, lays a blurred (and optionally dimmed) picture of the
 * activity's screen behind itself. Subclasses tune it through the protected hooks.
 */
public class BlurDialogFragment extends DialogFragment {

    /**
     * The half-width of the blur window, in pixels of the downscaled bitmap; at factor 4, radius 8
     * reaches about 32 screen pixels to each side.
     */
    private static final int BLUR_RADIUS = 8;
    private ImageView mBlurredView;

    protected boolean isDebugEnable() {
        return false;
    }

    protected boolean isActionBarBlurred() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected float getDownScaleFactor() {
        return 4f;
    }

    protected int getBlurRadius() {
        return BLUR_RADIUS;
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (mBlurredView == null && activity != null) {
            // The blurred view is added to the activity's own decor, above its content; the
            // dialog's separate window stays on top of it.
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            Bitmap blurred = blur(decor);
            if (blurred != null) {
                mBlurredView = new ImageView(activity);
                mBlurredView.setScaleType(ImageView.ScaleType.FIT_XY);
                mBlurredView.setImageBitmap(blurred);
                decor.addView(mBlurredView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlur();
    }

    @Override
    public void onDestroyView() {
        removeBlur();
        super.onDestroyView();
    }

    private void removeBlur() {
        // Checking the parent lets removal work when the view is already detached, and clearing
        // the field lets the next onStart build a fresh blur.
        if (mBlurredView != null && mBlurredView.getParent() != null) {
            ((ViewGroup) mBlurredView.getParent()).removeView(mBlurredView);
        }
        mBlurredView = null;
    }

    /** Draws the screen at 1/getDownScaleFactor() size, box-blurs it and dims it when asked. */
    private Bitmap blur(View decor) {
        // Factors below 1 are raised to 1, so the bitmap is never larger than the screen; a
        // 1080x1920 decor at factor 4 gives 270x480.
        float factor = Math.max(1f, getDownScaleFactor());
        int w = (int) (decor.getWidth() / factor);
        int h = (int) (decor.getHeight() / factor);
        // A decor that has not been laid out yet has zero size; then no blur is made and onStart
        // adds nothing.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets decor.draw paint the whole screen into the smaller bitmap.
        canvas.scale(1f / factor, 1f / factor);
        decor.draw(canvas);
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // Two one-dimensional passes, rows then columns, give a square box blur for much less work
        // than a two-dimensional window.
        boxBlur(px, w, h, true, getBlurRadius());
        boxBlur(px, w, h, false, getBlurRadius());
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        if (isDimmingEnable()) {
            Paint dim = new Paint();
            // Black at alpha 100 of 255, drawn over the blurred pixels.
            dim.setColor(Color.argb(100, 0, 0, 0));
            new Canvas(bitmap).drawRect(0, 0, w, h, dim);
        }
        return bitmap;
    }

    /**
     * Averages each pixel with up to radius neighbours on each side along one axis. Windows are
     * cut at the edges, so n shrinks there: with radius 8, i = 0 averages 9 pixels, and a pixel
     * mid-line averages 17.
     */
    private static void boxBlur(int[] px, int w, int h, boolean horizontal, int radius) {
        int[] out = new int[px.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Alpha is forced to opaque, whatever the source alpha was.
                out[horizontal ? line * w + i : i * w + line] = 0xff000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        // Results are written to a separate array so that each window reads only unblurred input;
        // copying them back lets the second pass work on the first pass's output.
        System.arraycopy(out, 0, px, 0, px.length);
    }
}
