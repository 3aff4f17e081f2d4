/*
 * Shows the user's forum profile (nickname, introduction, avatar and background picture) from the
 * launch extras and lets each part be changed. The name and introduction are edited in other
 * screens opened for result with request codes 100 and 101. The background and avatar are picked
 * and cropped with PictureSelector using request codes 102 and 103. onActivityResult updates the
 * view at once and passes the new value to changeContent. For text, changeContent sends an update
 * request through the presenter; for an image, it uploads the file first and then sends the
 * returned string. A successful update shows a message and posts a user-image-change event on
 * RxBus.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumMessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.choose_pic.GlideEngine;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class ForumEditInfoActivity extends BaseActivity<ForumMessagePresenter> implements ForumMessageContract.View {


    private Toolbar toolbar;
    private AppBarLayout appbar;
    private LinearLayout llBack;
    private ImageView iv_bg;
    private ImageView iv_back;
    private RelativeLayout rl_edit_name;
    private TextView tv_user_name;
    private TextView tv_content;
    private RelativeLayout rl_edit_content;
    private RelativeLayout rl_edit_bg;
    private CircleImageView iv_customer_icon;
    private NoScrollViewPager viewpager;
    /**
     * Read once in initView from GlobalUtils, so a language change while this screen is open is
     * not picked up.
     */
    private String languageType;
    /**
     * Language code passed to the picker: 1 when languageType contains "zh", otherwise 2.
     */
    private int langype;
    private String postPic;
    private String postIntroduce;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_edit_info;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        appbar = findViewById(R.id.appbar);
        llBack = findViewById(R.id.ll_back);
        iv_bg = findViewById(R.id.iv_bg);
        iv_back = findViewById(R.id.iv_back);
        rl_edit_name = findViewById(R.id.rl_edit_name);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_content = findViewById(R.id.tv_content);
        rl_edit_content = findViewById(R.id.rl_edit_content);
        rl_edit_bg = findViewById(R.id.rl_edit_bg);
        iv_customer_icon = findViewById(R.id.iv_customer_icon);

        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).init();
        this.languageType = GlobalUtils.getLanguageType();

    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because the result of getExtras is used without
        // a null check.
        Bundle extras = getIntent().getExtras();
        String customerPost = extras.getString("portrait");
        this.postPic = extras.getString("postPic");
        String nickname = extras.getString("nickname");
        // Only the introduction has a default (""); the picture URLs and nickname may be null when
        // their extras are absent.
        this.postIntroduce = extras.getString("postIntroduce", "");
        tv_content.setText(postIntroduce);
        tv_user_name.setText(nickname);
        GlideUtils.display(this, customerPost, iv_customer_icon);
        // The background falls back to bg_form_center if the image fails to load.
        GlideUtils.displaywithErr(this, postPic, iv_bg, R.drawable.bg_form_center);

    }

    @Override
    protected void initListener() {

        llBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ForumEditInfoActivity.this.onBackPressed();
            }
        });

        rl_edit_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Request codes 100 and 101 must match the branches in onActivityResult that read
                // "username" and "content".
                ARouter.getInstance().build("/team/forum_edit_name_activity").navigation(ForumEditInfoActivity.this, 100);
            }
        });
        rl_edit_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouter.getInstance().build("/team/forum_edit_content_activity").navigation(ForumEditInfoActivity.this, 101);

            }
        });
        rl_edit_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                // Language mapping: for example, "zh_CN" gives 1, "en" gives 2, and a null or
                // empty value gives 2.
                if (FormatUtil.isNull(languageType)) {
                    langype = 2;
                } else if (languageType.contains("zh")) {
                    langype = 1;
                } else {
                    langype = 2;
                }

                // Picks a single image from the gallery or the camera and crops it with a
                // free-style crop frame and no rotation. The result comes back under request code
                // 102.
                PictureSelector.create(ForumEditInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)
                        .isCamera(true)
                        .setLanguage(langype)
                        .showCropFrame(true)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .rotateEnabled(false)
                        .isFormImg(false)
                        .forResult(102);

            }
        });
        // The avatar picker uses the same setup as the background picker, except for a circular
        // dimmed layer and request code 103.
        iv_customer_icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (FormatUtil.isNull(languageType)) {
                    langype = 2;
                } else if (languageType.contains("zh")) {
                    langype = 1;
                } else {
                    langype = 2;
                }
                PictureSelector.create(ForumEditInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)
                        .setLanguage(langype)
                        .isCamera(true)
                        .showCropFrame(true)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .rotateEnabled(false)
                        .isFormImg(false)
                        .forResult(103);

            }
        });
    }

    /**
     * The result code is not checked: any returned intent is handled by its request code alone. A
     * screen that finishes without data gives a null intent, and nothing is done.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 100) {
            // Expects the name screen to return the new name in the "username" extra.
            Bundle dataExtras = data.getExtras();
            String username = dataExtras.getString("username");
            tv_user_name.setText(username);
            changeContent(username, 1);
        } else if (requestCode == 101) {
            Bundle dataExtras = data.getExtras();
            String content = dataExtras.getString("content");
            tv_content.setText(content);
            changeContent(content, 2);
        } else if (requestCode == 102) {

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection changes nothing. getCutPath is used because cropping is enabled,
            // so it gives the cropped file.
            if (selectList.isEmpty()) return;
            String path = selectList.get(0).getCutPath();
            Glide.with(this).load(path).into(iv_bg);
            changeContent(path, 3);
        } else if (requestCode == 103) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) return;
            String path = selectList.get(0).getCutPath();
            Glide.with(this).load(path).into(iv_customer_icon);
            changeContent(path, 4);
        }
    }

    /**
     * 1;名称 2介绍 3背景 4群组头像
     *
     * @param value
     * @param type
     */
    private void changeContent(String value, int type) {
        // Each request carries "t" plus one changed field. For example, type 2 with "Hello" sends
        // {t, post_introduce="Hello"}. Any type other than 1 or 2 goes through the upload branch.
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        if (type == 1) {
            params.put("nickname", value);
            mPresenter.requestUpdateInfoList(params);
        } else if (type == 2) {
            params.put("post_introduce", value);
            mPresenter.requestUpdateInfoList(params);
        } else {
            NetRequest netRequest = new NetRequest(this);
            // The map is filled inside the upload callback, so the update request is only sent
            // after the upload has responded.
            netRequest.uploadSingleFile(value, new CallBack<String>() {
                @Override
                public void onResponse(String imgs) {
                    if (type == 3) {
                        params.put("post_pic", imgs);
                    } else {
                        // The avatar's returned string is also stored globally under "portrait"
                        // before the update request is sent.
                        GlobalUtils.put("portrait", imgs);
                        params.put("portrait", imgs);
                    }
                    mPresenter.requestUpdateInfoList(params);
                }
            }, true);
        }
    }

    @Override
    public void showError(String msg, boolean isLoad) {

    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo data) {

    }

    /**
     * Runs after every successful update, including name and introduction changes, and always
     * posts USER_IMG_CHANGE whatever field was changed.
     */
    @Override
    public void showUpdateCustomerPost(Object data) {
        ReminderUtils.showMessage("修改成功");
        RxBus.getDefault().post(new LoginEvent(AppConstants.USER_IMG_CHANGE));

    }

    @Override
    public void showForummessageList(FormationBean data) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo data) {

    }


    @Override
    public void showfabulousList(ForumLikeBean data) {

    }

    @Override
    public void showTopicList(FormTopicSearchInfo data) {

    }


    @Override
    public void showclearRemind(Object data) {

    }


    @Override
    public void showMessageForFeiFei(FormationBean data) {

    }

    @Override
    public void showMessageCenter(MessageCenterInfo data) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo data) {

    }

    @Override
    public void showLikeNum(ForumMessageBean data) {

    }

    @Override
    public void showCommentNum(ForumMessageBean data) {

    }

    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo data) {

    }

    @Override
    public void showCustomerLikePage(CustomerLikePageInfo data) {

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo data) {

    }


}
