// Stand-in for PictureSelector's request builder: keeps the options that shape the result and opens the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final Activity activity;
    private final PictureSelectionConfig config;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.config = new PictureSelectionConfig(mimeType);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    /**
     * The system picker cannot cap how many items are picked. Items past this number are dropped
     * when obtainMultipleResult reads the result, whereas the library's own gallery stops the user
     * from selecting more.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        config.compress = compress;
        return this;
    }

    /**
     * No crop screen is shown here: after picking, the centred part with the requested aspect
     * ratio is cut out. The library instead opens its crop screen for the user.
     */
    public PictureSelectionModel enableCrop(boolean crop) {
        config.crop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        config.videoMaxSecond = seconds;
        return this;
    }

    // The options below shape the picker's own screens; the system picker used here has its own.

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    /** A forum picture pick: pictures come back cropped under result code 4 (see PictureSelectorActivity). */
    public PictureSelectionModel isFormImg(boolean formImg) {
        config.formImg = formImg;
        return this;
    }

    /**
     * Ignored here; in the library it limits how long its in-app camera records.
     */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** Opens the system picker (through PictureSelectorActivity for a forum pick); the answer comes to the host's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        PictureSelectionConfig.current = config;
        Intent intent = config.formImg ? new Intent(activity, PictureSelectorActivity.class) : pickIntent(config);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    static Intent pickIntent(PictureSelectionConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (config.mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode != PictureConfig.SINGLE && config.maxSelectNum > 1);
    }
}
