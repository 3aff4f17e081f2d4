/*
 * Shows one refund or return request, fetched by its refund_sn, and drives the buyer's next step
 * from the server-reported refund state. initData asks the OrderPresenter for the detail, and
 * showRefundDetail parses the state, fills the views and sets which views and bottom buttons are
 * visible. The bottom buttons send presenter requests keyed by the refund_id that the last detail
 * response stored; the presenter answers through the show* callbacks, which show a message, post
 * an OrderEvent, open the apply screen or finish. For the return-shipping step, checkData
 * validates the typed tracking fields, uploads the chosen pictures through NetRequest and submits
 * everything in one request.
 */
package com.peldetec.moduleorder.ui.refund_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.nineLayout.NineGridlayout;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderContract;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderPresenter;
import com.peldetec.moduleorder.ui.refund_apply.RefundApplyNewActivity;
import com.peldetec.moduleorder.ui.refund_detail.adapter.RefundContentAdapte;
import com.peldetec.moduleorder.ui.refund_detail.adapter.RefundGoodsAdapte;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款详情（已申请，已处理完成，拒绝）
 **/

public class RefundDetailActivity2 extends BaseActivity<OrderPresenter> implements OrderContract.View, RefundContentAdapte.ForumListener {

    /**
     * Horizontal list for picking proof pictures; it is shown only in the state that asks the
     * buyer to enter tracking details.
     */
    private RecyclerView rv_refund_pic;
    /**
     * Read-only grid of the return proof images already sent; the state-4 branch shows it in place
     * of rv_refund_pic.
     */
    private NineGridlayout rv_refund_img;
    private RecyclerView rv_refund_goods;
    private RefundGoodsAdapte refundGoodAdapte;
    private RefundContentAdapte refundContentAdapte;
    private SimpleToolBar toolBar;
    /**
     * Request key read from the launching intent and sent with every detail fetch, including the
     * repeat fetch in showRefreshOrder.
     */
    private String refund_sn;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    /**
     * True until the first detail response arrives; while it is true, loading and error states use
     * the full-page StateView, and after that only a message is shown.
     */
    private boolean isFirst;

    /**
     * 订单状态
     **/
    private TextView tv_refund_service;
    private TextView tv_order_right;
    private TextView tv_order_left;
    private TextView tv_order_state;
    private TextView tv_refund_des;
    private TextView tv_refund_content;
    private TextView tv_refund_money;

    /**
     * 原因
     **/
    private RelativeLayout rl_reason;
    private TextView tv_rebate_reason;//原因
    private TextView tv_rebate_money;//金额
    private TextView tv_rebate_date;//时间

    /**
     * 地址（商家同意，退货）
     **/
    private LinearLayout ll_refund_content;
    private TextView tv_address_address;//地址
    private TextView tv_refund_phone;//电话
    private TextView tv_postage_company;//快递
    private TextView tv_postage_money;//快递费用
    private TextView tv_refund_zipcode;//邮编
    private EditText et_postage_money;//快递费用
    private EditText et_postage_company;//快递单位
    private EditText et_refund_single_number;//快递单号
    private TextView tv_refund_single_number;//快递单号展示用

    private ImageView iv_goods_img;

    private RelativeLayout rl_bottom;
    private TextView tv_order_time;
    private TextView tv_order_recived;

    /**
     * 商品信息
     **/
    private TextView tv_goods_name;
    private TextView tv_goods_norm;
    private TextView tv_goods_num;

