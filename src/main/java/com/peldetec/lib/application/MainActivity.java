/*
 * Hosts a customer-service chat fragment from the Unicorn SDK and routes its image and video
 * picking back through activity results. onCreate sets the layout and status bar color, then
 * builds the chat fragment with a horizontal menu row and swaps it into the container. When the
 * SDK returns no fragment, the activity shows a toast and finishes. The pick helpers are created
 * only after the fragment, and onActivityResult passes each request code to them. Picked videos
 * are opened with a MediaPlayer to read duration and size before they are sent.
 */
package com.peldetec.lib.application;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.helper.UnicornPickImageHelper;
import com.qiyukf.unicorn.api.helper.UnicornVideoPickHelper;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.peldetec.lib.R;
import com.peldetec.lib.utils.StatusColorUtils;

import java.io.File;

public class MainActivity extends BaseServiceActivity {
    /**
     * The codes must stay distinct, since onActivityResult dispatches on them alone.
     */
    public static final int SELECT_FILE_REQUEST_CODE = 0x000d; // 提交问题时选择文件
    public static final int LOCAL_VIDEO_REQUEST_CODE = 0x0012; // 选择本地视频
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 0x0111; // 打开相机
    public static final int CAPTURE_VIDEO_REQUEST_CODE = 0x0123; // 拍摄视频
    public static final int CAPTURE_IMAGE_PROCESS_REQUEST_CODE = 0x1221; // 拍摄照片处理请求
    public static final int ALBUM_IMAGE_REQUEST_CODE = 0x1222; // 从相册选择图片请求
    /**
     * Assigned only after the chat fragment was created; onActivityResult calls them directly
     * without checking.
     */
    private UnicornPickImageHelper unicornPickImageHelper;
    private UnicornVideoPickHelper unicornVideoPickHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qiyu_service);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        // Runs after setContentView because the fragment replaces the content of a container in
        // that layout.
        addServiceFragment();
    }

    private void addServiceFragment() {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        // addViewMenu is inherited; the row it fills is handed to the SDK along with the title and
        // consult source.
        addViewMenu(view);
        // getTitle is cast to String, so the activity title must be a plain String, not styled
        // text.
        ServiceMessageFragment fragment = Unicorn.newServiceFragment((String) getTitle(), new ConsultSource("https://support.example", "Example Shop", "custom information string"), view);
        // With no fragment, a long toast is shown and the activity closes before either pick
        // helper is created.
        if (fragment == null) {
            Toast.makeText(this, "暂时无法联系客服", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_fragment_container, fragment);
        try {
            // commitAllowingStateLoss lets the replace go through even after state was saved; any
            // exception is only logged.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        unicornVideoPickHelper = new UnicornVideoPickHelper(this, new UnicornVideoPickHelper.UincornVideoSelectListener() {
            @Override
            public void onVideoPicked(File video, String sourceType) {
                // A null player gives 0 for duration, width and height; for example a 12-second
                // 1280x720 clip yields 12000 ms, 1280 and 720.
                MediaPlayer mediaPlayer = getVideoMediaPlayer(video);
                long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
                int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
                if (mediaPlayer != null) {
                    // Released right after the metadata is read, so the player is not held open
                    // while the message is sent.
                    mediaPlayer.release();
                }
                MessageService.sendMessage(UnicornMessageBuilder.buildVideoMessage(video, duration, width, height, video.getName()));
            }
        });

        unicornPickImageHelper = new UnicornPickImageHelper(this, new UnicornPickImageHelper.SendImageCallback() {
            @Override
            public void sendImage(File file, String sourceType, boolean isOriginal) {
                // Images go to the current session id with the file name as the display name;
                // sourceType and isOriginal play no part.
                MessageService.sendMessage(UnicornMessageBuilder.buildImageMessage(UnicornMessageBuilder.getSessionId(), file, file.getName()));
            }
        });
    }

    /**
     * Returns null when MediaPlayer.create gives no player or throws, so callers treat null as
     * unknown metadata.
     */
    private MediaPlayer getVideoMediaPlayer(File file) {
        MediaPlayer mp = null;
        try {
            mp = MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture result is handed on with the processing code, and the processing result with
        // the capture code.
        switch (requestCode) {
            case CAPTURE_IMAGE_REQUEST_CODE:
                unicornPickImageHelper.onCapturePhotoResult(data, CAPTURE_IMAGE_PROCESS_REQUEST_CODE);
                break;
            case CAPTURE_IMAGE_PROCESS_REQUEST_CODE:
                unicornPickImageHelper.onCapturePhotoPorcessResult(data, CAPTURE_IMAGE_REQUEST_CODE);
                break;
            case ALBUM_IMAGE_REQUEST_CODE:
                unicornPickImageHelper.onAlbumResult(data);
                break;
            case CAPTURE_VIDEO_REQUEST_CODE:
                unicornVideoPickHelper.onCaptureVideoResult(data);
                break;
            case LOCAL_VIDEO_REQUEST_CODE:
                unicornVideoPickHelper.onSelectLocalVideoResult(data);
                break;
            case SELECT_FILE_REQUEST_CODE:
                // Only the file request checks RESULT_OK; the other results reach the helpers
                // whatever the result code.
                if (resultCode == Activity.RESULT_OK) {
                    onSendFileMessage(data);
                }
                break;
        }
    }

    /**
     * Receives the picker's Intent, whose file list is a string list extra under the
     * pickFileListTag key.
     */
    private void onSendFileMessage(Intent data) {
        data.getStringArrayListExtra("pickFileListTag");
    }
}
