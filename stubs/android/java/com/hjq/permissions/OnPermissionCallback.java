// Stand-in for the XXPermissions result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** granted: the permissions granted; all: whether every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: some of them were denied for good (the system will not ask again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
