// Stand-in for the XXPermissions permission names.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    /**
     * Only two names here; the library defines many more.
     */
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