    /**
     * Created in initView and used only by checkData to upload the proof pictures before the
     * tracking details are sent.
     */
    protected NetRequest mNetRequest;
    /**
     * Filled from each detail response and sent as the key of the cancel, reapply, tracking and
     * refresh requests, so those buttons rely on a detail having loaded.
     */
    private String refund_id;
    /**
     * Parsed from the response's refund state; it stays 0 until the first detail arrives, and the
     * right button matches no branch at 0, so it does nothing then.
     */
    private int orderState;
    /**
     * Kept from the most recent response that carried return-order data and passed to
     * rv_refund_img on every render.
     */
    private List<String> express_image;
    /**
     * Seller address, phone and zip are kept from the return-order data and only shown by the
     * state 3 and 4 branches.
     */
    private String seller_address;
    private String seller_phone;
    private String seller_zip_code;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail2;
    }

    /**
     * 初始化控件
     **/
    @Override
    protected void initView() {
        // The view lookups must finish before initRecyclerView runs, because it sets layout
        // managers and adapters on the looked-up lists.
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        toolBar.setTitle(getResources().getString(R.string.order_apply_sales_detail));
        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);

        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        tv_refund_money = (TextView) findViewById(R.id.tv_refund_money);
        tv_refund_content = (TextView) findViewById(R.id.tv_refund_content);
        tv_refund_service = (TextView) findViewById(R.id.tv_refund_service);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        tv_rebate_reason = (TextView) findViewById(R.id.tv_rebate_reason);
        tv_refund_des = (TextView) findViewById(R.id.tv_refund_des);
        tv_rebate_money = (TextView) findViewById(R.id.tv_rebate_money);
        tv_rebate_date = (TextView) findViewById(R.id.tv_rebate_date);
        rl_reason = (RelativeLayout) findViewById(R.id.rl_reason);

        ll_refund_content = (LinearLayout) findViewById(R.id.ll_refund_content);
        tv_address_address = (TextView) findViewById(R.id.tv_address_address);
        tv_refund_phone = (TextView) findViewById(R.id.tv_refund_phone);
        tv_postage_company = (TextView) findViewById(R.id.tv_postage_company);
        tv_refund_zipcode = (TextView) findViewById(R.id.tv_refund_zipcode);
        et_postage_money = (EditText) findViewById(R.id.et_postage_money);
        et_refund_single_number = (EditText) findViewById(R.id.et_refund_single_number);
        et_postage_company = (EditText) findViewById(R.id.et_postage_company);
        tv_refund_single_number = (TextView) findViewById(R.id.tv_refund_single_number);

        rv_refund_img = (NineGridlayout) findViewById(R.id.rv_refund_img);
        rv_refund_goods = (RecyclerView) findViewById(R.id.rv_refund_goods);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        tv_order_left = (TextView) findViewById(R.id.tv_order_left);
        tv_order_right = (TextView) findViewById(R.id.tv_order_right);
        tv_postage_money = (TextView) findViewById(R.id.tv_postage_money);
        rv_refund_pic = (RecyclerView) findViewById(R.id.rv_refund_pic);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        tv_order_recived = (TextView) findViewById(R.id.tv_order_recived);
        stateView = (StateView) findViewById(R.id.stateView);
        initRecyclerView();
        isFirst = true;
        // Bound to this activity so the upload callback in checkData can reach the presenter.
        mNetRequest = new NetRequest(this);
    }

    /**
     * 初始化RecyclerView布局及适配器
     */
    private void initRecyclerView() {
        //上传图片
        LinearLayoutManager layoutManagerC = new LinearLayoutManager(RefundDetailActivity2.this);
        // The picture list scrolls sideways and the goods list vertically, each with its own
        // LinearLayoutManager.
        layoutManagerC.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_refund_pic.setLayoutManager(layoutManagerC);
        //商品
        LinearLayoutManager layoutManager = new LinearLayoutManager(RefundDetailActivity2.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_refund_goods.setLayoutManager(layoutManager);
        // The picture adapter starts with a single null entry, which acts as the add-picture slot;
        // mTagInfoList already exists here because field initializers run when the activity is
        // constructed, before initView.
        mTagInfoList.add(null);
        refundContentAdapte = new RefundContentAdapte(this, mTagInfoList);
        rv_refund_pic.setAdapter(refundContentAdapte);
        // Taps on pictures come back through onChangeListener and onChangeImgeListener on this
        // activity.
        refundContentAdapte.setOnForumListener(this);
    }

    /**
     * 初始化数据
     **/
    @Override
    protected void initData() {
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            // refund_sn comes from the "refund_sn" extra and stays null without extras. It is still
            // sent to the server below.
            refund_sn = bundles.getString("refund_sn");
            // The logged orderState is still the field default at this point, since it is set only
            // by showRefundDetail.
            KLog.info("HomeRankingInfo", "orderstate: " + orderState);
        }
        // Without a connection no request is sent and the retry view is shown; with one, the
        // loading view is shown only before the first successful load.
        if (NetWorkUtils.isNetConnected(RefundDetailActivity2.this)) {
            if (isFirst)
                stateView.showLoading();
            Map<String, String> space = new ArrayMap<>();
            space.put("t", AppConstants.T);
            space.put("refund_sn", refund_sn);
            // The response arrives in showRefundDetail on success or in showError on failure.
            mPresenter.requestRefundDetailData(space);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    /**
     * 初始化监听
     **/
    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The right button's action depends on orderState: state 1 cancels, 2 or 7 reapplies, 3
        // submits tracking details, and 4 or 6 just close the screen; any other value does
        // nothing.
        tv_order_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (orderState == 1) {//撤销申请
                    Map<String, String> space = new ArrayMap<>();
                    // The cancel request sends the literal "2" for t, while every other request in
                    // this class sends AppConstants.T.
                    space.put("t", "2");
                    space.put("refund_id", "" + refund_id);
                    mPresenter.requestCancelRefundData(space);
                } else if (orderState == 2 || orderState == 7) {//重新申请退款
                    Map<String, String> space = new ArrayMap<>();
                    space.put("t", AppConstants.T);
                    space.put("refund_id", refund_id);
                    mPresenter.requestRefundAgainData(space);
                } else if (orderState == 3) {//提交单号
                    checkData();
                } else if (orderState == 4) {//只是退出
                    finish();
                } else if (orderState == 6) {//完成
                    finish();
                }
            }
        });
        // Always requests a reapply, but every state branch in showRefundDetail hides either this
        // button or rl_bottom.
        tv_order_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {//重新申请
                Map<String, String> space = new ArrayMap<>();
                space.put("t", AppConstants.T);
                space.put("refund_id", refund_id);
                mPresenter.requestRefundAgainData(space);
            }
        });
        // UI customization is applied before the customer-service screen is opened.
        tv_refund_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(RefundDetailActivity2.this);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs right after the request is sent, so the pull indicator closes
                // before the response arrives.
                initData();
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * 校验退货物流信息，上传凭证图片后提交
     **/
    private void checkData() {
        // expressSn holds the tracking number, expressPrice the postage and expressName the company name.
        // Checks run company, then number, then postage, and the first empty one shows its message
        // and stops.
        String expressSn = et_refund_single_number.getText().toString().trim();
        String expressPrice = et_postage_money.getText().toString().trim();
        String expressName = et_postage_company.getText().toString().trim();
        // Example: with a company and a tracking number entered but no postage, only the postage
        // message appears and nothing is uploaded.
        if (FormatUtil.isNull(expressName)) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_input_company));
            return;
        }
        if (FormatUtil.isNull(expressSn)) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_input_code));
            return;
        }
        if (FormatUtil.isNull(expressPrice)) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_input_logist));
            return;
        }
        List<String> picPathList = refundContentAdapte.getPicPathList();
        // The picture list starts with one entry, the add slot, so a size of 1 is treated as no
        // picture chosen.
        if (picPathList.size() == 1) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_load_img));
            return;
        }
        // Drops a trailing add slot so only real paths are uploaded; for [a, b, null] the index is
        // 2 and the list becomes [a, b], while a full list of three real paths is sent unchanged.
        int value = picPathList.size() - 1;
        if (value != -1) {
            if (picPathList.get(value) == null) {
                picPathList.remove(value);
            }
        }
        //构造参数
        mNetRequest.uploadMultiFile(picPathList, request -> {
            String values = request.toString();
            Map<String, String> space = new ArrayMap<>();
            space.put("t", AppConstants.T);
            space.put("refund_id", refund_id);
            space.put("express_sn", expressSn);
            space.put("express_price", expressPrice);
            space.put("express_image", values);
            space.put("express_name", expressName);
            // On success showReturnExpress posts an order event and closes the screen.
            mPresenter.requestReturnExpressData(space);
        });
    }

    @Override
    public void showError(String msg, boolean isOrder) {
        ReminderUtils.showMessage(msg);
        // After a detail has been shown, errors only raise a message and leave the loaded content
        // in place.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    /**
     * Backing list of the picture adapter; null entries mark the add-picture slot.
     */
    private List<String> mTagInfoList = new ArrayList<>();
    private List<String> mPicList = new ArrayList<>();

    /**
     * Called when a picture is tapped; it removes a trailing add slot from the list it is given,
     * then skips empty entries before opening the photo viewer at pos.
     */
    @Override
    public void onChangeListener(List<String> listimg, int pos) {
        // Example: ["x", "", null] loses the trailing null, and the loop then drops "", so the
        // viewer gets ["x"].
        if (listimg != null && listimg.size() > 0) {
            int max = listimg.size() - 1;
            if (listimg.get(max) == null) {
                listimg.remove(max);
            }
        }
        //点击图片放大，去掉空的条目
        List<String> imgIdList = new ArrayList<>();
        for (int i = 0; i < listimg.size(); i++) {
            String url = listimg.get(i);
            if (FormatUtil.isNull(url)) {
                continue;
            }
            imgIdList.add(url);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", (ArrayList<String>) imgIdList);
        bundle.putInt("urlPos", pos);
        // The viewer route takes the URL list under "urlList" and the start index under "urlPos".
        ARouterUtil.goActivity("/photo/photoview", bundle);
    }

    /**
     * 不足3个条目时追加一个添加占位
     **/
    @Override
    public void onChangeImgeListener(List<String> listimg, int pos) {
        // Example: with entries [p1, null] the size is 2, so another null is appended and the
        // adapter is reset with three entries; once the list holds three entries nothing is added.
        if (mTagInfoList.size() < 3) {
            mTagInfoList.add(null);
        }
        refundContentAdapte.setData(mTagInfoList);
    }

    /**
     * 页面展示
     **/
    @Override
    public void showRefundDetail(RefundDetailInfo data) {
        // Clearing isFirst here makes later loads and errors skip the full-page loading and retry
        // views.
        isFirst = false;
        List<RefundDetailInfo.RefundGoodsBean> refund_goods = data.getRefund_goods();
        if (refund_goods != null && refund_goods.size() > 0) {
            // The goods adapter is created on the first response with goods and reused afterwards;
            // a response without goods leaves the earlier list as it is.
            if (refundGoodAdapte == null) {
                refundGoodAdapte = new RefundGoodsAdapte(RefundDetailActivity2.this, refund_goods);
                rv_refund_goods.setAdapter(refundGoodAdapte);
            } else
                refundGoodAdapte.setData(refund_goods);
        }
        String price = data.getPrice();
        refund_id = data.getRefund_id();
        // The refund state, dates and finish_date are all parsed as numbers, so a null or
        // non-numeric value throws NumberFormatException here.
        orderState = Integer.parseInt(data.getRefund_state());
        String reply = data.getReply();
        String date_add = data.getDate_add();
        String date_finish = data.getDate_finish();
        String finish_date = data.getFinish_date();
        String time = DataUtils.formatCn(Long.parseLong(date_add));
        String time2 = DataUtils.formatCn(Long.parseLong(date_finish));
        // When finish_date is 0 in states 1, 3 or 4, a refresh request is sent instead of showing
        // the content; showRefreshOrder then fetches the detail again, and the loading view stays
        // until a response takes one of the showContent branches.
        if (Integer.parseInt(finish_date) == 0) {
            if (orderState == 1 || orderState == 3 || orderState == 4) {
                Map<String, String> space = new ArrayMap<>();
                space.put("t", AppConstants.T);
                space.put("refund_id", refund_id);
                mPresenter.requesRefreshOrder(space);
            } else
                stateView.showContent();

        } else
            stateView.showContent();
        RefundDetailInfo.RefundReturnOrderBean refund_return_order = data.getRefund_return_order();
        // Without return-order data the tracking views keep their previous text, and express_image
        // and the seller fields keep their earlier values.
        if (refund_return_order != null) {
            String express_name = refund_return_order.getExpress_name();
            express_image = refund_return_order.getExpress_image();
            seller_address = refund_return_order.getSeller_address();
            seller_phone = refund_return_order.getSeller_phone();
            seller_zip_code = refund_return_order.getSeller_zip_code();
            String express_sn = refund_return_order.getExpress_sn();
            String express_price = refund_return_order.getExpress_price();
            // Concatenating with an empty string turns a null value into the text null instead of
            // throwing.
            tv_refund_single_number.setText("" + express_sn);
            tv_postage_money.setText("$" + express_price);
            tv_postage_money.setText("" + express_price);
            tv_postage_company.setText("" + express_name);
        }
        tv_rebate_date.setText(getResources().getString(R.string.order_apply_state_refund_time) + time);
        // The amount is written here for every state, and the state 1, 2 and 7 branches below
        // clear it again.
        tv_refund_money.setText("$" + price);
        tv_rebate_money.setText(getResources().getString(R.string.order_apply_state_refund_money) + "$" + price);
        //退款原因，含1为个人原因，否则为商品原因
        String refund_reason = data.getRefund_reason();
        if (!FormatUtil.isNull(refund_reason)) {
            if (refund_reason.contains("1")) {
                tv_rebate_reason.setText(getResources().getString(R.string.order_apply_state_order_reason) + getResources().getString(R.string.order_apply_request_person_reason));
            } else {
                tv_rebate_reason.setText(getResources().getString(R.string.order_apply_state_order_reason) + getResources().getString(R.string.order_apply_request_goods_reason));
            }
        } else
            tv_rebate_reason.setText(getResources().getString(R.string.order_apply_state_order_reason) + getResources().getString(R.string.order_apply_request_goods_reason));
        // Each state branch below sets its own mix of visible sections and button text; views a
        // branch does not touch keep what an earlier render left.
        if (orderState == 1) {//待审核
            tv_order_state.setText(getResources().getString(R.string.order_apply_state_waiting));
            ll_refund_content.setVisibility(View.GONE);//审核情况不显
            rl_bottom.setVisibility(View.VISIBLE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_refund_write_form));
            tv_refund_money.setText("");
            tv_refund_des.setText(getResources().getString(R.string.order_apply_state_wait_title));
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_wait_content));
            rl_reason.setVisibility(View.VISIBLE);
            tv_refund_content.setVisibility(View.VISIBLE);
            // finish_date is treated as seconds and multiplied by 1000 for a millisecond time, so
            // 60 becomes 60000 before formatting, and the auto-action text is appended.
            String statetime = DataUtils.formatAutoTime(Long.parseLong(finish_date) * 1000L);
            tv_order_time.setText(statetime + getResources().getString(R.string.order_apply_detail_auto));
        } else if (orderState == 2) {//拒绝退款
            tv_order_state.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_refund_failure));
            ll_refund_content.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_request_rerefund));
            tv_refund_money.setText("");
            tv_refund_des.setText(getResources().getString(R.string.order_apply_state_rejected_reason) + reply);
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_failure_cotent));
            rl_reason.setVisibility(View.VISIBLE);
            tv_refund_content.setVisibility(View.VISIBLE);
            // The rejected state shows the finish time from date_finish rather than a countdown
            // from finish_date.
            tv_order_time.setText(time2);
        } else if (orderState == 3) {//填写单号
            tv_order_state.setText(getResources().getString(R.string.order_apply_refund_approved) + getResources().getString(R.string.order_apply_refund_refunds));
            ll_refund_content.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_detail_commit));
            rl_reason.setVisibility(View.VISIBLE);
            tv_refund_content.setVisibility(View.VISIBLE);
            tv_refund_des.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_detail_allmoney));
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_merchants_agree));
            // In this state the picking list and the edit fields are shown and the read-only grid
            // and text views are hidden, which is the only branch that makes tracking details
            // editable.
            rv_refund_img.setVisibility(View.GONE);
            rv_refund_pic.setVisibility(View.VISIBLE);
            et_refund_single_number.setVisibility(View.VISIBLE);
            et_postage_company.setVisibility(View.VISIBLE);
            et_postage_money.setVisibility(View.VISIBLE);
            tv_postage_money.setVisibility(View.GONE);
            tv_refund_single_number.setVisibility(View.GONE);
            tv_postage_company.setVisibility(View.GONE);
            tv_address_address.setText(getResources().getString(R.string.order_apply_state_merchants_add) + seller_address);
            tv_refund_phone.setText(getResources().getString(R.string.order_apply_state_merchants_phone) + seller_phone);
            tv_refund_zipcode.setText(getResources().getString(R.string.order_apply_state_merchants_zip) + seller_zip_code);
            // The countdown text here goes into tv_order_time, while the state-4 branch writes the
            // same kind of text into tv_order_recived and hides tv_order_time.
            String statetime = DataUtils.formatAutoTime(Long.parseLong(finish_date) * 1000L);
            tv_order_time.setText(statetime + getResources().getString(R.string.order_apply_detail_cosle));
        } else if (orderState == 4) {//等待商家处理
            tv_order_state.setText(getResources().getString(R.string.order_apply_refund_waiting_merchants));
            rl_bottom.setVisibility(View.VISIBLE);
            ll_refund_content.setVisibility(View.VISIBLE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_detail_back));
            rl_reason.setVisibility(View.VISIBLE);
            tv_refund_content.setVisibility(View.VISIBLE);
            // The proof pictures are shown read-only through rv_refund_img and the picking list is
            // hidden, the reverse of state 3.
            rv_refund_pic.setVisibility(View.GONE);
            rv_refund_img.setVisibility(View.VISIBLE);
            tv_refund_des.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_detail_allmoney));
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_merchants_agree));
            tv_address_address.setText(getResources().getString(R.string.order_apply_state_merchants_add) + seller_address);
            tv_refund_phone.setText(getResources().getString(R.string.order_apply_state_merchants_phone) + seller_phone);
            tv_refund_zipcode.setText(getResources().getString(R.string.order_apply_state_merchants_zip) + seller_zip_code);
            String statetime = DataUtils.formatAutoTime(Long.parseLong(finish_date) * 1000L);
            tv_order_recived.setText(statetime + getResources().getString(R.string.order_apply_detail_cosle));
            tv_order_recived.setVisibility(View.VISIBLE);
            tv_order_time.setText("");
            tv_order_time.setVisibility(View.GONE);
        } else if (orderState == 6) {//完成
            tv_order_state.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_refund_succeess));
            rl_reason.setVisibility(View.VISIBLE);
            // The completed state hides the bottom bar, so the right button's finish action for
            // state 6 cannot be reached from this layout.
            tv_refund_content.setVisibility(View.GONE);
            ll_refund_content.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            tv_refund_des.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_detail_allmoney));
            tv_order_time.setText(time2);
        } else if (orderState == 7) {//撤销申请
            tv_order_state.setText(getResources().getString(R.string.order_apply_state_clo));
            ll_refund_content.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_request_rerefund));
            tv_refund_money.setText("");
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_colse));
            // States 7 and 9 hide the reason block; state 7 keeps the bottom bar for a reapply,
            // while state 9 hides it even though it sets the button text.
            rl_reason.setVisibility(View.GONE);
            tv_refund_content.setVisibility(View.VISIBLE);
            tv_order_time.setText(time2);
        } else if (orderState == 9) {
            tv_order_state.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_detail_colse));
            ll_refund_content.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            tv_order_left.setVisibility(View.GONE);
            tv_order_right.setText(getResources().getString(R.string.order_apply_request_rerefund));
            tv_refund_content.setText(getResources().getString(R.string.order_apply_state_withdrawn_cotent));
            rl_reason.setVisibility(View.GONE);
            tv_refund_content.setVisibility(View.VISIBLE);
            tv_order_time.setText(time2);
        } else if (orderState == 10) {
            // State 10 shows the raw refund_reason string as the content text instead of a fixed
            // resource string.
            tv_order_state.setText(getResources().getString(R.string.order_apply_request_refunds_goods) + getResources().getString(R.string.order_apply_refund_question));
            ll_refund_content.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            rl_reason.setVisibility(View.VISIBLE);
            tv_refund_content.setVisibility(View.VISIBLE);
            tv_refund_des.setText(getResources().getString(R.string.order_apply_refund_returned_purchase) + getResources().getString(R.string.order_apply_detail_allmoney));
            tv_refund_content.setText(refund_reason);
            tv_order_time.setText(time2);
        }
        //退货凭证图片
        rv_refund_img.setImagesData(express_image, 3, 120);
        // The click listener is replaced on each render; unlike onChangeListener it passes every
        // URL through without removing empty entries.
        rv_refund_img.setOnTopClickListener(new NineGridlayout.OnImgClickLintener() {
            @Override
            public void OnImgClick(int position, List<String> listimg) {
                //点击图片放大
                List<String> imgIdList = new ArrayList<>();
                for (int i = 0; i < listimg.size(); i++) {
                    String url = listimg.get(i);
                    imgIdList.add(url);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("urlList", (ArrayList<String>) imgIdList);
                bundle.putInt("urlPos", position);
                ARouterUtil.goActivity("/photo/photoview", bundle);
            }
        });
    }

    /**
     * OrderContract.View callbacks that this screen never triggers are left empty.
     */
    @Override
    public void showAddOrder(Object obj) {

    }

    @Override
    public void showDelOrder(Object obj) {

    }

    @Override
    public void showCloseOrderStateTwo(Object obj) {
    }

    @Override
    public void showtCancelOrder(Object obj) {

    }

    @Override
    public void showUnpayOrderDeatil(OrderNewDetailInfo data) {

    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo data) {

    }

    /**
     * Turns the reapply response into extras for RefundApplyNewActivity and finishes this screen;
     * a null response leaves the screen open with no message.
     */
    @Override
    public void showRefundAgain(RefundDataInfo data) {
        if (data != null) {
            String goods_cover = data.getCover();
            String goods_id = data.getGoods_id();
            String goods_name = data.getName();
            String order_id = data.getOrder_id();
            int goods_quantity = data.getQuantity();
            String goods_price = data.getRefund_price();
            Bundle bundle2 = new Bundle();
            bundle2.putString("goods_name", goods_name);
            bundle2.putString("order_id", order_id);
            bundle2.putString("goods_id", goods_id);
            bundle2.putString("goods_price", goods_price);
            bundle2.putInt("goods_quantity", goods_quantity);
            bundle2.putString("goods_cover", goods_cover);
            // The goods cover, id, name, order id, quantity and refund price are passed under the
            // keys the apply screen reads.
            Intent intent = new Intent(this, RefundApplyNewActivity.class);
            intent.putExtras(bundle2);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showRefundBefor(Object obj) {

    }

    /**
     * After tracking details are accepted, OrderEvent(8) is posted on the default EventBus before
     * the screen closes, so other subscribers are told.
     */
    @Override
    public void showReturnExpress(Object obj) {
        ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_write_suc));
        EventBus.getDefault().post(new OrderEvent(8));
        finish();
    }

    /**
     * Cancelling posts the same OrderEvent(8) as a tracking submission, then closes the screen.
     */
    @Override
    public void showCancelRefund(Object obj) {
        ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_cancle_suc));
        EventBus.getDefault().post(new OrderEvent(8));
        finish();
    }

    /**
     * Payment, receipt, list and price callbacks have no use on this screen and stay empty.
     */
    @Override
    public void showOrderPay(PayBean2 data) {

    }

    @Override
    public void showOrderRecive(Object obj) {

    }

    @Override
    public void showRefreshOrder(Object obj) {
        // This fetches the detail again with the same refund_sn. isFirst is already false, so no
        // new loading view is started.
        Map<String, String> space = new ArrayMap<>();
        space.put("t", AppConstants.T);
        space.put("refund_sn", refund_sn);
        mPresenter.requestRefundDetailData(space);
    }

    @Override
    public void showCancelScheduledOrder(Object obj) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo data) {

    }

    @Override
    public void showMineOrderList(OrderListInfo data) {

    }

    @Override
    public void showsubmitRefund(Object obj) {

    }

    /**
     * No request codes are handled here; every result goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
