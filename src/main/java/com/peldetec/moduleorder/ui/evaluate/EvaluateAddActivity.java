/*
 * Screen for adding a follow-up review to items of an order. initView reads unified_order_sn and
 * order_sn from the extras and creates the NetRequest, which initData and getLoadData both need.
 * initData asks the presenter for the items by order_sn, and showIntoOrderChaseComment stores them
 * in goodsList and the adapter. The toolbar's right text triggers getLoadData, which uploads each
 * item's pictures and, once every item has an entry, sends all comments under unified_order_sn.
 * showchaseComment then posts an OrderEvent and offers a dialog before closing, while the adapter
 * reports picture changes through onChangeImgeListener.
 */
package com.peldetec.moduleorder.ui.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.EvaluateAddData;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.EvaluateDialog;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.evaluate.adapter.EvaluateAddAdapter;
import com.peldetec.moduleorder.ui.evaluate.mvp.EvaluateContract;
import com.peldetec.moduleorder.ui.evaluate.mvp.EvaluatePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 追加评价
 */
public class EvaluateAddActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View,EvaluateAddAdapter.CommentListener{

    private SimpleToolBar toolBar;
    private RecyclerView rv_evaluate;
    private StateView stateView;

    private boolean isFirst;
    private EvaluateAddAdapter evaluateAdapter;

    /**
     * order_sn is used to load the items, and unified_order_sn is used when submitting.
     */
    private String order_sn,unified_order_sn;
    /**
     * Stays null until the first successful load; getLoadData returns early and showError offers
     * retry while it is null.
     */
    private List<EvaluateAddOrderInfo.GoodsDataBean> goodsList;
    private String mgoodsImg;

