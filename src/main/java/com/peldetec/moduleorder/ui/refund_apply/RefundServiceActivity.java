/*
 * Builds a refund request form for one order. initData reads the order's pictures, state, start
 * time, amount and number from the Intent extras, fills the header views and, when online, asks
 * the presenter for the refund reasons. showRefundResonList turns those reasons into spinner
 * items. Tapping the toolbar's right text runs checkData, which needs free text when the last
 * reason is chosen and strips the trailing null from the picture list. It then commits directly or
 * after uploading the pictures. showCommitReson dismisses the loading dialog, posts an OrderEvent
 * and closes the screen. The selection state in reasionList, resonPosition and reasonContent is
 * shared between the spinner callback and checkData.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.lib.widget.nineLayout.NineGridOrderlayout;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.SpinnerDocument;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.refund_apply.adapter.RefundCertificateAdapte;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundContract;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *   填写退款申请
 */
public class RefundServiceActivity extends BaseActivity<OrderRefundPresenter> implements OrderRefundContract.View, RefundCertificateAdapte.ForumListener {

    private SimpleToolBar toolBar;
    /**
     * Created in initView with this activity; used only to upload the refund pictures before
     * committing.
     */
    protected NetRequest mNetRequest;

    /**
     * One SpinnerDocument per reason, keyed by its index as a string, so spinner position i
     * matches reasionList index i.
     */
    private List<SpinnerDocument> mDoumentList = new ArrayList<>();
    /**
     * Picture paths given to the certificate adapter. A trailing null entry is a placeholder:
     * initRecyclerView seeds one, and checkData and onChangeListener strip it before using the
     * paths.
     */
    private List<String> mTagInfoList = new ArrayList<>();

    private Spinner spinner_reson;
    private ArrayAdapter<SpinnerDocument> mAdapter;
    private RecyclerView rv_refund_pic;
    private TextView tv_order_name, tv_order_state, tv_order_money;

    private NineGridOrderlayout nl_goods_img;

    private List<OrderListInfo.OrderListBean.OrderBean> orderPicList;
    private RefundCertificateAdapte refundContentAdapte;
    private StateView stateView;
    private Double need_return_amount;

    private EditText et_refund_content;
    private LoadingDialog loadingDialog;

    private String order_sn;
    private int order_state;
    private List<String> reasionList;
    /**
     * Index of the selected reason. It stays 0 until the spinner reports a selection and is
     * compared with reasionList.size() - 1 to detect the free-text reason.
     */
    private int resonPosition;
    /**
     * Holds the selected reason's text, or the trimmed typed text once checkData sees that the
     * last reason is selected. It is sent as "reason".
     */
    private String reasonContent;

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_service;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        spinner_reson = findViewById(R.id.spinner_reson);
        rv_refund_pic = findViewById(R.id.rv_refund_pic);
        nl_goods_img = findViewById(R.id.nl_goods_img);
        tv_order_name = findViewById(R.id.tv_order_name);
        tv_order_state = findViewById(R.id.tv_order_state);
        tv_order_money = findViewById(R.id.tv_order_money);
        et_refund_content = findViewById(R.id.et_refund_content);
        stateView = findViewById(R.id.stateView);

        toolBar.setTitle(getResources().getString(R.string.order_apply_request_refund));
        toolBar.setRightText(getResources().getString(R.string.order_apply_detail_commit));
        // The toolbar's right text acts as the submit button (see initListener).
        toolBar.setRightColor(Color.parseColor("#E7392A"));

        StatusColorUtils.setStatusColor(this, R.color.colorffffff);

        initRecyclerView();

