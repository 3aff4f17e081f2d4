/*
 * Shows the detail of one after-sales refund request and offers only the actions that fit its
 * current state. initView reads the refund serial number from the launching intent, initData asks
 * the presenter for the refund result, and showApplyResultInfo stores the refund id, order serial,
 * state and express number in fields. It then sets the text, colour and visibility of the bottom
 * buttons and feeds two section adapters chained in one DelegateAdapter. Button clicks branch on
 * the stored refund_state to open confirm, platform-intervention or logistics dialogs, or to call
 * the presenter directly. Most presenter callbacks then call initData again so the page reloads,
 * so the click handlers rely on fields filled by a successful load.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.dialog.order_refund.OrderLogisticsDialog;
import com.peldetec.libdata.dialog.order_refund.OrderPlatformDialog;
import com.peldetec.libdata.dialog.order_refund.OrderSureDialog;
import com.peldetec.libdata.event.ApplyStateEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.refund_apply.adapter.ApplyAddressStateAdapter;
import com.peldetec.moduleorder.ui.refund_apply.adapter.ApplyGoodsAdapter;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundContract;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's View, receiving every request result through the show methods, and
 * as the copy listener of the address/state adapter, which routes copy clicks back to
 * OnCopyCodeClick.
 */
public class ApplyOtherDetailActivity extends BaseActivity<OrderRefundPresenter> implements OrderRefundContract.View, ApplyAddressStateAdapter.OnCodeClickLintener {

    private SimpleToolBar toolBar;
    private RecyclerView rv_apply_content;

    //售中退款
    private TextView tv_refund_money;

    /**
     * The three bottom buttons change meaning with refund_state: left and right carry
     * state-specific actions that showApplyResultInfo labels, and the middle one is used only for
     * the platform intervention dialog.
     */
    private TextView tv_left_state;
    private TextView tv_other_state;
    private TextView tv_right_state;

    //其它
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Holds the two section adapters in the order they are added: the address/state section first,
     * then the goods section below it.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Created on the first load and reused on later loads through setData, so reloading does not
     * add duplicate sections to the DelegateAdapter.
     */
    private ApplyAddressStateAdapter applyAddressStateAdapter;
    private ApplyGoodsAdapter applyGoodsAdapter;

    /**
     * Filled from the refund result; sent with cancel, agree, refuse, confirm-receipt,
     * express-edit and platform-intervention requests.
     */
    private String refund_id;
    /**
     * Stays 0 until the first result arrives; 0 matches no branch in the click handlers, so the
     * buttons do nothing before data is loaded.
     */
    private int refund_state;
    /**
     * Read from the intent extras and used as the only request parameter in initData.
     */
    private String refund_sn;
    /**
     * Filled from the refund result; sent when fetching order details for a re-application and
     * placed into the logistics page link.
     */
    private String order_sn;

    /**
     * Checked for "zh" to choose the refund amount label, and inserted into the path of the
     * logistics web page.
     */
    private String languageType;

    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    private List<ApplyResultInfo.RefundGoodsBean> refund_goods;

    /**
     * Taken from the refund detail entries whose content_type is 4; a value containing a comma
     * opens the logistics list page instead of the single tracking page.
     */
    private String express_sn;
    private List<RefundCompanyInfo> refundCompanyInfoList;
    /**
     * Null means the next company list response must build and show a new dialog; non-null means
     * the response only refreshes the open dialog's data.
     */
    private OrderLogisticsDialog orderLogisticsDialog;
    /**
     * Last tracking number the user submitted, passed back into the dialog with each setDataInfo
     * call.
     */
    private String logisticsCode;
    /**
     * Kept from the refund result and handed on to the address/state adapter.
     */
    private int refund_reason;

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_other_detail;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        // Pads the toolbar below the status bar and switches the status bar to dark icons for the
        // light page.
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rv_apply_content = (RecyclerView) findViewById(R.id.rv_apply_content);
        tv_left_state = (TextView) findViewById(R.id.tv_left_state);
        tv_other_state = (TextView) findViewById(R.id.tv_other_state);
        tv_right_state = (TextView) findViewById(R.id.tv_right_state);
        tv_refund_money = (TextView) findViewById(R.id.tv_refund_money);
        // The layout manager and DelegateAdapter must exist before showApplyResultInfo runs,
        // because it adds the section adapters to delegateAdapter.
        initRecyclerView();

