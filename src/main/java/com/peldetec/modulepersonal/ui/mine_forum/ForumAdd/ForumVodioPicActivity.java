/*
 * Lets the user pick a frame of a local video as its cover image. initData reads the path,
 * duration, size, earlier time and earlier progress from the intent extras and sizes the preview.
 * It fills a horizontal strip with seven frames and puts a frame on the seek bar thumb. Dragging
 * the bar updates currentTime, and releasing it loads that frame into the thumb, the preview and
 * uploadBit. Confirm scales uploadBit, saves it and returns the new filename, time and progress.
 * The retriever mmr is opened in initData, reused by the listener and released in onDestroy.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FileUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.MediaBitmapSizeUItils;
import com.peldetec.lib.utils.ScreenUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.adapter.VdioImgeAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 选择视频封面
 * */
public class ForumVodioPicActivity extends BaseActivity {

    private SimpleToolBar toolbar;
    private RecyclerView rv_gallery;
    private SeekBar sbVideo;
    private int screenWidth;
    private ImageView iv_video;
    private String filename;
    private int bar_progress;
    private Bitmap video_bitmap;
    private int currentTime;
    private int littleWith;
    private Bitmap bitmapCover;
    private Bitmap uploadBit;
    private String media_path,media_q_path;
    private long media_duration;
    private boolean isTouch=false;
    private int media_width;
    private int media_height;
    private float proportion;
    private RelativeLayout rl_content;
    private LinearLayout ll_ok,ll_cancle;
    private MediaMetadataRetriever mmr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_vodio_pic;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        rv_gallery = findViewById(R.id.rv_gallery);
        sbVideo = (SeekBar) findViewById(R.id.sb_select);
        iv_video = findViewById(R.id.iv_video);
        rl_content= findViewById(R.id.rl_content);
        ll_ok= findViewById(R.id.ll_ok);
        ll_cancle= findViewById(R.id.ll_cancle);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        // The preview is three quarters of the screen width, so a 1080 px wide screen gives 810.
        screenWidth = (int) (ScreenUtils.getScreenWidth(this)*0.75);

    }

    @Override
    protected void initData() {
        filename=getIntent().getExtras().getString("filename");
        media_path=getIntent().getExtras().getString("media_path");
        media_q_path=getIntent().getExtras().getString("media_q_path");
        media_duration=getIntent().getExtras().getLong("media_duration");
        bar_progress=getIntent().getExtras().getInt("bar_progress");
        media_width=getIntent().getExtras().getInt("media_width");
        media_height=getIntent().getExtras().getInt("media_height");
        currentTime = getIntent().getExtras().getInt("currentTime");

        // When media_q_path is not empty, it takes the place of media_path as the file to read
        // frames from.
        if (!FormatUtil.isNull(media_q_path)) {
            media_path=media_q_path;
        }

        //根据视频源大小调整试图
        ViewGroup.LayoutParams params=iv_video.getLayoutParams();
        // proportion is height over width, for example 1920/1080 ≈ 1.78. Any value above 1 later
        // selects the 3:4 portrait scaling and anything else selects 4:3.
        proportion= ((float)media_height/media_width);
        // With an 810 px preview width, portrait gives a height of 810*1.333 ≈ 1079 and landscape
        // gives 810*0.75 ≈ 607.
        if (media_height>media_width){
            //高>宽，竖屏
            params.height=(int) (screenWidth*1.333);
        }else {
            //宽>高，横屏
            params.height=(int) (screenWidth*0.75);//固定4:3
        }
        params.width=screenWidth;

        Log.i("test","media_duration:"+media_duration);//视频总时长
        Log.i("test","screenWidth:"+screenWidth);//视图宽度
        Log.i("test","proportion:"+proportion);//视频比例高/宽
        Log.i("test","视频路径:"+media_path);//视频路径
        Log.i("test","getAndroidQToPath:"+media_q_path);//视频路径
        Log.i("test","视频长度:"+media_duration);
        Log.i("test","视频width:"+media_width);
        Log.i("test","视频height:"+media_height);

        //视频帧的rv
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_gallery.setLayoutManager(linearLayoutManager);
        List<Bitmap> list = new ArrayList<>();

        //创建MediaMetadataRetriever对象
        mmr = new MediaMetadataRetriever();
        // Without a path the screen leaves before setDataSource, so no frames, seek bar listener
        // or strip adapter are set up.
        if (FormatUtil.isNull(media_path)){
            onBackPressed();
            return;
        }
        //设置本地视频文件路径
        mmr.setDataSource(media_path);
        if (proportion>1)
        {
            // currentTime is in milliseconds, while getFrameAtTime takes microseconds, hence
            // *1000L. OPTION_PREVIOUS_SYNC returns the sync frame at or before that time.
            video_bitmap = mmr.getFrameAtTime(currentTime * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        }else {
            video_bitmap = mmr.getFrameAtTime(currentTime * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        }
        GlideUtils.display(this, filename, iv_video);
        // space uses integer division, so a 14000 ms video gives space 2000. Frames are then taken
        // at 1999.5 ms, 3999.5 ms and so on up to 13999.5 ms, each half a millisecond before the
        // end of its seventh.
        long space = media_duration/7;
        for (int i = 0; i < 7; ++i) {//从视频中获取你想要的帧的画面
            list.add(mmr.getFrameAtTime((i+1)*space*1000-500, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC));
        }

        int screenWidth = ScreenUtils.getScreenWidth(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        KLog.info("test","width "+width
                + " height" + height
                + " density" + density
                + " densityDpi" + densityDpi
                + " screenWidth" + screenWidth);
        // Screens of density 4 or more use 880, density from 3 up to 4 uses 480, and every other
        // case falls to 400. The value is passed as the size argument to each changBit call.
        if (density >= 4) {
            littleWith = 880; 
        } else if (density < 4 && density >= 3) {
            littleWith = 480; 
        } else if (densityDpi < 3) {
            littleWith = 400;
        } else {
            littleWith = 400; 
        }

        // The true variant becomes the seek bar thumb, and the false variant is kept in uploadBit
        // for saving on confirm.
        bitmapCover = MediaBitmapSizeUItils.changBit(video_bitmap, true, littleWith);
        uploadBit = MediaBitmapSizeUItils.changBit(video_bitmap, false, littleWith);//上传的封面
        sbVideo.setThumb(new BitmapDrawable(bitmapCover));//先设置进度圆圈的封面
        sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bar_progress=progress;
                // progress is read as a percentage of media_duration. With the bar's max at 100,
                // progress 25 on a 20000 ms video gives 5000 ms.
                currentTime = (int) (media_duration*(progress/100.0f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            isTouch=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // A frame is fetched only when the drag ends, not on every progress change.
                isTouch=false;
                Bitmap mBitmap_cover;
                if (proportion>1)
                {
                    mBitmap_cover = mmr.getFrameAtTime(currentTime * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                    uploadBit = MediaBitmapSizeUItils.changBit(mBitmap_cover, false,
                            littleWith);
                    bitmapCover = MediaBitmapSizeUItils.changBit(mBitmap_cover, true,
                            littleWith);
                    sbVideo.setThumb(new BitmapDrawable(bitmapCover));
                    //计算图片宽高，高=宽*1.333
                    Bitmap cover = MediaBitmapSizeUItils.zoomBitmap(uploadBit, media_width, (int) (media_width*1.333));
                    iv_video.setImageBitmap(cover);
                }else {
                    mBitmap_cover = mmr.getFrameAtTime(currentTime * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                    uploadBit = MediaBitmapSizeUItils.changBit(mBitmap_cover, false, littleWith);
                    bitmapCover = MediaBitmapSizeUItils.changBit(mBitmap_cover, true, littleWith);
                    // Landscape uses height width*0.75, so a 1080 wide video gives 1080x810.
                    Bitmap cover = MediaBitmapSizeUItils.zoomBitmap(uploadBit, media_width, (int) (media_width*0.75));
                    sbVideo.setThumb(new BitmapDrawable(bitmapCover));
                    iv_video.setImageBitmap(cover);
                }
            }
        });

        //已有选中时间时，恢复之前的圆圈封面和进度
        if (currentTime>0)
        {
            // This restores the earlier choice when the screen is reopened. setProgress runs after
            // the listener is attached, so it also fires onProgressChanged, which recomputes
            // currentTime from bar_progress. The preview keeps the image loaded from filename.
            Bitmap mBitmap_cover = mmr.getFrameAtTime(currentTime * 1000L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            Bitmap bit = MediaBitmapSizeUItils.changBit(mBitmap_cover, true, littleWith);
            sbVideo.setThumb(new BitmapDrawable(bit));
            sbVideo.setProgress(bar_progress);
        }

        sbVideo.setPadding(0,0,0,0);
        // With no padding and no thumb offset, the thumb runs flush to both ends of the bar.
        sbVideo.setThumbOffset(0);//消除滑动的偏移，两端留白的
        VdioImgeAdapter adapter = new VdioImgeAdapter(this, list);
        rv_gallery.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        ll_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // This uses the same scaling as the preview. If the bar was never released,
                // uploadBit is still the frame taken at the starting currentTime.
                if (proportion>1){
                    //先缩放，得到最终想要的大小
                    Bitmap bitmap=MediaBitmapSizeUItils.zoomBitmap(uploadBit,media_width, (int) (media_width*1.333));
                    //再存到本地
                    filename = FileUtils.saveImageToFile(ForumVodioPicActivity.this, bitmap);
                }else {
                    Bitmap bitmap=MediaBitmapSizeUItils.zoomBitmap(uploadBit,media_width, (int) (media_width*0.75));
                    filename = FileUtils.saveImageToFile(ForumVodioPicActivity.this, bitmap);
                }


                Intent intent = new Intent();
                intent.putExtra("filename", filename);
                intent.putExtra("currentTime",currentTime); //时间
                intent.putExtra("bar_progress",bar_progress); //进度条
                // The caller receives result code 1 with the saved file path, plus the time and
                // progress so it can reopen this screen at the same frame.
                setResult(1, intent);
                finish();
            }
        });

        ll_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {

    }

    @Override
    protected void onDestroy() {
        if (mmr != null) {
            try {
                // release is wrapped so that a failure is only logged. mmr is then cleared so it
                // is not released again.
                mmr.release();
            } catch (Exception e) {
                Log.i("test", "release:" + e);
            }
            mmr = null;
        }
        super.onDestroy();
    }

}
