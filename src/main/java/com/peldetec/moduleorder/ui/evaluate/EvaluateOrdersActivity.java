/*
 * Lets the user rate and review each item of a single order, then submits all reviews together.
 * initView reads the order numbers from the launching intent and creates the NetRequest. initData
 * asks the presenter for the order's goods, and the presenter answers through showIntoOrderComment
 * or showError. The toolbar's right text calls getLoadData, which uploads any chosen pictures and
 * sends one JSON comment payload. showCommitComment then handles the success. Each item's picture
 * list may end in a null placeholder that stands for the "add picture" tile.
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
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.libdata.bean.order.EvaluateOrderData;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.EvaluateDialog;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.evaluate.adapter.EvaluateAdapter;
import com.peldetec.moduleorder.ui.evaluate.mvp.EvaluateContract;
import com.peldetec.moduleorder.ui.evaluate.mvp.EvaluatePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvaluateOrdersActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View,EvaluateAdapter.CommentListener {
    private SimpleToolBar toolBar;
    private List<String> mTagInfoList = new ArrayList<>();
    private RecyclerView rv_evaluate;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Stays null until the first successful load, so getLoadData and showError use it to tell
     * whether any goods are on screen.
     */
    private List<EvaluateOrderInfo.GoodsDataBean> goodsList;
    private int nowImgePosition;
    private StateView stateView;
    private String unified_order_sn;
    private String order_sn;
    private boolean isFirst;
    private String mgoodsImg;

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_orders;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);
        rv_evaluate = findViewById(R.id.rv_evaluate);
        stateView = findViewById(R.id.stateView);
        toolBar.setTitle(getResources().getString(R.string.order_evaluate_title));
        toolBar.setRightText(getResources().getString(R.string.forum_comments_posts));
        toolBar.setRightColor(Color.parseColor("#E7392A"));
        isFirst = true;
        initRecyclerView();
        // Both order numbers stay null when the activity is started without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            unified_order_sn = bundle.getString("unified_order_sn");
            order_sn = bundle.getString("order_sn");
        }
        mNetRequest = new NetRequest(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_evaluate.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // With no connection it shows the retry view instead of loading, and that view's retry
        // click calls initData again.
        if (NetworkUtils.isConnected(this)) {
            stateView.showLoading();
            Map<String, String> dataInfo = new ArrayMap<>();
            dataInfo.put("t", "2");
            dataInfo.put("order_sn", order_sn);//订单编号
            mPresenter.requestOrderCommentData(dataInfo);
        } else {
            stateView.showRetry(false);
        }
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
                getLoadData();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

    }

    /**
     * Builds one EvaluateOrderData per item, using the stars, text and pictures the user set on
     * that item. Items with pictures join the list only after their upload returns, while items
     * without pictures join at once. Whichever item brings the list up to the size of goodsList
     * sends the whole batch, so exactly one submit call is made once every item is in. Entries are
     * appended in completion order.
     */
    private void getLoadData() {
        // Does nothing until the goods have loaded.
        if (goodsList == null) {
            return;
        }
        List<EvaluateOrderData> goodsDataList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            final List<String> imgData = new ArrayList<>();
            EvaluateOrderInfo.GoodsDataBean goodsData=goodsList.get(i);
            String goodsId=goodsData.getGoods_id();
            String optionId=goodsData.getOption_id();
            float goodsStart=goodsData.getGoodsStart();
            float serviceStart=goodsData.getServiceStart();
            float logistStart=goodsData.getLogistStart();
            String busSay=goodsData.getBusSay();
            List<String> mImgList=goodsData.getmImgList();
            KLog.info("HomeRankingInfo","goodsStart: "+goodsStart);
            KLog.info("HomeRankingInfo","busSay: "+busSay);
            KLog.info("HomeRankingInfo","serviceStart: "+serviceStart);
            KLog.info("HomeRankingInfo","logistStart: "+logistStart);
            //删除图片集合中最后一个null
            if (mImgList != null && mImgList.size() > 0) {
                int lastindex = mImgList.size() - 1;
                if (mImgList.get(lastindex) == null) {
                    mImgList.remove(lastindex);
                }
            }

            //提交到服务器数据集合
            EvaluateOrderData postData=new  EvaluateOrderData();
            postData.setGoods_id(goodsId);
            postData.setOption_id(optionId);
            postData.setComment(busSay);
            postData.setLogistics_score(logistStart);
            postData.setService_score(serviceStart);
            postData.setScore(goodsStart);

            if (mImgList != null && mImgList.size() > 0){//有图片
                // The upload result is read as a comma-separated list of returned image addresses.
                mNetRequest.uploadMultiFile(mImgList, object -> {
                    String result = object.toString();
                    imgData.clear();
                    if (result.contains(",")) {
                        String imgs[] = result.split(",");
                        for (String img : imgs) {
                            imgData.add(img);
                        }
                    } else {
                        imgData.add(result);
                    }
                    //添加图片
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < imgData.size(); j++) {
                        sb.append(imgData.get(j) + ",");
                    }
                    if (sb.length() != 0) {
                        mgoodsImg = sb.substring(0, sb.length() - 1);
                    }
                    postData.setImages(mgoodsImg);
                    Log.i("HomeRankingInfo", "mgoodsImg:" + mgoodsImg);
                    goodsDataList.add(postData);

                    if (goodsDataList.size() == goodsList.size()) {
                        Gson gson = new Gson();
                        String goodsContent = gson.toJson(goodsDataList);
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("order_sn", order_sn);//订单编号;
                        map.put("comment", goodsContent);
                        map.put("anony", "0");
                        Log.i("HomeRankingInfo", "goodsContent:" + goodsContent);
                        mPresenter.requestCommitCommentData(map);
                    }
                });
            }else {
                // Items without pictures are sent with an empty images string.
                postData.setImages("");
                goodsDataList.add(postData);
                if (goodsDataList.size() == goodsList.size()) {
                        Gson gson=new  Gson();
                        String goodsContent=gson.toJson(goodsDataList);
                        //提交图文
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("order_sn", order_sn);//订单编号;
                        map.put("comment", goodsContent);
                        Log.i("HomeRankingInfo", "goodsContent:" + goodsContent);
                        mPresenter.requestCommitCommentData(map);
                }
            }
        }
    }

    /**
     * Created in initView, used for the picture uploads, and released in onDestroy.
     */
    protected NetRequest mNetRequest;

    @Override
    public void showError(String tokenTip, boolean isEmptyData) {
        if (goodsList == null) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(tokenTip);
    }

    @Override
    public void showIntoOrderComment(EvaluateOrderInfo entity) {
        stateView.showContent();
        if (entity != null) {
            goodsList = entity.getGoods_data();
            // The adapter and its listener are created on the first load, and later loads only
            // replace the adapter's data.
            if (evaluateAdapter == null) {
                evaluateAdapter = new EvaluateAdapter(this, goodsList);
                rv_evaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnImgListener(this);
            } else {
                evaluateAdapter.setData(goodsList);
            }
        }
    }

    @Override
    public void showIntoOrderChaseComment(EvaluateAddOrderInfo entity) {

    }

    @Override
    public void showCommitComment(Object entity) {
        // Broadcasts an OrderEvent so other order screens can respond to the submitted review.
        EventBus.getDefault().post(new OrderEvent(4));
        final EvaluateDialog evaluateDialog = new EvaluateDialog(this);
        evaluateDialog.setTitle(getResources().getString(R.string.order_confirm_suc));
        evaluateDialog.setContent(getResources().getString(R.string.order_confirm_go_add));

        // Both buttons close this screen, and OK first routes to the forum post screen.
        evaluateDialog.show(new EvaluateDialog.onClick() {

            @Override
            public void onOk(EvaluateDialog dialog) {
                ARouterUtil.goActivity("/team/forum_add_activity");
                EvaluateOrdersActivity.this.finish();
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
    public void showchaseComment(Object entity) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onChangeImgeListener(List<String> mtagList, int position) {
        nowImgePosition=position;
        //本地刷新操作
        KLog.info("HomeRankingInfo", "mtagList:" + mtagList.size());
        KLog.info("HomeRankingInfo", "nowImgePosition:" + nowImgePosition);
        if (mtagList.size() < 5) {
            mtagList.add(null);
        }
        evaluateAdapter.notifyItemChanged(nowImgePosition,mtagList);
    }

    @Override
    protected void onDestroy() {
        // Releases the NetRequest so pending uploads are tied to this screen's lifetime.
        super.onDestroy();
        if(mNetRequest !=null){
            mNetRequest.onDestroy();
        }

    }

}
