// Stand-in for PictureSelector's media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int ALL = 0;
    private static final int IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }
}