        mNetRequest = new NetRequest(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Each OrderBean's cover is collected below and shown in the nine-grid image layout.
        orderPicList = bundle.getParcelableArrayList("pic_list");
        int isTransportOrder = bundle.getInt("is_transport_order");
        order_state = bundle.getInt("order_state");   //当前订单的状态
        String startTime = bundle.getString("startTime");
        // Bundle.getDouble gives 0.0 for a missing key, and getInt gives 0. A state of 0 matches
        // no branch below, so the state text keeps its layout value.
        need_return_amount = bundle.getDouble("need_return_amount");
        order_sn = bundle.getString("order_sn"); //当前订单的订单号

        if (orderPicList != null) {
            KLog.info("test", "size" + orderPicList.size());
            List<String> orderList = new ArrayList<>();
            for (int j = 0; j < orderPicList.size(); j++) {
                String cover = orderPicList.get(j).getCover();
                orderList.add(cover);
            }
            nl_goods_img.setImagesData(orderList, 4, 0);
        } else {
            KLog.info("test", "null ");
        }

        KLog.info("is_transport_order", "" + isTransportOrder);


        // Double concatenation keeps the decimal, so 12.5 shows "$12.5" and 12 shows "$12.0".
        tv_order_money.setText("$" + need_return_amount);

        // When offline, the retry view is shown and no reasons are requested. reasionList then
        // stays null and checkData ignores submits.
        if (NetworkUtils.isConnected(this)) {
            stateView.showLoading();
            Map<String, String> tokenMap = new ArrayMap<>();
            // The same "t" token from AppConstants.T goes into every request this screen makes.
            tokenMap.put("t", AppConstants.T);
            mPresenter.requestOrderResonInfo(tokenMap);
        } else {
            stateView.showRetry(false);
        }


        // A value of 1 picks the transport label and any other value picks the ordinary order
        // label; both are followed by startTime.
        if (isTransportOrder == 1) {
            String simpleFirst = getResources().getString(R.string.order_state_trasport) + startTime;
            tv_order_name.setText(simpleFirst);

        } else {
            String simpleFirst = getResources().getString(R.string.order_state_o) + startTime;
            tv_order_name.setText(simpleFirst);
        }

        // Maps state codes 1 to 9 to display text. Codes 3, 8 and 9 share the wait-to-receive
        // string.
        if (order_state == 1) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_pay));  //待支付
        } else if (order_state == 2) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_send)); // 待发货
        } else if (order_state == 3) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_receive)); //待收货
        } else if (order_state == 4) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_recommend));  //待评价
        } else if (order_state == 5) {
            tv_order_state.setText(getResources().getString(R.string.order_state_finish));
        } else if (order_state == 6) {
            tv_order_state.setText(getResources().getString(R.string.order_cancle));  //交易关闭
        } else if (order_state == 7) {
            tv_order_state.setText(getResources().getString(R.string.order_evaluate_add_suc));
        } else if (order_state == 8) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_receive));
        } else if (order_state == 9) {
            tv_order_state.setText(getResources().getString(R.string.personal_order_wait_receive));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_refund_pic.setLayoutManager(manager);

        // Seeds a single null entry, so the picture list starts with just the placeholder item.
        mTagInfoList.add(null);

        refundContentAdapte = new RefundCertificateAdapte(this, mTagInfoList);
        rv_refund_pic.setAdapter(refundContentAdapte);
        // This activity receives the adapter's preview and image-change callbacks
        // (onChangeListener, onChangeImgeListener).
        refundContentAdapte.setOnForumListener(this);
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
                checkData();
            }
        });

    }

    private void checkData() {
        // Until the reasons have loaded, submitting does nothing and shows no message.
        if (reasionList != null && reasionList.size() > 0) {
            //选择最后一项时需要手动填写原因
            if (resonPosition == reasionList.size() - 1) {
                // The typed text replaces the spinner's value as the reason. If it is empty, a
                // prompt is shown and the submit stops here.
                reasonContent = et_refund_content.getText().toString().trim();
                if (FormatUtil.isNull(reasonContent)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_select_reason));
                    return;
                }
            }

            List<String> pathList = refundContentAdapte.getPicPathList();
            // size is the last index and is -1 for an empty list, which guards the get. For
            // example, [a, b, null] gives size 2, the null is removed and [a, b] is uploaded;
            // [null] becomes [] and goes to the direct commit.
            int size = pathList.size() - 1;
            if (size != -1 && pathList.get(size) == null) {
                pathList.remove(size);
            }

            if (pathList.size() == 0) {
                //没有图片时直接提交
                Map<String, String> commitMap = new ArrayMap<>();
                commitMap.put("t", AppConstants.T);
                commitMap.put("unified_order_sn", "" + order_sn);
                commitMap.put("reason", "" + reasonContent);
                mPresenter.requestCommitReson(commitMap);
                KLog.info("test", "unified_order_sn " + order_sn);
                KLog.info("test", "reason " + reasonContent);
                // The dialog is created after the request is issued. It is dismissed by
                // showCommitReson or showError.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();

            } else {
                //上传图片
                mNetRequest.uploadMultiFile(pathList, imageUrl -> {
                    Map<String, String> commitMap = new ArrayMap<>();
                    commitMap.put("t", AppConstants.T);
                    commitMap.put("unified_order_sn", "" + order_sn);
                    commitMap.put("reason", "" + reasonContent);
                    commitMap.put("images", imageUrl);
                    KLog.info("test", "unified_order_sn " + order_sn);
                    KLog.info("test", "images " + imageUrl);
                    KLog.info("test", "reason " + reasonContent);
                    mPresenter.requestCommitReson(commitMap);

                    // Each submit creates a new dialog and replaces the stored reference.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                });
            }
        }
    }

    @Override
    public void showError(String message, boolean isFinish) {
        ReminderUtils.showMessage(message);
        // loadingDialog is non-null only after a submit has created one, so a failed reason load
        // dismisses nothing here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // No reasons yet means the reason-list load failed; with no retry listener here, it just
        // dismisses the loading view.
        if (reasionList == null) {
            stateView.showContent();
        }
    }

    @Override
    public void onChangeListener(List<String> list, int position) {
        // Drops the trailing null placeholder before the paths are shown in the viewer.
        if (list != null && list.size() > 0) {
            int size = list.size() - 1;
            if (list.get(size) == null) {
                list.remove(size);
            }
        }
        // 再过滤一次空路径
        ArrayList<String> urls = new ArrayList<>();
        // Only non-empty paths reach the viewer. position is passed on unchanged as urlPos.
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            if (!FormatUtil.isNull(url)) {
                urls.add(url);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", urls);
        bundle.putInt("urlPos", position);
        // Opens the "/photo/photoview" route with the path list and starting position.
        ARouterUtil.goActivity("/photo/photoview", bundle);
    }

    @Override
    public void onChangeImgeListener(List<String> imageList, int position) {
        // A null placeholder is appended only while there are fewer than five entries. For
        // example, 4 pictures become 5 entries including the placeholder, while 5 pictures get
        // none.
        if (imageList.size() < 5) {
            imageList.add(null);
        }
        refundContentAdapte.setData(imageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showRefundPrice(RefundPriceInfo refundPriceInfo) {

    }

    @Override
    public void showCommitApplyInfo(Object object) {

    }

    @Override
    public void showRefundResonList(OrderResonInfo orderResonInfo) {
        // A null result leaves the loading view showing and reasionList null.
        if (orderResonInfo != null) {
            stateView.showContent();
            reasionList = orderResonInfo.getReason();
            for (int i = 0; i < reasionList.size(); i++) {
                String content = reasionList.get(i);
                SpinnerDocument spinnerDocument = new SpinnerDocument("" + i, content);
                mDoumentList.add(spinnerDocument);
            }

            // ArrayAdapter shows each SpinnerDocument through its toString(), using Android's
            // stock spinner item layouts.
            mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDoumentList);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_reson.setAdapter(mAdapter);
            spinner_reson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mDoumentList, which mirrors reasionList, so the stored
                    // value is that reason's text.
                    SpinnerDocument spinnerDocument = mDoumentList.get(position);
                    resonPosition = position;
                    reasonContent = spinnerDocument.getValue();

                    //选择最后一项时显示原因输入框
                    if (position == reasionList.size() - 1) {
                        // This visibility rule matches checkData, which reads the typed text only
                        // for the last reason.
                        et_refund_content.setVisibility(View.VISIBLE);
                    } else {
                        et_refund_content.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void showRefundBefor(RefundStateInfo orderResonInfo) {

    }

    @Override
    public void showOrderExpressCompany(List<RefundCompanyInfo> info) {

    }

    @Override
    public void showOrderExpressEdit(Object object) {

    }

    @Override
    public void showApplyResultInfo(ApplyResultInfo applyResultInfo) {

    }

    @Override
    public void showCommitReson(Object object) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The OrderEvent carries this order's state and is posted on the default EventBus before
        // the screen closes.
        EventBus.getDefault().post(new OrderEvent(order_state));
        Bundle bundle = new Bundle();
        bundle.putString("refund_sn", order_sn);
        bundle.putString("orderMoney", "" + need_return_amount);
        // Closing here is the only way this screen leaves itself after a successful commit.
        finish();
    }

    @Override
    public void showApplyCancleInfo(Object object) {

    }

    @Override
    public void showAgreeRefundPrice(Object object) {

    }

    @Override
    public void showRefundPlatformIntervention(Object object) {

    }

    @Override
    public void showUnAgreeRefundPrice(Object object) {

    }

    @Override
    public void showApplyRecivedRefundInfo(RefundStateInfo refundStateInfo) {

    }

    @Override
    public void showRefundConfirmReceipt(Object object) {

    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo orderDetailInfo) {

    }
}
