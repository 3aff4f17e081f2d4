/*
 * Lets the user file an after-sales request for one item of an order. It reads the goods list and
 * the selected position from the launching intent, asks the presenter for the refundable amount,
 * and caps the editable refund amount at that figure. Two dialogs choose the request type and the
 * reason, and refreshData turns their list positions into the numeric codes sent on submit.
 * Submitting goes through a confirmation dialog and uploads any chosen images first before calling
 * the presenter. On success it posts an OrderEvent, opens the refund detail route and closes;
 * changing the item count re-queries the refundable amount.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BlockedTextWatcher;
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
import com.peldetec.moduleorder.ui.refund_apply.adapter.FeedBacjImgAdapte;
import com.peldetec.moduleorder.ui.refund_apply.adapter.OrderRefundOtherAdapter;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundContract;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, the image adapter's listener and the goods adapter's count
 * listener, so the presenter and both adapters call back into this one instance.
 */
public class ApplyOtherOrdersActivity extends BaseActivity<OrderRefundPresenter> implements
        OrderRefundContract.View, FeedBacjImgAdapte.FeedBackListener, OrderRefundOtherAdapter.OnGoodsClickListener {


    private SimpleToolBar toolBar;
    private RecyclerView rv_refund_goods;
    private TextView tv_refund_type;
    private EditText et_refund_content;
    private EditText et_refund_money;
    private TextView tv_after_sales_type;
    private TextView tv_refund_commit;
    private TextView tv_refund_num;
    private RecyclerView rv_link_img;
    private RelativeLayout rl_after_sales_type;
    private RelativeLayout rl_refund_reson;
    private TextView tv_refund_des;
    private RelativeLayout rl_refund_money;

    private String applyTypeContent;   //申请类型
    private String applyReson = "";   //申请原因
    private OrderRefundTypeDialog orderRefundResonDialog;
    private OrderRefundTypeDialog orderRefundTypeDialog;
    private List<String> reasonList;   //原因类型集合
    private List<String> reasonTypeList;  //申请类型集合
    private int reason_type;    //所选申请原因的位置
    private int commitType;   //提交的申请类型
    private int commitReasonType; //提交的申请原因1-6

    private FeedBacjImgAdapte feedBackImgAdapte;
    private String refoundContent;
    /**
     * Holds one null entry when the image adapter first receives it. verityData replaces it with
     * the adapter's getPicPathList result, and an empty result means the request is submitted
     * without images.
     */
    private List<String> picPathList = new ArrayList<>();
    private String order_id;

    private String refund_sn;
    /**
     * Starts true in initView so the first showRefundPrice installs the amount watcher. It is then
     * cleared so later price updates do not add a second watcher.
     */
    private boolean isShowRefoundMoney;
    private String order_goods_id;
    private double goods_tax_amount;
    /**
     * Sent as quantity in both the price query and the submit request, and changed only through
     * onGoodsNumClick.
     */
    private int refund_quantity = 1;  //退款商品数量
    /**
     * Comes from the refund_num extra (default 1). It is passed to the goods adapter and used as
     * the shipping multiplier in showRefundPrice; onGoodsNumClick does not update it.
     */
    private int quantity;  //当前商品的数量
    private List<OrderDetailInfo.OrderGoodsBean> order_goods;
    private OrderDetailInfo ordeBean;
    protected NetRequest mNetRequest;
    /**
     * Position chosen in the type dialog. It stays 0 until a type is picked, so refreshData maps
     * it to commitType 1 when only a reason has been chosen.
     */
    private int apply_type;
    /**
     * Read once in initView and passed to the image adapter. When it contains "zh", it selects the
     * Chinese wording of the refund limit text.
     */
    private String languageType;


    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_other_orders;
    }

    @Override
    protected void initView() {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout around the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolBar = findViewById(R.id.toolbar);
        rv_refund_goods = findViewById(R.id.rv_refund_goods);
        tv_refund_type = findViewById(R.id.tv_refund_type);
        et_refund_content = findViewById(R.id.et_refund_content);
        et_refund_money = findViewById(R.id.et_refund_money);
        tv_after_sales_type = findViewById(R.id.tv_after_sales_type);
        tv_refund_commit = findViewById(R.id.tv_refund_commit);
        tv_refund_num = findViewById(R.id.tv_refund_num);
        rv_link_img = findViewById(R.id.rv_link_img);
        rl_after_sales_type = findViewById(R.id.rl_after_sales_type);
        rl_refund_reson = findViewById(R.id.rl_refund_reson);
        tv_refund_des = findViewById(R.id.tv_refund_des);
        rl_refund_money = findViewById(R.id.rl_refund_money);
        rl_refund_money = findViewById(R.id.rl_refund_money);

        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
        StatusColorUtils.setStatusColor(ApplyOtherOrdersActivity.this, R.color.colorffffff);

        isShowRefoundMoney = true;

    }


    private void initRecyclerView() {

        //设置布局管理器
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        rv_refund_goods.setLayoutManager(layoutManagers);


        // 设置布局管理器
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_link_img.setLayoutManager(mLayoutManager);

        // The adapter receives this same list instance, so it starts with the single null entry.
        picPathList.add(null);
        feedBackImgAdapte = new FeedBacjImgAdapte(this, picPathList, languageType);
        rv_link_img.setAdapter(feedBackImgAdapte);
        feedBackImgAdapte.setOnFeedBackListener(this);
    }

    @Override
    protected void initData() {


        // Submit starts disabled and grey. Only choosing a reason, or choosing the type at
        // position 2, enables it.
        tv_refund_commit.setBackgroundResource(R.drawable.shape_gray_radius_25_99);
        tv_refund_commit.setEnabled(false);

        mNetRequest = new NetRequest(ApplyOtherOrdersActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_goods = bundle.getParcelableArrayList("order_goods");
            refund_sn = bundle.getString("refund_sn");
            // This position picks the item from order_goods whose ids drive every request; a
            // position outside the list makes get() throw.
            int position = bundle.getInt("refund_pos", 0);
            quantity = bundle.getInt("refund_num", 1);

            // Without the goods list, order_id and order_goods_id stay null, and getGoodsMoney's
            // string concatenation then sends the text "null" for both.
            if (order_goods != null) {
                OrderDetailInfo.OrderGoodsBean orderGoodsBean = order_goods.get(position);
                goods_tax_amount = orderGoodsBean.getGoods_tax_amount();
                order_id = orderGoodsBean.getOrder_id();
                order_goods_id = orderGoodsBean.getOrder_goods_id();
                OrderRefundOtherAdapter adapter = new OrderRefundOtherAdapter(ApplyOtherOrdersActivity.this, order_goods, position, quantity);
                rv_refund_goods.setAdapter(adapter);
                adapter.setOnGoodsListener(this);
            }
        }
        // Runs whether or not the bundle was present, with refund_quantity still at its initial 1.
        getGoodsMoney();


        //原因类型集合
        reasonList = new ArrayList<>();
        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_1));
        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_2));

        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_3));

        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_4));

        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_5));

        reasonList.add(getResources().getString(R.string.after_sales_apply_refund_reason_6));


        // refreshData turns positions 0 to 3 of this list into type codes 1, 2, 4 and 3. Position
        // 2 is the only one that hides the reason row.
        reasonTypeList = new ArrayList<>();
        reasonTypeList.add(getResources().getString(R.string.after_sales_apply_refund_money_1));
        reasonTypeList.add(getResources().getString(R.string.after_sales_apply_refund_money_2));
        reasonTypeList.add(getResources().getString(R.string.after_sales_apply_refund_money_3));
        reasonTypeList.add(getResources().getString(R.string.after_sales_apply_refund_money_4));
    }

    /**
     * Builds the query from the current item ids and refund_quantity; the result comes back
     * through showRefundPrice. When offline it only shows a message, and the previous limit stays
     * in place.
     */
    private void getGoodsMoney() {
        //查询可退款金额
        if (NetworkUtils.isConnected(ApplyOtherOrdersActivity.this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("order_goods_id", order_goods_id + "");
            map.put("quantity", refund_quantity + "");
            map.put("order_id", order_id + "");
            mPresenter.requestRefundMoneyData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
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

        //立即提交
        tv_refund_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                verityData();
            }
        });
        rl_after_sales_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The dialog is created once and reused. The current selection and a fresh
                // listener are set before each show.
                if (orderRefundResonDialog == null) {
                    orderRefundResonDialog = new OrderRefundTypeDialog();
                }
                orderRefundResonDialog.setContent(getResources().getString(R.string.after_sales_apply_refund_type), applyTypeContent, reasonTypeList);
                orderRefundResonDialog.show(getSupportFragmentManager(), "goodservice");
                orderRefundResonDialog.setOnContentClickListener(new OrderRefundTypeDialog.OnApplyClickLintener() {
                    @Override
                    public void OnApplyClick(String Content, int position) {
                        applyTypeContent = Content;
                        apply_type = position;
                        tv_after_sales_type.setText(Content);
                        tv_after_sales_type.setTextColor(Color.parseColor("#333333"));
                        // Type position 2 needs no reason, so it alone enables submit. For the
                        // other types, submit is disabled only while no reason has been chosen, so
                        // a reason picked earlier keeps it enabled.
                        if (position == 2) {
                            tv_refund_commit.setBackgroundResource(R.drawable.gradient_order_orange_25);
                            tv_refund_commit.setEnabled(true);
                        } else if (applyReson.isEmpty()) {
                            tv_refund_commit.setBackgroundResource(R.drawable.shape_gray_radius_25_99);
                            tv_refund_commit.setEnabled(false);
                        }
                        refreshData();
                    }
                });
            }
        });
        rl_refund_reson.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (orderRefundTypeDialog == null) {
                    orderRefundTypeDialog = new OrderRefundTypeDialog();
                }
                orderRefundTypeDialog.setContent(getResources().getString(R.string.after_sales_apply_apply_reason), applyReson, reasonList);
                orderRefundTypeDialog.show(getSupportFragmentManager(), "goodservice");
                orderRefundTypeDialog.setOnContentClickListener(new OrderRefundTypeDialog.OnApplyClickLintener() {
                    @Override
                    public void OnApplyClick(String Content, int position) {
                        // Any reason choice enables submit, whatever type is selected.
                        tv_refund_commit.setBackgroundResource(R.drawable.gradient_order_orange_25);
                        tv_refund_commit.setEnabled(true);
                        applyReson = Content;
                        reason_type = position;
                        tv_refund_type.setText(Content);
                        tv_refund_type.setTextColor(Color.parseColor("#333333"));
                        refreshData();
                    }
                });
            }
        });
        et_refund_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters for display only; nothing here stops input beyond 150.
                int number = editable.toString().trim().length();
                tv_refund_num.setText(number + "/150");

            }
        });
    }

    /**
     * Translates dialog positions into the codes the server receives and shows or hides the reason
     * row. For example, reason position 3 gives commitReasonType 4, and type position 2 gives
     * commitType 4 and hides the reason row. Because reason_type defaults to 0, choosing only a
     * type still sets commitReasonType to 1. Positions outside the cases leave the codes
     * unchanged.
     */
    private void refreshData() {
        switch (reason_type) {
            case 0:
                commitReasonType = 1;
                break;
            case 1:
                commitReasonType = 2;
                break;
            case 2:
                commitReasonType = 3;
                break;
            case 3:
                commitReasonType = 4;
                break;
            case 4:
                commitReasonType = 5;
                break;
            case 5:
                commitReasonType = 6;
                break;
        }

        switch (apply_type) {
            case 0:
                commitType = 1;
                rl_refund_reson.setVisibility(View.VISIBLE);
                break;

            case 1:
                commitType = 2;
                rl_refund_reson.setVisibility(View.VISIBLE);
                break;
            case 2:
                commitType = 4;
                rl_refund_reson.setVisibility(View.GONE);
                break;
            case 3:
                commitType = 3;
                rl_refund_reson.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reads the amount text, the description and the adapter's picture list when submit is tapped,
     * and these are the values the confirmation callback sends. An empty amount field is sent as
     * an empty price.
     */
    private void verityData() {
        String refunMoney = et_refund_money.getText().toString().trim();
        refoundContent = et_refund_content.getText().toString().trim();
        picPathList = feedBackImgAdapte.getPicPathList();

        OrderSureDialog centerDialog = new OrderSureDialog(this);
        centerDialog.setContent(getResources().getString(R.string.order_order_cancel_message),
                getResources().getString(R.string.after_sales_apply_sure), getResources().getString(R.string.after_sales_apply_think));
        // onLeft is the branch that goes ahead with the request; onRight only closes the dialog.
        centerDialog.show(new OrderSureDialog.onClick() {
            @Override
            public void onLeft(OrderSureDialog dialog) {
                if (NetworkUtils.isConnected(ApplyOtherOrdersActivity.this)) {
                    // With no pictures, the request goes straight to the presenter. Otherwise the
                    // files are uploaded first and result.toString() is sent as images, with all
                    // other fields the same.
                    if (picPathList.isEmpty()) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("order_id", order_id);
                        map.put("type", commitType + "");
                        map.put("refund_reason", commitReasonType + "");
                        map.put("reason", refoundContent);
                        map.put("order_goods_id", order_goods_id);
                        map.put("price", "" + refunMoney);

                        map.put("quantity", "" + refund_quantity);
                        mPresenter.requestApplyRecivedRefundData(map);

                    } else {

                        mNetRequest.uploadMultiFile(picPathList, result -> {
                            String imgUri = result.toString();
                            Map<String, String> map = new ArrayMap<>();
                            map.put("t", AppConstants.T);
                            map.put("order_id", order_id);
                            map.put("type", commitType + "");
                            map.put("images", imgUri);

                            map.put("refund_reason", commitReasonType + "");
                            map.put("reason", refoundContent);
                            map.put("order_goods_id", order_goods_id);
                            map.put("price", "" + refunMoney);
                            map.put("quantity", "" + refund_quantity);
                            mPresenter.requestApplyRecivedRefundData(map);

                        });


                    }
                } else {
                    ReminderUtils.showMessage(R.string.no_net);
                }
                // Dismissed right after the request starts or the offline message is shown. The
                // outcome is reported through showApplyRecivedRefundInfo or showError.
                dialog.dismiss();
            }

            @Override
            public void onRight(OrderSureDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onChangeListener(int position) {

    }

    /**
     * Left empty, like the other contract callbacks here. Only showError, showRefundPrice and
     * showApplyRecivedRefundInfo act on presenter results in this class.
     */
    @Override
    public void showMineOrderDetail(OrderDetailInfo data) {

    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
    }


    @Override
    public void showRefundResonList(OrderResonInfo data) {

    }

    @Override
    public void showCommitApplyInfo(Object data) {

    }

    @Override
    public void showOrderExpressCompany(List<RefundCompanyInfo> data) {

    }

    @Override
    public void showCommitReson(Object data) {

    }

    @Override
    public void showApplyResultInfo(ApplyResultInfo data) {

    }

    @Override
    public void showApplyCancleInfo(Object data) {

    }

    /**
     * On success it shows a confirmation message, posts OrderEvent(10) on the default EventBus,
     * opens the refund detail route with the refund_sn from the response (not the field from the
     * intent), and finishes this screen.
     */
    @Override
    public void showApplyRecivedRefundInfo(RefundStateInfo data) {

        ReminderUtils.showMessage(getResources().getString(R.string.personal_merchant_submit_suc));
        EventBus.getDefault().post(new OrderEvent(10));
        String refund_sn = data.getRefund_sn();
        Bundle bundle = new Bundle();
        bundle.putString("refund_sn", refund_sn);
        ARouterUtil.goActivity("/order/refund_detail", bundle);
        finish();
    }

    private double refundAmount;
    private double express_amount;
    private double refund_price;

    @Override
    public void showRefundPrice(RefundPriceInfo data) {
        // refund_price is both the value prefilled into the amount field and the goods part of the
        // limit.
        refund_price = data.getRefund_price();
        //最多退运费
        express_amount = data.getRemaining_express_price();
        //最多可退款
        refundAmount = refund_price + (express_amount * quantity);
        refundAmount = NumberUtils.keep2Upmoney(refundAmount);

        String p = refund_price + "";
        et_refund_money.setText(p + "");
        KLog.info("test", "inputNoney: " + p);
        KLog.info("test", "express_amount: " + express_amount);
        KLog.info("test", "refundAmount: " + refundAmount);

        // The values are concatenated as Java doubles, so 16.5 appears as 16.5 and a whole amount
        // such as 16 appears as 16.0.
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            tv_refund_des.setText("最高可申请$" + refundAmount + "（包括商品含税费$" + refund_price + "，运费$" + express_amount + "）");

        } else {
            tv_refund_des.setText("Maximum $" + refundAmount + "refund (including $" + refund_price + " tax fee and shipping fee $" + express_amount + "）");

        }
        // On the first response only, the field switches to decimal number input and gets the cap
        // watcher. The watcher reads the refundAmount field, so later responses change the cap
        // without needing a new watcher.
        if (isShowRefoundMoney) {
            et_refund_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            isShowRefoundMoney = false;
            et_refund_money.addTextChangedListener(new BlockedTextWatcher() {
                @Override
                public void onTextChanged(String old, String s1) {
                    // Partial input that is not yet a number, such as ".", is left alone. A value
                    // above the cap is replaced by the cap's text and the cursor moves to the end;
                    // for example, with a cap of 16.5, typing 20 turns the field into 16.5.
                    if (!FormatUtil.isNull(s1)) {
                        double input;
                        try {
                            input = Double.parseDouble(s1);
                        } catch (NumberFormatException e) {
                            // 输入尚不是完整数字（如"."）
                            return;
                        }
                        if (input > refundAmount) {
                            String p = refundAmount + "";
                            et_refund_money.setText(p + "");
                            et_refund_money.setSelection(p.length());
                            et_refund_money.requestFocus();
                        }
                    }


                }
            });
        } else {
            // On later responses the field already has its watcher, so this only moves the cursor
            // to the end of the newly set amount.
            et_refund_money.setSelection(p.length());
            et_refund_money.requestFocus();
        }

    }

    @Override
    public void showRefundConfirmReceipt(Object data) {

    }

    @Override
    public void showOrderExpressEdit(Object data) {

    }

    @Override
    public void showRefundPlatformIntervention(Object data) {

    }

    @Override
    public void showRefundBefor(RefundStateInfo data) {

    }

    @Override
    public void showUnAgreeRefundPrice(Object data) {

    }

    @Override
    public void showAgreeRefundPrice(Object data) {

    }

    @Override
    public void onGoodsNumClick(int goods_num) {
        // The goods adapter reports the new count. The refundable amount is re-queried for it, and
        // showRefundPrice then resets the amount field and the limit text.
        refund_quantity = goods_num;
        getGoodsMoney();
    }
}
