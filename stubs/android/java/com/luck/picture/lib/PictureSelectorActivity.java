// Stand-in part of PictureSelector: a forum pick (isFormImg) asks the system picker, then answers as the library's crop screen does: cropped pictures under result code 4 as "com.yalantis.ucrop.cuts", anything else as the picker answered.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.model.CutInfo;

import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    private static final int RESULT_CUTS = 4;
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                // Unlike the library, which opens its own media grid, this stub hands picking to
                // the system picker built from the current config, and with no picker app it
                // finishes without setting a result.
                startActivityForResult(PictureSelectionModel.pickIntent(PictureSelectionConfig.current), PICK);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<CutInfo> cuts = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.getCutPath() != null) {
                    BitmapFactory.Options size = new BitmapFactory.Options();
                    size.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(media.getCutPath(), size);
                    cuts.add(new CutInfo(media.getRealPath(), media.getCutPath(), size.outWidth, size.outHeight));
                }
            }
        }
        if (cuts.isEmpty()) {
            setResult(resultCode, data);
        } else {
            setResult(RESULT_CUTS, new Intent().putParcelableArrayListExtra("com.yalantis.ucrop.cuts", cuts));
        }
        finish();
    }
}