        //接收页面传值
        Bundle bundle = getIntent().getExtras();
        // Read once here; later loads keep using this value for labels and the logistics link.
        languageType = GlobalUtils.getLanguageType();
        if (bundle != null) {
            refund_sn = bundle.getString("refund_sn");
        }

    }

    @Override
    protected void initData() {
        // Also the single refresh path, called again after agree, refuse, express edit, confirm
        // receipt and platform intervention succeed; when offline it only shows a message and the
        // current content stays.
        if (NetworkUtils.isConnected(ApplyOtherDetailActivity.this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("refund_sn", refund_sn + "");
            mPresenter.requestApplyResultData(map);
        } else {
            ReminderUtils.showMessage(ApplyOtherDetailActivity.this.getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        // The same VirtualLayoutManager is passed to the DelegateAdapter, which needs it to lay
        // out each sub-adapter's items in one vertical list.
        virtualLayoutManager = new VirtualLayoutManager(ApplyOtherDetailActivity.this, VirtualLayoutManager.VERTICAL);
        rv_apply_content.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        rv_apply_content.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ApplyOtherDetailActivity.this.onBackPressed();
            }
        });
        // showApplyResultInfo makes this button visible only in state 5, but when clicked it
        // always opens the platform intervention dialog whatever the state.
        tv_other_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                initReasonEnter();
            }
        });

        // Left button actions by refund_state: 1 asks to cancel, 2, 3 and 11 open platform
        // intervention, 5 shows a message and opens the logistics web page, 8 fetches order
        // details to re-apply, 12 asks to refuse the amount; any other state does nothing.
        tv_left_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (refund_state == 1) {
                    //弹框（用户撤销申请)
                    OrderSureDialog dialog = new OrderSureDialog(ApplyOtherDetailActivity.this);
                    // setContent takes the message, then the left label, then the right label;
                    // here the right button is the one that confirms the cancellation.
                    dialog.setContent(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_apply_cancel), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_cancel), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_ok));
                    dialog.show(new OrderSureDialog.onClick() {
                        @Override
                        public void onLeft(OrderSureDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(OrderSureDialog dialog) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", "2");
                            map.put("refund_id", refund_id + "");
                            // On success showApplyCancleInfo posts an ApplyStateEvent and closes
                            // this page.
                            mPresenter.requestApplyCancleData(map);
                            dialog.dismiss();
                        }
                    });
                } else if (refund_state == 2) {
                    //商家同意了申请，用户待录入物流信息 弹框（帮助中心）
                    initReasonEnter();
                } else if (refund_state == 3) {
                    //弹框（帮助中心)
                    initReasonEnter();
                } else if (refund_state == 5) {
                    //商家完成退款（售后完成）
                    ReminderUtils.showMessage(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_store_discount));
                    Bundle bundle = new Bundle();
                    // An express number with a comma holds several numbers and opens the list
                    // page, e.g. "A1,B2"; a single number such as "A1" opens the plain tracking
                    // page.
                    if (!FormatUtil.isNull(express_sn) && express_sn.contains(",")) {
                        bundle.putString("urlLink", "https://wap.shop.example/" + languageType + "/logistics/list?express_sn=" + express_sn + "&order_sn=" + order_sn);
                    } else {
                        bundle.putString("urlLink", "https://wap.shop.example/" + languageType + "/logistics?express_sn=" + express_sn + "&order_sn=" + order_sn);
                    }
                    bundle.putString("title", ApplyOtherDetailActivity.this.getResources().getString(R.string.order_order_detail_express_name));
                    bundle.putBoolean("untoken", true);
                    bundle.putBoolean("isAdvertising", false);
                    // Opens the web page through its router path, passing the link, the title and
                    // the two flags in the bundle.
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                } else if (refund_state == 8) {
                    //重新申请
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn + "");
                    // The answer arrives in showMineOrderDetail, which opens the application page
                    // for the same order and finishes this one.
                    mPresenter.requestOrderDetailInfo(map);
                } else if (refund_state == 11) {
                    //弹框（帮助中心）
                    initReasonEnter();
                } else if (refund_state == 12) {
                    //弹框（不同意收款）
                    OrderSureDialog dialog = new OrderSureDialog(ApplyOtherDetailActivity.this);
                    // In this dialog the left button confirms: onLeft sends the refusal, onRight
                    // only closes the dialog.
                    dialog.setContent(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_store_reject), ApplyOtherDetailActivity.this.getResources().getString(R.string.base_submit_ok), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_think));
                    dialog.show(new OrderSureDialog.onClick() {
                        @Override
                        public void onLeft(OrderSureDialog dialog) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", "2");
                            map.put("refund_id", refund_id + "");
                            // On success showUnAgreeRefundPrice reloads the page to show the new
                            // state.
                            mPresenter.requestUnAgreeMoneyData(map);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(OrderSureDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Right button actions by refund_state: 1 asks to cancel, 2 and 11 fetch order details to
        // re-apply, 3 loads the express companies for the logistics dialog, 4, 8 and 13 open
        // platform intervention, 5 confirms receipt, 12 asks to accept the amount.
        tv_right_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (refund_state == 1) {
                    //弹框（用户撤销申请）
                    OrderSureDialog dialog = new OrderSureDialog(ApplyOtherDetailActivity.this);
                    dialog.setContent(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_apply_cancel), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_cancel), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_ok));
                    dialog.show(new OrderSureDialog.onClick() {
                        @Override
                        public void onLeft(OrderSureDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(OrderSureDialog dialog) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", "2");
                            map.put("refund_id", refund_id + "");
                            mPresenter.requestApplyCancleData(map);
                            dialog.dismiss();
                        }
                    });
                } else if (refund_state == 2) {
                    //商家同意了申请，用户待录入物流信息 跳转到重新申请的界面
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn + "");
                    mPresenter.requestOrderDetailInfo(map);
                } else if (refund_state == 3) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    // Asks for the company list of logistics type 2; the dialog can later ask for
                    // another type through onlogisticsType.
                    map.put("type", 2 + "");
                    mPresenter.requestOrderExpressCompanyData(map);
                    // Cleared so that the coming showOrderExpressCompany call creates and shows a
                    // fresh dialog for this click instead of only updating an earlier one.
                    orderLogisticsDialog = null;
                } else if (refund_state == 4) {
                    //弹框（帮助中心)
                    initReasonEnter();
                } else if (refund_state == 5) {
                    //商家完成退款，确认收货
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("refund_id", refund_id + "");
                    // On success showRefundConfirmReceipt reloads the page and posts an
                    // ApplyStateEvent.
                    mPresenter.requestRefundConfirmReceiptInfo(map);
                } else if (refund_state == 8) {
                    //弹框（帮助中心)
                    initReasonEnter();
                } else if (refund_state == 11) {
                    //重新申请
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("order_sn", order_sn + "");
                    mPresenter.requestOrderDetailInfo(map);
                } else if (refund_state == 12) {
                    //弹框（同意收款）
                    OrderSureDialog dialog = new OrderSureDialog(ApplyOtherDetailActivity.this);
                    // As in the refuse dialog, the left button confirms: onLeft accepts the
                    // amount, onRight only closes the dialog.
                    dialog.setContent(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_accept_amount), ApplyOtherDetailActivity.this.getResources().getString(R.string.base_submit_ok), ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_think));
                    dialog.show(new OrderSureDialog.onClick() {
                        @Override
                        public void onLeft(OrderSureDialog dialog) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", "2");
                            map.put("refund_id", refund_id + "");
                            // On success showAgreeRefundPrice reloads the page.
                            mPresenter.requestAgreeMoneyData(map);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(OrderSureDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else if (refund_state == 13) {
                    //弹框（帮助中心）
                    initReasonEnter();
                }
            }
        });
    }

    /**
     * Shows the platform intervention dialog; the reason text the user enters is sent with
     * refund_id, and showRefundPlatformIntervention reloads the page once the request succeeds.
     */
    private void initReasonEnter() {
        //弹框（帮助中心）申请平台介入
        OrderPlatformDialog dialog = new OrderPlatformDialog();
        dialog.show(getSupportFragmentManager(), "reason");
        // Attaching the listener after show still catches the reason, since the callback fires
        // only later, when the user submits in the dialog.
        dialog.setOnContentClickListener(new OrderPlatformDialog.OnRefoundReasonListener() {
            @Override
            public void onRefoundReasonListener(String reason) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("refund_id", refund_id + "");
                map.put("reply", reason + "");
                mPresenter.requestPlatformIntervention(map);
            }
        });
    }

    @Override
    public void showError(String errorMessage, boolean crash) {
        // Every failed request ends here and only shows the message; the page keeps its current
        // content and state.
        ReminderUtils.showMessage(errorMessage);
    }


    @Override
    public void showRefundBefor(RefundStateInfo result) {
    }

    @Override
    public void showApplyResultInfo(ApplyResultInfo result) {
        // A null result leaves the page and all stored fields unchanged.
        if (result != null) {
            refund_details = result.getRefund_details();
            refund_goods = result.getRefund_goods();
            // The dates and type are only passed on to the address/state adapter, which does their
            // formatting.
            int date_add = result.getDate_add();
            int date_end = result.getDate_end();
            order_sn = result.getOrder_sn();
            refund_id = result.getRefund_id();
            String change_price = result.getChange_price();
            int finish_date = result.getFinish_date();
            refund_reason = result.getRefund_reason();
            int platform_status = result.getPlatform_status();
            int type = result.getType();
            int date_finish = result.getDate_finish();
            refund_state = result.getRefund_state();

            // Local value from the response that goes to the adapter; it does not replace the
            // refund_sn field that initData sends.
            String refund_sn = result.getRefund_sn();

            // Every entry is checked and a later content_type 4 entry overwrites an earlier one,
            // e.g. types 1, 4, 2, 4 take the number from index 3; with no such entry express_sn
            // keeps its previous value.
            if (refund_details != null && refund_details.size() > 0) {
                for (int i = 0; i < refund_details.size(); i++) {
                    ApplyResultInfo.RefundDetailsBean refundDetailsBean = refund_details.get(i);
                    int content_type = refundDetailsBean.getContent_type();
                    if (content_type == 4) {
                        express_sn = refundDetailsBean.getContent().getExpress_sn();
                    }
                }
            }
            ApplyResultInfo.RefundReturnOrderBean refund_return_order = result.getRefund_return_order();

            // Buttons are shown only when platform_status is 0 or 3; any other status hides all
            // four views. Inside, states 6, 7, 9 and 10 hide everything, and a state outside 1 to
            // 13 leaves the views as the last load set them.
            if (platform_status == 0 || platform_status == 3) {
                if (refund_state == 1) {//等待商家处理
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_cancel_apply));
                    // State 1 shows only the right button, labelled as cancelling the application
                    // in gray.
                    tv_right_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_other_state.setVisibility(View.GONE);
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                } else if (refund_state == 2) {//商家同意申请
                    // A language type containing "zh" gets the Chinese label, any other gets
                    // "refund "; change_price is appended unchanged.
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        tv_refund_money.setText("退$：" + change_price);
                    } else {
                        tv_refund_money.setText("refund " + change_price);
                    }
                    tv_left_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_reapply));
                    tv_left_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setTextColor(Color.parseColor("#E7392A"));
                    tv_left_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_right_state.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                    tv_left_state.setVisibility(View.VISIBLE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    // The amount text is set in state 2 but stays hidden; only state 12 makes it
                    // visible.
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 3) {//等待买家发货
                    tv_left_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_tracking_information));
                    tv_left_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setTextColor(Color.parseColor("#E7392A"));
                    tv_left_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_right_state.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                    tv_left_state.setVisibility(View.VISIBLE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 4) {//等待商家收货
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 5) {//卖家完成退款
                    // State 5 is the only one that shows all three buttons: help in the middle,
                    // the logistics message on the left and receipt confirmation on the right.
                    tv_other_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_left_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_store_discount));
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.order_order_detail_sure));
                    tv_left_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setTextColor(Color.parseColor("#E7392A"));
                    tv_left_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_right_state.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                    tv_left_state.setVisibility(View.VISIBLE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_other_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                } else if (refund_state == 6) {//售后完成
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.GONE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 7) {//已取消
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.GONE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 8) {//商家拒绝退款
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 9) {//平台处理中
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.GONE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 10) {//平台已处理
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.GONE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 11) {//商家拒绝退货退款
                    tv_left_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_reapply));
                    tv_left_state.setTextColor(Color.parseColor("#666666"));
                    // State 11 draws both buttons in the gray style, unlike the red right button
                    // of states 2, 3, 5 and 12.
                    tv_right_state.setTextColor(Color.parseColor("#666666"));
                    tv_left_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_right_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_left_state.setVisibility(View.VISIBLE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 12) {//商家同意退款
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        tv_refund_money.setText("退$：" + change_price);
                    } else {
                        tv_refund_money.setText("refund " + change_price);
                    }
                    tv_left_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_unagree));
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_agree));
                    tv_left_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setTextColor(Color.parseColor("#E7392A"));
                    tv_left_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_right_state.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                    tv_left_state.setVisibility(View.VISIBLE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    // The only branch that shows the refund amount, next to the refuse and accept
                    // buttons.
                    tv_refund_money.setVisibility(View.VISIBLE);
                    tv_other_state.setVisibility(View.GONE);
                } else if (refund_state == 13) {//平台通过退款
                    tv_right_state.setText(ApplyOtherDetailActivity.this.getResources().getString(R.string.after_sales_apply_help));
                    tv_right_state.setTextColor(Color.parseColor("#666666"));
                    tv_right_state.setBackgroundResource(R.drawable.shape_gray_radius_3_d4);
                    tv_left_state.setVisibility(View.GONE);
                    tv_right_state.setVisibility(View.VISIBLE);
                    tv_refund_money.setVisibility(View.GONE);
                    tv_other_state.setVisibility(View.GONE);
                }
            } else {
                tv_left_state.setVisibility(View.GONE);
                tv_right_state.setVisibility(View.GONE);
                tv_refund_money.setVisibility(View.GONE);
                tv_other_state.setVisibility(View.GONE);
            }

            // Logs how many section adapters are chained: 0 on the first load, 2 after it.
            KLog.info("test", "adaptersCount " + delegateAdapter.getAdaptersCount());
            // The first load creates the section and adds it to the DelegateAdapter; later loads
            // pass the new values through setData, and languageType is given only at creation.
            if (applyAddressStateAdapter == null) {
                applyAddressStateAdapter = new ApplyAddressStateAdapter(ApplyOtherDetailActivity.this, refund_details, date_add, date_end, finish_date, date_finish, refund_sn, refund_state, type, refund_return_order, refund_reason, platform_status, languageType);
                delegateAdapter.addAdapter(applyAddressStateAdapter);
                // Copy clicks inside the section come back to OnCopyCodeClick.
                applyAddressStateAdapter.setOnCodeClickListener(this);
            } else {
                applyAddressStateAdapter.setData(refund_details, date_add, date_end, finish_date, date_finish, refund_sn, refund_state, type, refund_return_order, refund_reason, platform_status);
            }

            // Added after the address/state adapter, so the goods section is laid out below it.
            if (applyGoodsAdapter == null) {
                applyGoodsAdapter = new ApplyGoodsAdapter(ApplyOtherDetailActivity.this, refund_goods, refund_details);
                delegateAdapter.addAdapter(applyGoodsAdapter);
            } else {
                applyGoodsAdapter.setData(refund_goods, refund_details);
            }
        }
    }

    @Override
    public void showApplyCancleInfo(Object result) {
        // Posts ApplyStateEvent(2) for subscribers elsewhere, then closes the page instead of
        // reloading it.
        EventBus.getDefault().post(new ApplyStateEvent(2));
        finish();
    }

    @Override
    public void showApplyRecivedRefundInfo(RefundStateInfo result) {

    }

    @Override
    public void showAgreeRefundPrice(Object result) {
        // Reloads so the page shows the state after the amount was accepted.
        ApplyOtherDetailActivity.this.initData();
    }

    @Override
    public void showUnAgreeRefundPrice(Object result) {
        // Reloads so the page shows the state after the amount was refused.
        ApplyOtherDetailActivity.this.initData();
    }

    @Override
    public void showOrderExpressEdit(Object result) {
        // Posts the event first and then reloads, so the page changes from state 3 once the server
        // takes the tracking data.
        EventBus.getDefault().post(new ApplyStateEvent(2));
        ApplyOtherDetailActivity.this.initData();
    }

    @Override
    public void showOrderExpressCompany(List<RefundCompanyInfo> result) {
        // Keeps the latest list, which replaces the one from any earlier response.
        refundCompanyInfoList = result;
        // With no dialog a new one is built, filled, shown and wired; otherwise only its list is
        // replaced, which happens when onlogisticsType asks for another type while the dialog is
        // open.
        if (orderLogisticsDialog == null) {
            orderLogisticsDialog = new OrderLogisticsDialog();
            orderLogisticsDialog.setDataInfo(refundCompanyInfoList, logisticsCode);
            orderLogisticsDialog.show(getSupportFragmentManager(), "goodservice");
            orderLogisticsDialog.setOnContentClickListener(new OrderLogisticsDialog.OnlogisticsCommitClick() {
                @Override
                public void onlogisticsCmmit(int logistics_type, String compay_name, String compay_code, String logistics_code) {
                    KLog.info("test", "logistics_type " + logistics_type);
                    KLog.info("test", "compay_name " + compay_name);
                    KLog.info("test", "compay_code " + compay_code);
                    KLog.info("test", "logistics_code " + logistics_code);
                    // Remembered so that a later company list refresh passes the same tracking
                    // number back into the dialog.
                    logisticsCode = logistics_code;
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("refund_id", refund_id + "");
                    map.put("express_name", compay_name + "");
                    map.put("express_code", compay_code + "");
                    map.put("express_sn", logistics_code + "");
                    map.put("type", logistics_type + "");
                    // On success showOrderExpressEdit posts an ApplyStateEvent and reloads the
                    // page.
                    mPresenter.requestOrderExpressEditData(map);
                }

                @Override
                public void onlogisticsType(int type) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("type", type + "");
                    // The response returns to this method while orderLogisticsDialog is non-null,
                    // so only the open dialog's company list changes.
                    mPresenter.requestOrderExpressCompanyData(map);
                }
            });
        } else {
            orderLogisticsDialog.setDataInfo(result, logisticsCode);
        }
    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo result) {
        // A null result does nothing, and this page stays open.
        if (result != null) {
            List<OrderDetailInfo.OrderGoodsBean> order_goods = result.getOrder_goods();
            String refund_sn = result.getRefund_sn();
            result.getRefund_id();

            Bundle bundle = new Bundle();
            bundle.putString("refund_sn", refund_sn);
            // The cast needs the returned goods list to be an ArrayList of Parcelable items;
            // another List type would throw ClassCastException here.
            bundle.putParcelableArrayList("order_goods", (ArrayList<? extends Parcelable>) order_goods);
            ARouterUtil.goActivity("/order/order_apply_after", bundle);
            // This page is closed, so the application page opened above replaces it in the back
            // stack.
            finish();
        }
    }

    @Override
    public void showCommitApplyInfo(Object result) {
    }


    @Override
    public void showCommitReson(Object result) {
    }

    @Override
    public void showRefundConfirmReceipt(Object result) {
        // Reloads so the page leaves state 5, and notifies subscribers through the event.
        ApplyOtherDetailActivity.this.initData();
        EventBus.getDefault().post(new ApplyStateEvent(2));
    }

    @Override
    public void showRefundPlatformIntervention(Object result) {
        // Reloads so the page shows the platform status, and notifies subscribers through the
        // event.
        ApplyOtherDetailActivity.this.initData();
        EventBus.getDefault().post(new ApplyStateEvent(2));
    }

    @Override
    public void showRefundPrice(RefundPriceInfo result) {
    }

    @Override
    public void showRefundResonList(OrderResonInfo result) {

    }

    /**
     * Puts the code on the system clipboard as plain text and confirms with a message; code + ""
     * turns a null code into the text "null".
     */
    @Override
    public void OnCopyCodeClick(String code) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(code + "");
        ReminderUtils.showMessage(ApplyOtherDetailActivity.this.getResources().getString(R.string.shop_order_copy));
    }
}
