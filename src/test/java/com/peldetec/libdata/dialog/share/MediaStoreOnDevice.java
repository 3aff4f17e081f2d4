/*
 * Stands in for the device media store by registering itself under MediaStore.AUTHORITY when
 * install is called. insert hands out increasing row ids and links each row URI to a
 * cache-directory file through the shadow resolver's output-stream supplier, so code that writes
 * to that URI produces a real file. update, query, delete and getType return fixed answers without
 * looking at their arguments.
 */
package com.peldetec.libdata.dialog.share;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The media store a device has and the host lacks: images saved from a share card (MediaStore.Images.Media.insertImage)
 * are kept as files, one per row.
 */
public class MediaStoreOnDevice extends ContentProvider {
    /**
     * Ids start at 1 for each provider instance and are never reused, so each insert gets its own
     * file.
     */
    private long nextId = 1;

    public static void install() {
        // Must run before the code under test inserts, or its resolver calls will not reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Appends the next id to the given URI, so the first insert returns that URI with /1 and
        // writes to media-1.
        Uri row = ContentUris.withAppendedId(uri, nextId++);
        File file = new File(getContext().getCacheDir(), "media-" + row.getLastPathSegment());
        // Each open creates a new FileOutputStream on the same file, which truncates whatever was
        // written before.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row updated whatever the arguments are.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns an empty cursor with the requested columns, or only _id when none are given.
        return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports that nothing was deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as a JPEG image.
        return "image/jpeg";
    }
}
