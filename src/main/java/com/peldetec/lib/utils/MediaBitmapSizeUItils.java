/*
 * Bitmap and media helpers: framing a video frame with a border, reading a media duration,
 * grabbing a video thumbnail and cropping a bitmap toward a target size. changBit is the only
 * caller of bitmapCombine; the other methods stand alone and take sizes in pixels.
 */
package com.peldetec.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public class MediaBitmapSizeUItils {
    public static Bitmap changBit(Bitmap bitmap, boolean isVideo, int width) {

        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        Bitmap bit = null;
        if (isVideo) {

            // Both axes are scaled to width, so the frame becomes a width-by-width square whatever
            // its aspect; e.g. 200x100 with width 120 scales by 0.6 and 1.2 to 120x120, and
            // bitmapCombine then grows it to 180x180.
            float size = width;
            Matrix matrix = new Matrix();
            // stretch both sides to the target size
            matrix.postScale(size / bitWidth, size / bitHeight);
            Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitWidth, bitHeight, matrix, true);
            int bitW = scaleBitmap.getWidth();
            int bitH = scaleBitmap.getHeight();
            bit = bitmapCombine(scaleBitmap, 30, 30, 0xffff0000);
        } else {
            // Non-video bitmaps come back as the same instance, not a copy.
            bit = bitmap;
        }
        return bit;
    }


    /**
     * Returns the duration metadata as text in milliseconds, or null when the source cannot be
     * read, since exceptions are swallowed.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                mmr.setDataSource(mUri);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception ex) {
        } finally {
            // Released in finally so the retriever is freed even when reading throws; release()
            // declares IOException from API 29 on.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }


    /**
     * Fills a larger canvas with color and draws bit inside it, leaving margin_l pixels left and
     * right and margin_t top and bottom; the offset expressions reduce to (margin_l, margin_t). A
     * null input gives null.
     */
    private static Bitmap bitmapCombine(Bitmap bit, int margin_l, int margin_t, int color) {

        if (bit == null) {
            return null;
        }
        int bitWidth = bit.getWidth();
        int bitHeight = bit.getHeight();

        int width = bitWidth + 2 * margin_l;
        int height = bitHeight + 2 * margin_t;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        Rect rect_bg = new Rect(0, 0, width, height);
        canvas.drawRect(rect_bg, paint);

        canvas.drawBitmap(bit, (width - bitWidth - 2 * margin_l) / 2 + margin_l, (height - bitHeight - 2 * margin_t) / 2 + margin_t, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }


    public static Bitmap getVideoThumbnail(String videoPath, int width, int height) {

        final int kind = 2;

        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);

        if (bitmap != null) {

            // extractThumbnail scales and center-crops to width by height, and
            // OPTIONS_RECYCLE_INPUT recycles the intermediate frame; a null frame skips this and
            // null is returned.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,

                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        }

        return bitmap;

    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {

        int w = bitmap == null ? 0 : bitmap.getWidth();

        int h = bitmap == null ? 0 : bitmap.getHeight();

        Bitmap newbmp = null;

        if (bitmap != null) {

            try {

                // Landscape: when narrower than width, keep the full width and take height rows,
                // starting at height/3 if the surplus height exceeds height/3; otherwise take
                // width columns two thirds into the surplus, e.g. w=900, width=300 crops x 400 to
                // 700.
                if (w > h) {
                    if (w < width) {
                        if (h - height > height / 3) {
                            newbmp = Bitmap.createBitmap(bitmap, 0, height / 3, w, height);
                        } else{
                            newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, height);
                        }
                    }else{
                        newbmp = Bitmap.createBitmap(bitmap, (w - width) * 2 / 3, 0, width, h);
                    }
                } else if (w <= h) {


                    // Portrait or square mirrors this: when shorter than height take width columns
                    // from width/3 or 0, else height rows two thirds into the surplus height.
                    if(h<height){
                        if ((w-width>width/3)) {
                            newbmp = Bitmap.createBitmap(bitmap, width / 3, 0, width, h);
                        }else{
                            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, h);
                        }
                    }else {
                        newbmp = Bitmap.createBitmap(bitmap, 0, (h - height) * 2 / 3, w, height);
                    }
                }

            } catch (Exception e) {

                // A crop outside the source bounds makes createBitmap throw; the trace is printed
                // and null returned, as for a null bitmap.
                e.printStackTrace();

            }

        }

        return newbmp;

    }
}