    /**
     * Created in initView and released in onDestroy.
     */
    protected NetRequest mNetRequest;
    private int nowImgePosition;//当前选择图片的位置

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_add;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);
        rv_evaluate = findViewById(R.id.rv_evaluate);
        stateView = findViewById(R.id.stateView);
        toolBar.setTitle(getResources().getString(R.string.order_evaluate_title));
        toolBar.setRightText(getResources().getString(R.string.forum_comments_posts));
        toolBar.setRightColor(Color.parseColor("#E7392A"));

        isFirst = true;
        initRecyclerView();
        // Without extras, both order numbers stay null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            unified_order_sn =bundle.getString("unified_order_sn");
            order_sn =bundle.getString("order_sn");
        }
        mNetRequest = new NetRequest(this);
    }

    @Override
    protected void initData() {
        // When offline, no request is made and the retry view is shown; its button calls initData
        // again.
        if(NetworkUtils.isConnected(this)){
            stateView.showLoading();
            Map<String, String> params = new ArrayMap<>();
            params.put("t", "2");
            params.put("order_sn", order_sn);
            mPresenter.requestOrderAddCommentData(params);
        }else{
            stateView.showRetry(false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_evaluate.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                //提交
                getLoadData();
            }
        });
        // Retrying simply repeats the connectivity check and request.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    //toolbar右键点击事件--提交商品评论,图片等
    private void getLoadData() {
        // Nothing can be submitted before the item list has loaded.
        if (goodsList == null) {
            return;
        }
        // Collects one entry per item. Submission happens from whichever path adds the entry that
        // makes its size equal goodsList.size().
        List<EvaluateAddData> listDatas = new ArrayList<>();
        for (int i =0;i<goodsList.size();i++){
            List<String> mlt = new ArrayList<>();
            EvaluateAddOrderInfo.GoodsDataBean goodsDataBean = goodsList.get(i);
            String goods_id = goodsDataBean.getGoods_id();
            String option_id = goodsDataBean.getOption_id();;
            String comment_id = goodsDataBean.getComment_id();
            String busSay = goodsDataBean.getBusSay();//评论
            List<String> mImgList = goodsDataBean.getmImgList();
            EvaluateAddData evaluateData = new EvaluateAddData();
            evaluateData.setGoods_id(goods_id);
            evaluateData.setOption_id(option_id);
            evaluateData.setComment(busSay);
            evaluateData.setComment_id(comment_id);
            // Drops a trailing null from the picture list, the element onChangeImgeListener
            // appends below five pictures. For example, [a, b, null] becomes [a, b], while five
            // real pictures are left unchanged.
            if(mImgList!=null && mImgList.size()>0){
                int size = mImgList.size() - 1;
                if(mImgList.get(size)==null){
                    mImgList.remove(size);
                }
            }
            if(mImgList!=null && mImgList.size()>0){
                mNetRequest.uploadMultiFile(mImgList, result -> {
                    String postPath = result.toString();//服务器返回的图片地址  多张以逗号分隔
                    mlt.clear();
                    // The returned paths are split and rejoined. "u1,u2" gives [u1, u2] and then
                    // "u1,u2", a single "u1" stays "u1", and a trailing comma disappears because
                    // split drops trailing empty pieces.
                    if(postPath.contains(",")){//多张
                        String[] split = postPath.split(",");
                        for (String s : split) {
                            mlt.add(s);
                        }
                    }else{
                        mlt.add(postPath);//单张
                    }
                    StringBuilder images = new StringBuilder();
                    for (int j=0 ;j<mlt.size();j++){
                        images.append(mlt.get(j)+",");
                    }
                    // The builder is empty only when the split yielded nothing, for example a
                    // result of just ",", in which case images becomes an empty string.
                    if (images.length() == 0)
                        mgoodsImg = "";
                    else
                        mgoodsImg = images.substring(0,images.length()-1);
                    evaluateData.setImages(mgoodsImg);
                    Log.i("HomeRankingInfo", "mgoodsImg:"+mgoodsImg);
                    // Entries from uploads are added when their callbacks arrive, so listDatas may
                    // not follow goodsList order.
                    listDatas.add(evaluateData);
                    // With three items where only the middle one has no pictures, that one is
                    // added during the loop. The request goes out when the later of the two upload
                    // callbacks adds the third entry.
                    if(listDatas.size()==goodsList.size()){
                        String goodsContent = new Gson().toJson(listDatas);
                        Map<String, String> params = new ArrayMap<>();
                        params.put("t", AppConstants.T);
                        params.put("unified_order_sn", unified_order_sn);
                        params.put("comment", goodsContent);
                        Log.i("HomeRankingInfo", "goodsContent:"+goodsContent);
                        mPresenter.requestChaseCommentData(params);
                    }
                });
            }else{
                // Items without pictures are added synchronously with an empty images string.
                evaluateData.setImages("");
                listDatas.add(evaluateData);
                // If no item has pictures, the request is sent on the loop's last iteration.
                if(listDatas.size()==goodsList.size()){
                    String goodsContent = new Gson().toJson(listDatas);
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("unified_order_sn", unified_order_sn);
                    params.put("comment", goodsContent);
                    Log.i("HomeRankingInfo", " goodsContent:"+goodsContent);
                    mPresenter.requestChaseCommentData(params);
                }
            }
        }
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {
        // The retry view appears only when nothing has loaded yet; later failures, such as a
        // failed submission, just show the message.
        if (goodsList == null) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showCommitComment(Object o) {
    }

    @Override
    public void showchaseComment(Object o) {
        // Subscribers on the default EventBus are notified after the follow-up succeeds.
        EventBus.getDefault().post(new OrderEvent(0));
        EvaluateDialog evaluateDialog = new EvaluateDialog(this);
        evaluateDialog.setTitle(getResources().getString(R.string.order_confirm_suc));
        evaluateDialog.setContent(getResources().getString(R.string.order_confirm_go_add));
        // Both buttons close this screen, and OK first opens the forum post route.
        evaluateDialog.show(new EvaluateDialog.onClick() {
            @Override
            public void onOk(EvaluateDialog dialog) {
                //跳转圈子发布界面
                ARouterUtil.goActivity("/team/forum_add_activity");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onCancel(EvaluateDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void showIntoOrderComment(EvaluateOrderInfo evaluateOrderInfo) {

    }

    @Override
    public void showIntoOrderChaseComment(EvaluateAddOrderInfo evaluateAddOrderInfo) {
        // Content is shown even when the response is null, in which case goodsList keeps its
        // previous value.
        stateView.showContent();
        if(evaluateAddOrderInfo!=null){
            goodsList = evaluateAddOrderInfo.getGoods_data();
            // The adapter and its listener are set up once, and later loads such as a retry only
            // replace its data.
            if(evaluateAdapter==null){
                evaluateAdapter = new EvaluateAddAdapter(this,goodsList);
                rv_evaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnImgListener(this);
            }else{
                evaluateAdapter.setData(goodsList);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mNetRequest is only assigned in initView.
        if (null != mNetRequest)
            mNetRequest.onDestroy();
    }

    @Override
    public void onChangeImgeListener(List<String> data,int nowImgePosition){//当前页面监听img返回集合
        this.nowImgePosition = nowImgePosition;
        KLog.info("HomeRankingInfo","选择的图片集合大小:"+data.size());
        KLog.info("HomeRankingInfo","当前选择的商品位置 :"+nowImgePosition);
        // Below five entries, a null slot is appended to the adapter's list, and getLoadData
        // strips it before uploading. Three pictures become [p, p, p, null], while five stay as
        // they are.
        if(data.size()<5){
            data.add(null);
        }
        // Passing the list as the payload refreshes only this product's row.
        evaluateAdapter.notifyItemChanged(this.nowImgePosition,data);//接收，更新第几个商品图片
    }
}
