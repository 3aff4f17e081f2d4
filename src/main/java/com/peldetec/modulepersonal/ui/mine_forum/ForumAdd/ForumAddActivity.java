/*
 * Lets a user write a forum post with a title, body text, up to nine cropped pictures, linked
 * goods, a topic and mentioned followers, then uploads the pictures and submits the post. Picture
 * state lives in mTagInfoList, which the grid adapter shows and which holds a null placeholder
 * entry while fewer than nine pictures are present; the adapter calls back into
 * onAddChangeListener and onBrowseChangeListener. The goods, topic and mention pickers are started
 * through ARouter, and their results come back through onActivityResult, which keeps comma-joined
 * id strings. On commit, checkData validates the input, uploads the local files, turns the
 * returned names into JSON picture entries and passes the form map to the presenter, whose success
 * callbacks close the screen.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.model.CutInfo;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.SpaceItemDecoration;
import com.peldetec.lib.utils.choose_pic.GlideEngine;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;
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
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.adapter.ForumAddGoodsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view and as the picture grid's listener; of the view callbacks,
 * only the error and post-success ones do anything here.
 */
public class ForumAddActivity extends BaseActivity<ForumPresenter> implements ForumContract.View, ForumContentAdapte.ForumListener {

    private TextView tvCommit;
    private RecyclerView rvForumImg;
    private ForumContentAdapte forumContentAdapte;
    private EditText etContent;
    private EditText etTitle;
    private TextView tvContentNum;
    private TextView tvTitleNum;
    private boolean hasPic, hasContent, hasTitle;
    /**
     * Pictures shown by the grid adapter; a null entry stands for a free slot and is removed
     * before pictures are counted or their paths are read.
     */
    private ArrayList<CutInfo> mTagInfoList = new ArrayList<>();
    private ImageView ivBack;
    private RecyclerView rv_forum_goods;
    private RelativeLayout rl_add_topic;
    private RelativeLayout rl_add_goods;
    private RelativeLayout rl_add_people;
    private ForumAddGoodsAdapter forumAddGoodsAdapter;
    /**
     * Goods chosen in the goods picker; it is still null when the goods adapter is built, so that
     * adapter starts with a null list.
     */
    private ArrayList<GoodsBean> goods_list;
    /**
     * Goods ids joined by commas, such as "12,34"; sent as goods_ids only when non-empty.
     */
    private String mGoodsIds = "";
    private boolean isOpen;
    /**
     * Set from the topic picker result; sent as topic_id only when non-empty.
     */
    private String topic_id = "";
    private String topic_content;
    private TextView tv_forum_topic;
    /**
     * Customer ids of mentioned followers joined by commas; handed back to the follower picker and
     * sent as is_remind when non-empty.
     */
    private String select_id ="";
    private TextView tv_form_fans;
    /**
     * Holds local file paths before the upload, then is cleared and refilled with the names that
     * the upload returns.
     */
    private List<String> imgList=new ArrayList<>();
    private int langype;
    private int cutPos;
    private String languageType;
    private List<TagCommitInfo> mContentData = new ArrayList<>();
    private List<TagModel> mTagData = new ArrayList<>();
    /**
     * Copy of the adapter's picture list taken at commit time; the upload callback reads widths
     * and heights from it at the same index as imgList.
     */
    private ArrayList<CutInfo> mPicPathList = new ArrayList<>();
    /**
     * Kept so that onDestroy can cancel the delayed finish posted after a successful post.
     */
    private Handler handler;
    protected NetRequest mNetRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_add;
    }

    @Override
    protected void initView() {
        Toolbar toolBar = findViewById(R.id.tool_bar);
        tvCommit = findViewById(R.id.tv_commit);
        rvForumImg = findViewById(R.id.rv_forum_img);
        etContent = findViewById(R.id.et_content);
        etTitle = findViewById(R.id.et_title);
        tvContentNum = findViewById(R.id.tv_content_num);
        tvTitleNum = findViewById(R.id.tv_title_num);
        ivBack = findViewById(R.id.iv_back);
        rv_forum_goods = findViewById(R.id.rv_forum_goods);
        rl_add_topic = findViewById(R.id.rl_add_topic);
        rl_add_goods = findViewById(R.id.rl_add_goods);
        rl_add_people = findViewById(R.id.rl_add_people);
        tv_form_fans = findViewById(R.id.tv_form_fans);
        tv_forum_topic = findViewById(R.id.tv_forum_topic);
        // 接收传递过来的裁剪图片列表
        mTagInfoList = getIntent().getParcelableArrayListExtra("com.yalantis.ucrop.cuts");
        // A missing extra becomes an empty list, and an empty list gets a single null placeholder,
        // so the grid never starts without entries.
        if (mTagInfoList==null){
            mTagInfoList = new ArrayList<>();
        }
        if (mTagInfoList.isEmpty()) {
            mTagInfoList.add(null);
        }
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        initRecyclerView();
        // Created after the views so that checkData can upload; it is released in onDestroy.
        mNetRequest = new NetRequest(this);
    }

    private void initRecyclerView() {
        // Four-column picture grid built over mTagInfoList, with this activity registered as its
        // listener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvForumImg.setLayoutManager(gridLayoutManager);
        forumContentAdapte = new ForumContentAdapte(this, mTagInfoList);
        rvForumImg.setAdapter(forumContentAdapte);
        forumContentAdapte.setOnForumListener(this);

        GridLayoutManager gridLayoutManage = new GridLayoutManager(this, 2);
        rv_forum_goods.setLayoutManager(gridLayoutManage);
        rv_forum_goods.addItemDecoration(new SpaceItemDecoration(20,2));
        // Read here because onAddChangeListener chooses the picker language from it.
        languageType = GlobalUtils.getLanguageType();
        forumAddGoodsAdapter = new ForumAddGoodsAdapter(this, goods_list);
        rv_forum_goods.setAdapter(forumAddGoodsAdapter);


    }

    @Override
    protected void initData() {
        isOpen = true;
    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                //发布帖子
                checkData();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_add_topic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //跳转搜话题界面
                ARouter.getInstance().build("/team/forum_topic_search_activity").navigation(ForumAddActivity.this, 100);
            }
        });

        rl_add_people.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current select_id is handed to the follower picker; its reply is read in the
                // resultCode 103 branch.
                Bundle bundle = new Bundle();
                bundle.putString("customer_id","");
                bundle.putString("select_id",select_id);
                bundle.putInt("pageIndex",0);
                bundle.putBoolean("showfans",false);
                ARouter.getInstance()
                        .build("/app/cus_follow_activity")
                        .with(bundle)
                        .navigation(ForumAddActivity.this, 103);
            }
        });

        rl_add_goods.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                //跳转搜商品界面
                ARouter.getInstance().build("/team/forum_goods_search_activity").navigation(ForumAddActivity.this, 98);
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text resets the counter; otherwise the counter shows the trimmed length,
                // so "  Hi " gives 2/30.
                if (TextUtils.isEmpty(editable)){
                    tvTitleNum.setText("0/30");
                    return;
                }
                int length = editable.toString().trim().length();
                tvTitleNum.setText(length+"/30");

            }
        });

    }

    /**
     * 发布帖子
     */
    private void checkData() {
        // Both fields are trimmed before they are checked and before they are sent.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (FormatUtil.isNull(title)) {
            ReminderUtils.showMessage(getResources().getString(R.string.form_center_send4));
            return;
        }

        if (FormatUtil.isNull(content)) {
            ReminderUtils.showMessage(getResources().getString(R.string.form_center_send5));
            return;
        }

        //得到裁剪之后的图片集合
        ArrayList<CutInfo> picPathList = forumContentAdapte.getPicPathList();
        // With zero pictures the method stops here with a message; title and content are checked
        // first, so only the first failing check is reported.
        int size = picPathList.size();
        if (size == 0) {//判断图片list
            ReminderUtils.showMessage(getResources().getString(R.string.form_center_send6));
            return;
        }
        // The copy is cleared before it is refilled, so a repeated commit does not append
        // duplicates.
        if (mPicPathList.size()>0){
            mPicPathList.clear();
        }
        mPicPathList.addAll(picPathList);

        //处理图片的路径 是否包含裁剪后的路径
        if (imgList.size()>0){
            imgList.clear();
        }
        for (int i = 0; i < mPicPathList.size(); i++) {
            CutInfo info = mPicPathList.get(i);
            String cutPath = info.getCutPath();
            if (FormatUtil.isNull(cutPath)){
                //不包含就获取原图片路径
                String path = info.getPath();
                imgList.add(path);
                KLog.info("HomeRankingInfo","pic ："+path);
                continue;
            }
            if (cutPath.startsWith("file://")){
                //如果整体路径包含file把它删掉
                final String replace_pic = cutPath.replace("file://", "");
                imgList.add(replace_pic);
                KLog.info("HomeRankingInfo","replace_pic ："+replace_pic);
            }else {
                imgList.add(cutPath);
                KLog.info("HomeRankingInfo","replace_pic ："+cutPath);
            }
        }


        // 上传图片
        mNetRequest.uploadMultiFile(imgList, o -> {
            //imgList 放入后台返回的图片名称
            imgList.clear();
            // The reply is read as one string of names; commas split it, so "a.jpg,b.jpg" gives
            // two entries, and a reply without commas gives one.
            String userInfoStr = o.toString();
            if (userInfoStr.contains(",")) {
                String[] split = userInfoStr.split(",");
                for (String s : split) {
                    imgList.add(s);
                }
            }else {
                imgList.add(userInfoStr);
            }

            KLog.info("HomeRankingInfo","imgList ："+imgList.size());
            KLog.info("HomeRankingInfo","mPicPathList ："+mPicPathList.size());
            //尺寸数据添加imglist
            mContentData.clear();
            // Pairs picture i with uploaded name i, so the reply must hold at least one name per
            // picture, in the same order in which imgList was built.
            for (int i = 0; i < mPicPathList.size(); i++) {
                CutInfo cutInfo = mPicPathList.get(i);
                String s = imgList.get(i);
                int imageWidth = cutInfo.getImageWidth();//拿到图片的宽

                int imageHeight = cutInfo.getImageHeight();//拿到图片的高
                TagCommitInfo tagCommitInfo = new TagCommitInfo();
                tagCommitInfo.setPicture(s);
                // Orientation code taken from the stored size: 2 for square, 1 for taller than
                // wide, 3 for wider than tall; for example, 1080x1350 gives 1.
                if (imageWidth==imageHeight){
                    tagCommitInfo.setType(2);
                }else if (imageWidth<imageHeight){
                    tagCommitInfo.setType(1);
                }else {
                    tagCommitInfo.setType(3);
                }
                // Every entry is given the same mTagData list instance.
                tagCommitInfo.setTagModel(mTagData);
                mContentData.add(tagCommitInfo);
            }
            // The picture entries travel as a single JSON string in pic_list, not as separate
            // fields.
            Gson gson = new Gson();
            String goodsContent = gson.toJson(mContentData);
            KLog.info("HomeRankingInfo","goodsContent ："+goodsContent);
            Log.i("HomeRankingInfo","title:"+title);
            Log.i("HomeRankingInfo","content:"+content);
            KLog.info("HomeRankingInfo","pic_list："+imgList.toString());
            Log.i("HomeRankingInfo","GoodsIds:"+mGoodsIds);
            Log.i("HomeRankingInfo","is_remind:"+select_id);
            Log.i("HomeRankingInfo","topic_id:"+topic_id);

            // t, title, content, pic_list and is_video are always sent; goods_ids, is_remind and
            // topic_id are sent only when FormatUtil.isNull rejects them.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("title", title);
            map.put("content", content);
            map.put("pic_list", goodsContent);
            if (!FormatUtil.isNull(mGoodsIds)) {
                map.put("goods_ids", mGoodsIds);
            }
            map.put("is_video", "0");
            if (!FormatUtil.isNull(select_id)) {
                map.put("is_remind", select_id);
            }
            if (!FormatUtil.isNull(topic_id)) {
                map.put("topic_id", topic_id);
            }
            // Last step of the commit; the outcome comes back through the view interface methods
            // below.
            mPresenter.requestForumAddInfo(map);
        });

    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showError(String msg, boolean isNoNetwork) {
        ReminderUtils.showMessage(msg);
    }


    @Override
    public void showshareInfo(ForumShareBean bean) {

    }

    @Override
    public void showshareSucInfo(Object o) {

    }

    @Override
    public void showIssueInfo(Object o) {
        // Notifies listeners through RxBus with FORUM_ADD_CHANGE, then finishes after 1200 ms;
        // onDestroy cancels that delay if the screen goes away first.
        ReminderUtils.showMessage(getResources().getString(R.string.forum_add_success));
        RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_ADD_CHANGE));
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭这个界面
                finish();
            }
        }, 1200);

    }

    @Override
    public void showforumList(ForumlistBean bean) {

    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo bean) {

    }

    @Override
    public void showForumdCount(ForumCountBean bean) {

    }

    @Override
    public void showForumdDel(Object object) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean bean) {

    }

    @Override
    public void showForumMineList(ForumMineBean bean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showForumBannerInfo(ForumBannerBean bean) {

    }

    @Override
    public void showReleasePost(ForumAddBean bean) {
        ReminderUtils.showMessage(getResources().getString(R.string.forum_add_success));
        // Leaves the screen at once, unlike showIssueInfo, which waits before finishing.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These branches switch on resultCode, not requestCode; the gallery result is checked
        // separately below, by request code 188.
        if (resultCode == 4 && data != null) {//如果是裁剪的activity
            final ArrayList<CutInfo> list = data.getParcelableArrayListExtra("com.yalantis.ucrop.cuts");//得到activity传来的截图数据
            //判断list是否为空
            if (list == null || list.size() == 0) {
                return;
            }
            //如果不为空，添加进阿达数组
            mTagInfoList.addAll(list);
            //的到数组中图片的数量
            int size = mTagInfoList.size();
            // After the new crops are added, a placeholder is appended only when there are fewer
            // than nine entries and none is present; for example, 3 pictures plus 2 crops gives 5
            // entries and then 6 with the placeholder, while 4 plus 5 gives 9 and no placeholder.
            if (size < 9 && !mTagInfoList.contains(null)) {
                mTagInfoList.add(null);
            }
            int index = mTagInfoList.size() - 1;
            // A trailing placeholder that takes the list past nine entries is dropped, so the list
            // never exceeds nine.
            if (mTagInfoList.size() > 9 && mTagInfoList.get(index) == null) {
                mTagInfoList.remove(index);
            }
            forumContentAdapte.setData(mTagInfoList);//适配器添加数据
        }else if (resultCode == 98 && data != null) {//如果是选择商品的activity
            // The whole new selection replaces the previous goods list.
            goods_list = data.getParcelableArrayListExtra("goods_list");
            if (forumAddGoodsAdapter!=null){
                forumAddGoodsAdapter.setData(goods_list);//适配器添加数据
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the ids with commas and no trailing comma, so ids 12 and 34 give "12,34"; an
            // empty selection gives an empty string.
            for (int i = 0; i < goods_list.size(); i++) {
                String goods_id = goods_list.get(i).getGoods_id();
                if (i==goods_list.size()-1){
                    stringBuilder.append(""+goods_id);
                }else {
                    stringBuilder.append(""+goods_id).append(",");
                }
            }
            mGoodsIds = stringBuilder.toString();
        } else if (resultCode == 101 && data != null) {//如果是选择话题的activity
            // The topic id and text replace any earlier choice, and the text is shown on the topic
            // row.
            topic_id = data.getStringExtra("topic_id");
            topic_content = data.getStringExtra("topic_content");
            tv_forum_topic.setText(""+topic_content);
        } else if (resultCode == 103 && data != null) {//如果是选择好友的activity

            //被关注的ID customerIdes
            List<Contact> fans_list = data.getParcelableArrayListExtra("fans_list");
            StringBuilder sb = new StringBuilder();
            StringBuilder stringBuilder = new StringBuilder();
            // Builds two strings in the same order: display names such as "@A,@B" for the row, and
            // ids such as "7,9" for select_id.
            for (int i = 0; i < fans_list.size(); i++) {
                Contact contact = fans_list.get(i);
                String lastName = contact.getLastName();
                String customerId = contact.getCustomerId();
                //拼接id
                if (i == fans_list.size() - 1) {
                    sb.append("@" + lastName);
                    stringBuilder.append(""+customerId);
                } else {
                    sb.append("@" + lastName).append(",");
                    stringBuilder.append(""+customerId).append(",");
                }

            }
            select_id = stringBuilder.toString();
            tv_form_fans.setText(sb.toString());
            Log.i("test","sb  :"+sb);
            Log.i("test","select_id  :"+select_id);
        }
        // Checked independently of the result-code branches above; it handles what the
        // PictureSelector opened in onAddChangeListener returns.
        if (requestCode == 188) {//如果是图库选择返回的结果
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each chosen item starts its own /team/forum_vdio_activity screen; the real path is
            // used when present, and the plain path otherwise.
            for (LocalMedia media : selectList) {
                Bundle bundle = new Bundle();
                if (FormatUtil.isNull(media.getRealPath())){
                    bundle.putString("media_path", media.getPath());//地址
                }else {
                    bundle.putString("media_path", media.getRealPath());//地址
                }
                bundle.putLong("media_duration", media.getDuration());
                bundle.putInt("media_width", media.getWidth());
                bundle.putInt("media_height", media.getHeight());
                bundle.putString("media_q_path", media.getAndroidQToPath());//地址
                ARouterUtil.goActivity("/team/forum_vdio_activity", bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed finish and releases the network helper when the screen is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    @Override
    public void onChangeListener(int length) {

    }

    @Override
    public void onAddChangeListener(int position) {
        cutPos = position;
        // Removing the placeholder makes listSize count only pictures; for example, 4 pictures
        // allow 9 - 4 = 5 more selections.
        if (mTagInfoList.contains(null)) {
            mTagInfoList.remove(null);
        }
        //更具要显示的列表size知道多少个图片已经加了

        int listSize = mTagInfoList.size();
        // Language code is 1 when the stored language contains zh, and 2 otherwise, including when
        // it is empty or null.
        if (FormatUtil.isNull(languageType) || !languageType.contains("zh")) {
            langype =2;
        }else {
            langype =1;
        }
        // Opens the gallery in multi-select mode with cropping and the camera enabled; its reply
        // comes back to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .selectionMode(2)//多选
                .maxSelectNum(9 - listSize)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)
                .isCamera(true)
                .setLanguage(langype)
                .showCropFrame(true)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .isFormImg(true)
                .recordVideoSecond(120)
                .videoMaxSecond(120)
                .forResult(188);

    }

    @Override
    public void onBrowseChangeListener(int position) {
        final ArrayList<String> urlList = new ArrayList<>();
        // When a placeholder exists, the last entry is removed, so this relies on the placeholder
        // sitting at the end of the list.
        if (mTagInfoList.contains(null)) {
            mTagInfoList.remove(mTagInfoList.size() - 1);
        }
        for (int i = 0; i < mTagInfoList.size(); i++) {
            String cutPath = mTagInfoList.get(i).getCutPath();
            urlList.add(cutPath);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList",urlList);//地址集合
        bundle.putInt("urlPos",position);//第几个
        // Opens the photo viewer over the collected cut paths, starting at the tapped position.
        ARouterUtil.goActivity("/photo/photoview",bundle);
    }
}
