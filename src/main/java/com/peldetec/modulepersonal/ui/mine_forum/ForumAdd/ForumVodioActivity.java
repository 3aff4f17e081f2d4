/*
 * Prepares a video forum post. It reads the video named in the launching intent, picks a portrait,
 * square or landscape cover shape from its rotation-corrected size, and saves a scaled early frame
 * as the cover file. Buttons open other screens through ARouter to choose a different cover, a
 * topic and people to mention, and their answers arrive in onActivityResult, keyed by result code.
 * On commit, videoCompress writes a low-quality copy to the Downloads folder, then checkData
 * uploads the cover, then the video, and hands the collected fields to the presenter. The fields
 * filename, topic_id, select_id, isCus and destPath carry state between these steps.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.vincent.videocompressor.VideoCompress;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FileUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.MediaBitmapSizeUItils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.ScreenUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.LoadingCompressorDialog;
import com.peldetec.lib.widget.LoadingVideoDialog;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.Contact;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.databean.TagCommitInfo;
import com.peldetec.libdata.databean.TagModel;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ForumVodioActivity extends BaseActivity<ForumPresenter> implements ForumContract.View, ForumContentAdapte.ForumListener {


    private SimpleToolBar toolbar;
    private RCImageView iv_player;
    private EditText et_title;
    private EditText et_content;
    private TextView tv_forum_topic;
    private RelativeLayout rl_add_topic;
    private TextView tv_title_num;
    private ImageView iv_vdio_play;
    private TextView tv_form_fans;
    private TextView tv_commit;
    private FrameLayout fl_content;
    private LinearLayout ll_add_img;
    private TextView tv_video_play;
    private TextView tv_video_change;
    private RelativeLayout rl_add_people;

    private LoadingVideoDialog loadingDialog;
    private NetRequest mNetRequest;
    /**
     * Starts empty, so no topic_id parameter is sent until a topic comes back with result code
     * 101.
     */
    private String topic_id = "";
    private String topic_content;
    /**
     * The video to post; rotation is read from it, and it is the upload used when compression
     * fails.
     */
    private String media_path;
    /**
     * Optional second path; when present it supplies the cover frame and the preview playback
     * instead of media_path.
     */
    private String media_q_path;
    /**
     * Raw size from the intent, before rotation is applied.
     */
    private int media_width;
    private int media_height;
    /**
     * Cover height in pixels for minWith: 1.333, 1 or 0.75 times the width, depending on imgType.
     */
    private int media_img_height;
    private long media_duration;
    /**
     * Cleared on every cover upload, so pic_list always holds exactly one entry.
     */
    private List<TagCommitInfo> mContentData = new ArrayList<>();
    /**
     * Nothing in this class adds to it, so the cover entry is sent with an empty tag list.
     */
    private List<TagModel> mTagData = new ArrayList<>();
    private String filename;//封面图
    /**
     * Comma-joined customer ids of the people to mention; null until a pick comes back with result
     * code 103.
     */
    private String select_id;
    /**
     * Filled in initData; they choose imgType and size the cover upload.
     */
    private int minWith;
    private int maxHeight;
    /**
     * Set once compression has succeeded; later commits reuse destPath instead of compressing
     * again.
     */
    private boolean isCus;
    /**
     * Cover-picker position; sent to the picker and refreshed from its result.
     */
    private int bar_progress;
    private int currentTime;
    /**
     * Public Downloads directory, where compressed copies are written.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * 1 portrait, 2 square, 3 landscape; sent as the type of the cover entry.
     */
    private int imgType;
    private float proportion;
    /**
     * Path of the compressed copy, set when a compression starts.
     */
    private String destPath;


    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_vodio;
    }


    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        iv_player = findViewById(R.id.iv_player);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        tv_forum_topic = findViewById(R.id.tv_forum_topic);
        rl_add_topic = findViewById(R.id.rl_add_topic);
        tv_title_num = findViewById(R.id.tv_title_num);
        iv_vdio_play = findViewById(R.id.iv_vdio_play);
        tv_form_fans = findViewById(R.id.tv_form_fans);
        tv_commit = findViewById(R.id.tv_commit);
        fl_content = findViewById(R.id.fl_content);
        ll_add_img = findViewById(R.id.ll_add_img);
        tv_video_play = findViewById(R.id.tv_video_play);
        tv_video_change = findViewById(R.id.tv_video_change);
        rl_add_people = findViewById(R.id.rl_add_people);

        ImmersionBar.with(this)
                .titleBar(this.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Used by checkData for both uploads.
        mNetRequest = new NetRequest(this);

    }

    @Override
    protected void initData() {
        // Expects these extras from the launching intent; a missing long or int key reads as 0
        // from the Bundle.
        media_path = getIntent().getExtras().getString("media_path");
        media_q_path = getIntent().getExtras().getString("media_q_path");
        media_duration = getIntent().getExtras().getLong("media_duration");
        media_width = getIntent().getExtras().getInt("media_width");
        media_height = getIntent().getExtras().getInt("media_height");
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        KLog.info("test", "media_path  " + media_path);
        // Rotation is always read from media_path, even when media_q_path is set.
        media.setDataSource(media_path);
        String rotation= media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // Only a rotation of "90" or "270" swaps the sides. After this, minWith and maxHeight hold
        // the displayed width and height.
        if ("90".equals(rotation) || "270".equals(rotation)){//竖拍视频
            maxHeight=media_width;
            minWith=media_height;
        }else {
            minWith=media_width;
            maxHeight=media_height;
        }

        // The source is switched after the rotation read, so the cover frame comes from
        // media_q_path unless FormatUtil.isNull treats it as empty.
        if (FormatUtil.isNull(media_q_path)) {
            media.setDataSource(media_path);
        } else {
            media.setDataSource(media_q_path);
        }
        // Hidden until a cover comes back from the picker; ll_add_img is offered instead.
        tv_video_change.setVisibility(View.GONE);

        // The time is in microseconds, so this asks for the sync frame at or before 1 ms into the
        // video.
        Bitmap mFileBitmap = media.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        try {
            // Any failure in release is only logged; the extracted bitmap is already held in
            // mFileBitmap.
            media.release();
        } catch (Exception e) {
            KLog.info("test", "release failed " + e);
        }
        int width = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
        // Example: a 1920x1080 recording with rotation 90 gives minWith 1080 and maxHeight 1920,
        // so this branch runs and media_img_height is (int)(1080*1.333) = 1439. On a
        // 1080-pixel-wide screen the preview box is 486 by 647.
        if (maxHeight > minWith) {//竖形视频
            imgType = 1;
            media_img_height = (int) ((double) minWith * 1.333);//媒体保留尺寸
            Bitmap bitmap = MediaBitmapSizeUItils.zoomBitmap(mFileBitmap, minWith, media_img_height);
            filename = FileUtils.saveImageToFile(this,bitmap);
            layoutParams.width = (int) ((double) width * 0.45);
            layoutParams.height = (int) ((double) width * 0.45 * 1.333);
        } else if (maxHeight == minWith) {//正方形视频
            imgType = 2;
            media_img_height = minWith;
            layoutParams.width = (int) ((double) width * 0.45);
            layoutParams.height = (int) ((double) width * 0.45);
            Bitmap bitmap = MediaBitmapSizeUItils.zoomBitmap(mFileBitmap, minWith, minWith);
            filename = FileUtils.saveImageToFile(this,bitmap);
        } else {
            // Landscape example: minWith 1280 gives a cover height of 960, and on a 1080-pixel
            // screen a 486 by 364 preview.
            imgType = 3;
            media_img_height = (int) ((double) minWith * 0.75);
            layoutParams.width = (int) ((double) width * 0.45);
            layoutParams.height = (int) ((double) width * 0.45 * 0.75);
            Bitmap bitmap = MediaBitmapSizeUItils.zoomBitmap(mFileBitmap, minWith, media_img_height);
            filename = FileUtils.saveImageToFile(this,bitmap);
        }
        // The preview shows the unscaled frame, while the saved cover file holds the zoomed copy.
        iv_player.setImageBitmap(mFileBitmap);
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // This and ll_add_img open the same cover picker with request code 1. They send the
        // rotation-corrected sizes as media_width and media_height, along with the position the
        // picker last returned.
        tv_video_change.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("media_path", media_path);
                bundle.putLong("media_duration", media_duration);
                bundle.putInt("media_width", minWith);
                bundle.putInt("media_height", maxHeight);
                bundle.putInt("bar_progress", bar_progress);
                bundle.putInt("currentTime", currentTime);
                bundle.putString("media_q_path", media_q_path);
                bundle.putString("filename", filename);
                ARouter.getInstance().build("/team/forum_vdio_pic_activity").with(bundle).navigation(ForumVodioActivity.this, 1);
            }
        });

        ll_add_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("media_path", media_path);
                bundle.putLong("media_duration", media_duration);
                bundle.putInt("media_width", minWith);
                bundle.putInt("media_height", maxHeight);
                bundle.putInt("bar_progress", bar_progress);
                bundle.putInt("currentTime", currentTime);
                bundle.putString("media_q_path", media_q_path);
                bundle.putString("filename", filename);
                ARouter.getInstance().build("/team/forum_vdio_pic_activity").with(bundle).navigation(ForumVodioActivity.this, 1);
            }
        });

        tv_video_play.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Plays the media_q_path copy when present, else the original.
                if (TextUtils.isEmpty(media_q_path)) {
                    PictureSelector.create(ForumVodioActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(media_path);
                } else {
                    PictureSelector.create(ForumVodioActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(media_q_path);
                }
            }
        });

        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Title and content are validated only after compression, inside checkData.
                videoCompress();

            }
        });

        rl_add_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The topic screen answers with result code 101, which onActivityResult handles.
                ARouter.getInstance().build("/team/forum_topic_search_activity").navigation(ForumVodioActivity.this, 100);
            }
        });

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so a title of only spaces shows 0/30.
                if (TextUtils.isEmpty(editable)) {
                    tv_title_num.setText("0/30");
                } else {
                    tv_title_num.setText(editable.toString().trim().length() + "/30");
                }
            }
        });

        rl_add_people.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the current select_id, which is null before any pick; the follow screen
                // answers with result code 103.
                bundle.putString("customer_id", "");
                bundle.putString("select_id", select_id);
                bundle.putInt("pageIndex", 0);
                bundle.putBoolean("showfans", false);
                ARouter.getInstance().build("/app/cus_follow_activity").with(bundle).navigation(ForumVodioActivity.this, 103);
            }
        });


    }

    /**
     * 视频压缩
     */
    private void videoCompress() {
        // After a successful compression destPath already holds the compressed copy, so only the
        // upload is repeated.
        if (isCus) {
            checkData(destPath);
        } else {
            if (compressorDialog == null) {
                compressorDialog = new LoadingCompressorDialog(this);
            }
            compressorDialog.show();

            // The file name is built from the current time to the second, formatted with the
            // locale from getLocale.
            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
            destPath = outputDir + File.separator + fileName;
            VideoCompress.CompressListener listener = new VideoCompress.CompressListener() {

                @Override
                public void onStart() {
                    FileUtils.writeFile(ForumVodioActivity.this, "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");

                }

                @Override
                public void onSuccess() {
                    KLog.info("test", "输出结果" + destPath);
                    // checkData runs before isCus is set. If it stops on an empty title or
                    // content, the next commit still skips compression and reuses this file.
                    checkData(destPath);
                    isCus = true;
                    compressorDialog.dismiss();
                }

                @Override
                public void onFail() {
                    // Falls back to uploading the uncompressed original; isCus stays false, so the
                    // next commit compresses again.
                    checkData(media_path);
                    compressorDialog.dismiss();
                }

                @Override
                public void onProgress(float percent) {
                }
            };
            // The listener callbacks dismiss compressorDialog; onProgress ignores progress.
            VideoCompress.compressVideoLow(media_path, destPath, listener);
        }
    }


    @Override
    public void showReleasePost(ForumAddBean bean) {
        // Closes the upload dialog and leaves the screen once the presenter reports that the post
        // was added.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ReminderUtils.showMessage(getResources().getString(R.string.forum_add_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither outlives the activity window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (compressorDialog != null) {
            compressorDialog.dismiss();
        }
    }

    private LoadingCompressorDialog compressorDialog;

    /**
     * API 24 and up read the first entry of the locale list; older versions read the deprecated
     * single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @Override
    public void showError(String errorMsg, boolean isNet) {
        ReminderUtils.showMessage(errorMsg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, not requestCode: 1 comes from the cover picker, 101 from the
        // topic search and 103 from the follow list.
        if (resultCode == 1) {
            if (data != null) {
                // Once a custom cover exists, the change button replaces the add-image entry.
                tv_video_change.setVisibility(View.VISIBLE);
                ll_add_img.setVisibility(View.GONE);

                // Replaces the first-frame cover; checkData uploads whatever filename holds at
                // commit time.
                filename = data.getExtras().getString("filename");
                currentTime = data.getExtras().getInt("currentTime");
                bar_progress = data.getExtras().getInt("bar_progress");
                Glide.with(this).load(filename).into(iv_player);
                // With inJustDecodeBounds set, decodeFile reads only the header and returns null,
                // so the branch below logs the type and size of the picked cover.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
                Log.i("test", "filename = " + filename);
                if (bitmap == null) {
                    Log.i("test", "图片的MIME类型 = " + options.outMimeType);
                    Log.i("test", "图片的宽 = " + options.outWidth);
                    Log.i("test", "图片的高 = " + options.outHeight);
                }
            }
        } else if (resultCode == 101) {
            if (data != null) {
                topic_id = data.getStringExtra("topic_id");
                topic_content = data.getStringExtra("topic_content");
                tv_forum_topic.setText("" + topic_content);
            }
        } else if (resultCode == 103) {
            if (data != null) {
                List<Contact> fans_list = data.getParcelableArrayListExtra("fans_list");
                StringBuilder sb = new StringBuilder();
                StringBuilder sb_id = new StringBuilder();
                // Example: contacts A (id 5) and B (id 9) give "@A,@B" and "5,9", since only the
                // last item skips the trailing comma. An empty list leaves both strings empty.
                for (int i = 0; i < fans_list.size(); i++) {
                    Contact contact = fans_list.get(i);
                    String last_name = contact.getLastName();
                    String customer_id = contact.getCustomerId();
                    if (i == fans_list.size() - 1) {
                        sb.append("@" + last_name);
                        sb_id.append("" + customer_id);
                    } else {
                        sb.append("@" + last_name);
                        sb.append(",");
                        sb_id.append("" + customer_id);
                        sb_id.append(",");
                    }
                }
                select_id = sb_id.toString();
                tv_form_fans.setText(sb.toString());
                Log.i("test", "sb  :" + sb);
                Log.i("test", "select_id  :" + select_id);

            }
        }
    }

    /**
     * 功能描述：根据byte数组，生成Bitmap
     */
    public static Bitmap getPicFromBytes(byte[] bytes,
                                         BitmapFactory.Options opts) {
        // Returns null for null bytes, and decodes without options when opts is null.
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    /**
     * Title and content must be non-empty after trimming. The cover is uploaded first, then the
     * video, and only then is the post sent. loadingDialog is closed in showReleasePost or
     * showError, or when the video upload fails.
     */
    private void checkData(String filePath) {
        // Title and content are read before the uploads start, so edits made during upload are not
        // sent.
        String desTitle = et_title.getText().toString().trim();
        String descontent = et_content.getText().toString().trim();
        if (FormatUtil.isNull(desTitle)) {
            ReminderUtils.showMessage(getResources().getString(R.string.form_center_send4));
            return;
        }
        if (FormatUtil.isNull(descontent)) {
            ReminderUtils.showMessage(getResources().getString(R.string.form_center_send5));
            return;
        }
        // The dialog is created once and reused across commits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingVideoDialog(this);
        }
        loadingDialog.show();
        // The cover goes up first, with the display width and cover height as size arguments. The
        // returned string becomes the picture of the single pic_list entry.
        mNetRequest.uploadVideoImgFile(filename, new CallBack<String>() {
            @Override
            public void onResponse(String data) {
                mContentData.clear();
                TagCommitInfo tagCommitInfo = new TagCommitInfo();
                tagCommitInfo.setPicture(data);
                tagCommitInfo.setType(imgType);
                tagCommitInfo.setTagModel(mTagData);
                mContentData.add(tagCommitInfo);
                String goodsContent = new Gson().toJson(mContentData);
                // filePath is destPath after a successful compression, or media_path after a
                // failed one.
                mNetRequest.uploadVideoFile(filePath, new CallBack<String>() {
                    @Override
                    public void onResponse(String data) {
                        // null means the video upload failed and its message was shown; nothing
                        // is posted.
                        if (data == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        // These fields go with every video post; is_remind and topic_id are added
                        // only when set.
                        Map<String, String> params = new ArrayMap<>();
                        params.put("t", AppConstants.T);
                        params.put("title", desTitle);
                        params.put("content", descontent);
                        params.put("pic_list", goodsContent);
                        params.put("is_video", "1");
                        params.put("video_url", data);
                        if (!FormatUtil.isNull(select_id)) {
                            params.put("is_remind", select_id);
                        }
                        if (!FormatUtil.isNull(topic_id)) {
                            params.put("topic_id", topic_id);
                        }
                        KLog.info("HomeRankingInfo", "goodsContent ：" + goodsContent);
                        Log.i("HomeRankingInfo", "title:" + desTitle);
                        Log.i("HomeRankingInfo", "content:" + descontent);
                        Log.i("HomeRankingInfo", "topic_id:" + topic_id);
                        Log.i("HomeRankingInfo", "video_url:" + data);
                        // The presenter answers through showReleasePost or showError.
                        mPresenter.requestForumAddInfo(params);
                    }
                });
            }
        }, minWith, media_img_height);
    }

    /**
     * These view and list callbacks are left empty; this screen reacts only to showReleasePost and
     * showError.
     */
    @Override
    public void showshareSucInfo(Object homeRankingInfo) {

    }

    @Override
    public void showforumList(ForumlistBean forumlistBean) {

    }

    @Override
    public void showIssueInfo(Object bean) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo fabulousInfo) {

    }

    @Override
    public void showshareInfo(ForumShareBean shareBean) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean messageBean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean goodsBean) {

    }

    @Override
    public void showForumBannerInfo(ForumBannerBean bannerBean) {

    }

    @Override
    public void showForumMineList(ForumMineBean forumMineBean) {

    }

    @Override
    public void showForumdDel(Object bean) {

    }

    @Override
    public void onAddChangeListener(int tag) {

    }

    @Override
    public void onChangeListener(int tag) {

    }

    @Override
    public void onBrowseChangeListener(int tag) {

    }

    @Override
    public void showForumdCount(ForumCountBean countBean) {

    }
}
