// Stand-in part of PictureSelector: the options of the last pick request, which shape its result.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    public static PictureSelectionConfig current = new PictureSelectionConfig(PictureMimeType.ofImage());

    public final int mimeType;
    public int selectionMode = PictureConfig.SINGLE;
    public int maxSelectNum = 1;
    public boolean compress;
    public boolean crop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int videoMaxSecond;
    public boolean formImg;

    public PictureSelectionConfig(int mimeType) {
        this.mimeType = mimeType;
    }
}
