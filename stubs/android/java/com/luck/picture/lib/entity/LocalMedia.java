// Stand-in for PictureSelector's picked media item.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String androidQToPath;
    private final int width;
    private final int height;
    private final long duration;
    private String compressPath;
    private String cutPath;

    public LocalMedia(String path, String realPath, String androidQToPath, int width, int height, long duration) {
        this.path = path;
        this.realPath = realPath;
        this.androidQToPath = androidQToPath;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Here this only reports whether a compress path is set, while the library keeps a separate
     * compressed flag that setCompressed changes.
     */
    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
