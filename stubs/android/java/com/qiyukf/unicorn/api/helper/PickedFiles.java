// Stand-in helper for the Qiyu pick helpers: turns a picker or camera result into local files.
package com.qiyukf.unicorn.api.helper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class PickedFiles {
    private PickedFiles() {
    }

    /** The files a result carries: its Uri(s), copied into the cache when not plain files, or a camera thumbnail. */
    static List<File> from(Context context, Intent data) {
        List<File> files = new ArrayList<>();
        if (data == null) {
            return files;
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
        File dir = new File(context.getCacheDir(), "unicorn");
        dir.mkdirs();
        try {
            for (Uri uri : uris) {
                if ("file".equals(uri.getScheme())) {
                    files.add(new File(uri.getPath()));
                    continue;
                }
                String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
                File out = new File(dir, System.currentTimeMillis() + "_" + name);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (in != null && (n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                files.add(out);
            }
            Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumb instanceof Bitmap) {
                File out = new File(dir, System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                files.add(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }
}
