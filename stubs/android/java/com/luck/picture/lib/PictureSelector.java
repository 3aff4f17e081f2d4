// Stand-in for PictureSelector: picks through the system picker and turns its answer into local media copies (compressed or cropped as asked).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The style is ignored here, since the system picker has its own look; in the library it
     * styles the picker's screens.
     */
    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /** Plays a local video in whatever player the device has. */
    public void externalPictureVideo(String path) {
        // The library plays the video in its own player activity, whereas this stub hands it to
        // whatever app handles video.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /** The media the picker returned, as local copies; videos over the requested length are left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads back the list of LocalMedia that its own gallery put into the result
        // intent. This stub reads the content URIs the system picker returned and copies or
        // measures each one. It relies on the static context and config set by create and
        // forResult, so with none set it returns an empty list.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionConfig config = PictureSelectionConfig.current;
        for (Uri uri : uris) {
            if (result.size() >= Math.max(1, config.maxSelectNum)) {
                break;
            }
            try {
                LocalMedia media = toMedia(uri, config);
                if (media != null) {
                    result.add(media);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, PictureSelectionConfig config) throws IOException {
        boolean isFile = uri.getScheme() == null || "file".equals(uri.getScheme());
        String mime = isFile ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                : appContext.getContentResolver().getType(uri);
        File file = isFile ? new File(uri.getPath()) : copy(uri);
        String path = file.getAbsolutePath();
        if (mime != null && mime.startsWith("video")) {
            long duration = 0;
            int width = 0;
            int height = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                retriever.release();
            }
            // The library hides over-long videos in its gallery, whereas here they can be picked
            // and are only dropped now, so fewer items may come back than the user chose.
            if (config.videoMaxSecond > 0 && duration > config.videoMaxSecond * 1000L) {
                return null;
            }
            return new LocalMedia(isFile ? path : uri.toString(), path, isFile ? null : path, width, height, duration);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        LocalMedia media = new LocalMedia(isFile ? path : uri.toString(), path, isFile ? null : path, bounds.outWidth, bounds.outHeight, 0);
        if (config.crop) {
            media.setCutPath(crop(path, config));
        }
        if (config.compress) {
            media.setCompressPath(compress(media.getCutPath() != null ? media.getCutPath() : path));
        }
        return media;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static File copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        File out = new File(PictureFileUtils.getCacheDir(appContext), System.currentTimeMillis() + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out;
    }

    /** The centred part of the image with the requested aspect ratio (the whole image when none was asked). */
    private static String crop(String path, PictureSelectionConfig config) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            // For example, a 4000x3000 image with ratio 1:1 gives 4000*1 > 3000*1, so w becomes
            // 3000 and the cut starts at x = (4000 - 3000) / 2 = 500.
            if (w * config.aspectRatioY > h * config.aspectRatioX) {
                w = h * config.aspectRatioX / config.aspectRatioY;
            } else {
                h = w * config.aspectRatioY / config.aspectRatioX;
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return write(cut, "CUT_", 100);
    }

    /** A JPEG copy, scaled down by powers of two until its longer side is at most 1280 px. */
    private static String compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The library compresses through its bundled Luban. This stub only downsamples: for a
        // 4000x3000 image, 4000 > 1280 at sample 1 and 2000 > 1280 at sample 2, so sample becomes
        // 4 and the image decodes to about 1000x750 before being written as a quality-80 JPEG.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : write(bitmap, "CMP_", 80);
    }

    private static String write(Bitmap bitmap, String prefix, int quality) throws IOException {
        File out = new File(PictureFileUtils.getCacheDir(appContext), prefix + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return out.getAbsolutePath();
    }
}
