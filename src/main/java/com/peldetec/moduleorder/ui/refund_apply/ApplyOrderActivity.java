/*
 * Lets a user choose an after-sales reason for an order, add an optional remark, and submit a
 * refund request. initData reads the order and refund id from the launching extras, lists the
 * order's goods, and asks the presenter for the allowed reasons. showRefundResonList stores those
 * reasons so the reason dialog can offer them. Submitting needs a chosen reason and a confirmation
 * tap; it then sends the order number, reason and remark. On success, showRefundBefor broadcasts
 * an order event, opens the result route with the refund details and closes this screen, while
 * most other contract callbacks do nothing here.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.dialog.order_refund.OrderRefundTypeDialog;
import com.peldetec.libdata.dialog.order_refund.OrderSureDialog;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.refund_apply.adapter.OrderRefundGoodsAdapter;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundContract;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyOrderActivity extends BaseActivity<OrderRefundPresenter> implements OrderRefundContract.View {
   /*申请售后类型*/

    private SimpleToolBar toolBar;
    /**
     * Filled only when the extras carry an order; otherwise the list stays empty because no
     * adapter is set.
     */
    private RecyclerView rv_refund_goods;

    private TextView tv_refund_type;
    private EditText et_refund_content;
    private TextView tv_refund_commit;

    private TextView tv_refund_num;


    private OrderRefundTypeDialog orderRefundTypeDialog;
    /**
     * Holds the reason picked in the reason dialog; submission is blocked while it is empty, and
     * it is also passed back to the dialog on each reopening.
     */
    private String applyContent;


    /**
     * Taken unchanged from the launching extras and forwarded to the result route; it may be null
     * if the caller did not supply it.
     */
    private String refund_id;
    private OrderDetailInfo ordeBean;

    /**
     * Stays null until the reason response arrives, so tapping the reason field earlier hands the
     * dialog a null list.
     */
    private List<String> reasonList;//理由列表
    /**
     * Set from the parceled order's total info and sent as order_sn on submit.
     */
    private String refund_order_sn;//当前订单编号

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_order;
    }

    @Override
    protected void initView() {
        // Pan mode shifts the window so the focused remark field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        toolBar = findViewById(R.id.toolbar);

        rv_refund_goods = findViewById(R.id.rv_refund_goods);

        tv_refund_type = findViewById(R.id.tv_refund_type);
        et_refund_content = findViewById(R.id.et_refund_content);
        tv_refund_commit = findViewById(R.id.tv_refund_commit);
        tv_refund_num = findViewById(R.id.tv_refund_num);


        // Must follow the findViewById calls, since it sets the layout manager on the list found
        // above.
        initRecyclerView();
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);

    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OrderDetailInfo bean = bundle.getParcelable("order_goods");
            refund_id = bundle.getString("refund_id");
            if (bean != null) {
                refund_order_sn = bean.getTotal_order_info().getOrder_sn();
                List<OrderDetailInfo.OrderGoodsBean> order_goodsList = bean.getOrder_goods();
                OrderRefundGoodsAdapter orderRefundGoodsAdapter = new OrderRefundGoodsAdapter(this, order_goodsList);
                rv_refund_goods.setAdapter(orderRefundGoodsAdapter);
            }
        }

        //请求理由
        Map<String, String> map = new ArrayMap<>();
        // The reason request is sent even when no extras were passed, so the dialog can still be
        // filled.
        map.put("t", AppConstants.T);
        mPresenter.requestOrderResonInfo(map);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_refund_goods.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

        tv_refund_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               /*售后申请类型*/
                {

                    // One dialog instance is created lazily and reused across taps.
                    if (orderRefundTypeDialog == null) {
                        orderRefundTypeDialog = new OrderRefundTypeDialog();
                    }
                    // Passes the current choice and whatever reasons have loaded so far, so the
                    // list is as fresh as the last showRefundResonList call.
                    orderRefundTypeDialog.setContent(getResources().getString(R.string.after_sales_apply_title), applyContent, reasonList);
                    orderRefundTypeDialog.show(getSupportFragmentManager(), "goodservice");
                    // The listener is re-registered on every open; the position is ignored and
                    // only the reason text is kept.
                    orderRefundTypeDialog.setOnContentClickListener(new OrderRefundTypeDialog.OnApplyClickLintener() {
                        @Override
                        public void OnApplyClick(String content, int position) {
                            applyContent = content;
                            tv_refund_type.setText(content);
                        }
                    });
                }
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        tv_refund_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                viverificationContent();
            }
        });

        et_refund_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so typing "  ab " shows 2/150.
                int length = s.toString().trim().length();
                tv_refund_num.setText(length + "/150");
            }
        });
    }

    private void viverificationContent() {
        // The remark is read once at tap time and captured for the confirm callback, so edits made
        // while the dialog is open are not sent.
        final String refundContent = et_refund_content.getText().toString().trim();

        // Only the reason is required; an empty remark still goes through to confirmation.
        if (FormatUtil.isNull(applyContent)) {
            ReminderUtils.showMessage(getResources().getString(R.string.after_sales_apply_reason));
            return;
        }
        //二次确认
        OrderSureDialog sureDialog = new OrderSureDialog(this);
        // The second string labels the left button, which confirms; the third labels the right
        // button, which only dismisses.
        sureDialog.setContent(getResources().getString(R.string.after_sales_apply_question), getResources().getString(R.string.after_sales_apply_sure), getResources().getString(R.string.after_sales_apply_think));
        sureDialog.show(new OrderSureDialog.onClick() {
            @Override
            public void onLeft(OrderSureDialog dialog) {
                // The request carries four keys: the shared t constant, the order number, the
                // chosen reason text and the trimmed remark.
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("order_sn", refund_order_sn + "");
                map.put("reason", applyContent);
                map.put("remark", refundContent);

                // The outcome comes back through showRefundBefor on success or showError on
                // failure.
                mPresenter.requestRefundBeforData(map);

                dialog.dismiss();
            }

            @Override
            public void onRight(OrderSureDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showError(String msg, boolean needFinish) {
        // Only a message is shown; the screen stays open whatever needFinish says, so the user can
        // retry.
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showCommitApplyInfo(Object info) {

    }

    @Override
    public void showCommitReson(Object info) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo mineOrderInfo) {

    }

    @Override
    public void showAgreeRefundPrice(Object info) {

    }

    @Override
    public void showUnAgreeRefundPrice(Object info) {

    }

    @Override
    public void showApplyRecivedRefundInfo(RefundStateInfo e) {

    }


    @Override
    public void showRefundResonList(OrderResonInfo info) {
        // Each response replaces the list with a new one; a null reason field leaves it empty
        // rather than null.
        reasonList = new ArrayList<>();
        if (info.getReason() != null) {
            reasonList.addAll(info.getReason());
        }

    }

    @Override
    public void showApplyResultInfo(ApplyResultInfo applyResultInfo) {

    }

    @Override
    public void showRefundConfirmReceipt(Object mineOrderInfo) {

    }

    @Override
    public void showRefundPlatformIntervention(Object mineOrderInfo) {

    }

    @Override
    public void showOrderExpressCompany(List<RefundCompanyInfo> info) {

    }

    @Override
    public void showOrderExpressEdit(Object info) {

    }

    @Override
    public void showApplyCancleInfo(Object data) {

    }

    @Override
    public void showRefundBefor(RefundStateInfo info) {
        //退款申请提交成功
        ReminderUtils.showMessage(getResources().getString(R.string.after_sales_submit_sucessfully));
        int type = info.getType();
        String refund_sn = info.getRefund_sn();

        // Posts an OrderEvent with code 10 so subscribers elsewhere can refresh order data.
        EventBus.getDefault().post(new OrderEvent(10));

        Bundle bundle = new Bundle();
        bundle.putString("refund_id", refund_id);
        // The type and refund_sn come from the server reply, while refund_id comes from this
        // screen's own extras.
        bundle.putInt("refund_type", type);
        bundle.putString("refund_sn", refund_sn);
        ARouterUtil.goActivity("/order/order_result_before", bundle);

        // Finishing after navigation removes the form from the back stack, so going back from the
        // result skips it.
        finish();
    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo receiveBean) {

    }
}
