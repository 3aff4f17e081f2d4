/*
 * Shows the detail screen for one group-buy order and drives its pay, share, copy and support
 * actions from an intent-supplied state code. The intent's state picks the request in initData.
 * State 1 asks the presenter for the unpaid detail keyed by the pay order number, and every other
 * state asks for the order detail keyed by the order number. The presenter answers through
 * showJoinGroupUnpayDetailSuccess or showJoinGroupDetailSuccess, which fill the views and store
 * the price, the share info and a countdown timer in fields. The click listeners read those fields
 * later, and onDestroy cancels the timer.
 */
package com.peldetec.moduleorder.ui.join_group;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.join_group.mvp.JoinGroupContract;
import com.peldetec.moduleorder.ui.join_group.mvp.JoinGroupPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks. Several of them (waitPaySuccess, showJoinGroupList)
 * are left empty because this screen never reacts to them.
 */
public class JoinGroupDetailActivity extends BaseActivity<JoinGroupPresenter> implements JoinGroupContract.View {

    /**
     * State code from the intent, defaulting to 0. In the code below, 1 takes the unpaid path, 2
     * to 4 pick which timestamps are shown, and 2 also shows the status header and the invite
     * button.
     */
    private int mState;
    private String mOrderNum;
    /**
     * Unified pay order number. It is the request key and payment key in state 1, where mOrderNum
     * may be absent.
     */
    private String mPayOrderNum;
    private TextView mTvShopWidget;
    private SimpleToolBar mToolBar;
    private TextView mTvPostageMoney;
    private TextView mTvTaxAmount;
    private TextView mTvBalanceAmount;
    private ConstraintLayout mClStatusContainer;
    private TextView mTvCountDownTimer;
    private TextView mTvStateTitle;
    private TextView mTvAddressName;
    private TextView mTvAddressAddress;
    private TextView mTvAddressCode;
    private TextView mTvAddressCountry;
    private TextView mTvShopName;
    private ImageView mIvGoodsImg;
    private TextView mTvGoodsName;
    private TextView mTvGoodsNorm;
    private TextView mTvGoodsNum;
    private TextView mTvGoodsPrice;
    private TextView mTvOrderMoney;
    private TextView mTvGoodsQuantity;
    private TextView mTvAllAmount;
    private TextView mTvRemark;
    private TextView mTvContractService;
    private TextView mTvOrderCode;
    private TextView mTvCopyCode;
    private TextView mTvTime;
    private ConstraintLayout mClContainer;
    private TextView mTvWaitPay;
    private TextView mTvInviteFriend;
    private CountDownTimer mCountDownTimer;
    /**
     * Gates the pay button. It is true only when mState is 1, and a countdown's onFinish sets it
     * back to false, so pay is blocked once the time runs out.
     */
    private boolean mIsClickWaitPay;
    /**
     * Price string of the first goods item, set only by a successful detail response. The pay
     * button parses it as a double and the share card shows it, so both wait for data.
     */
    private String mGoodsPrice;
    /**
     * Share payload, filled only by the order detail path. In state 1 it stays null and the share
     * dialog never opens.
     */
    private OrderDetailInfo.TotalOrderInfoBean.ShareBean mShareInfo;
    private String mLanguageType;
    private StateView mStateView;
    /**
     * True until the first successful response. It limits the full-screen loading view and its
     * dismissal on error to the first load.
     */
    private boolean mIsFirst = true;

    @Override
    protected int getLayoutId() {
        // initView and initData both branch on mState, so these extras have to be stored before
        // either of them runs.
        mState = getIntent().getIntExtra("state", 0);
        mOrderNum = getIntent().getStringExtra("order_num");
        mPayOrderNum = getIntent().getStringExtra("pay_order_num");
        return R.layout.activity_join_group_detail;
    }

    @Override
    protected void initView() {
        mToolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        // Pads the toolbar below the status bar and switches to dark status-bar icons for the
        // light background.
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mClStatusContainer = (ConstraintLayout) findViewById(R.id.cl_status_container);
        mTvCountDownTimer = (TextView) findViewById(R.id.tv_count_down_time);
        mTvStateTitle = (TextView) findViewById(R.id.tv_state_title);
        mTvAddressName = (TextView) findViewById(R.id.tv_address_name);
        mTvAddressAddress = (TextView) findViewById(R.id.tv_address_address);
        mTvAddressCode = (TextView) findViewById(R.id.tv_address_code);
        mTvAddressCountry = (TextView) findViewById(R.id.tv_address_contry);

        mTvShopName = (TextView) findViewById(R.id.tv_shop_name);
        mIvGoodsImg = (ImageView) findViewById(R.id.iv_goods_img);
        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mTvGoodsNorm = (TextView) findViewById(R.id.tv_goods_norm);
        mTvGoodsNum = (TextView) findViewById(R.id.tv_goods_num);
        mTvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);

        mTvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        mTvShopWidget = (TextView) findViewById(R.id.tv_shop_weight);
        mTvPostageMoney = (TextView) findViewById(R.id.tv_postage_money);
        mTvTaxAmount = (TextView) findViewById(R.id.tv_tax_amount);
        // Kept as a local because only initView toggles it: the balance deduction row is hidden in
        // state 1 and shown in every other state.
        LinearLayout llDeduction = (LinearLayout) findViewById(R.id.ll_deduction);
        mTvBalanceAmount = (TextView) findViewById(R.id.tv_balance_amount);
        mTvGoodsQuantity = (TextView) findViewById(R.id.tv_goods_quantity);
        mTvAllAmount = (TextView) findViewById(R.id.tv_all_amount);

        mTvRemark = (TextView) findViewById(R.id.tv_remark);

        mTvContractService = (TextView) findViewById(R.id.tv_contract_service);
        mTvOrderCode = (TextView) findViewById(R.id.tv_order_code);
        mTvCopyCode = (TextView) findViewById(R.id.tv_copy_code);
        mTvTime = (TextView) findViewById(R.id.tv_time);

        mClContainer = (ConstraintLayout) findViewById(R.id.cl_container);
        mTvWaitPay = (TextView) findViewById(R.id.tv_wait_pay);
        mTvInviteFriend = (TextView) findViewById(R.id.tv_invite_friend);
        mStateView = (StateView) findViewById(R.id.state_view);

        mLanguageType = GlobalUtils.getLanguageType();

        // Pay stays enabled only for the unpaid state. For example, state 2 leaves it false, so a
        // tap on the hidden pay button would do nothing anyway.
        mIsClickWaitPay = false;
        if (mState == 1) {
            mIsClickWaitPay = true;
        }

        // The bottom action bar shows the pay button for state 1 and the invite button for state
        // 2, and is hidden for any other state. The detail callbacks may later change its
        // visibility again when a countdown runs or ends.
        if (mState == 1 || mState == 2) {
            mClContainer.setVisibility(View.VISIBLE);
            if (mState == 1) {
                //显示待付款
                mTvWaitPay.setVisibility(View.VISIBLE);
                mTvInviteFriend.setVisibility(View.GONE);
                llDeduction.setVisibility(View.GONE);
            } else if (mState == 2) {
                //显示邀请
                mTvWaitPay.setVisibility(View.GONE);
                mTvInviteFriend.setVisibility(View.VISIBLE);
                llDeduction.setVisibility(View.VISIBLE);
            }
        } else {
            mClContainer.setVisibility(View.GONE);
            llDeduction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Without a network no request is made and the retry view is shown. With one, the loading
        // view appears only before the first successful response, so later reloads keep the
        // content visible.
        if (NetworkUtils.isConnected(this)) {
            if (mIsFirst) {
                mStateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            // The two paths send different parameters: state 1 sends the shared T constant with
            // unified_order_sn, and every other state sends "2" with order_sn. The presenter then
            // replies through the matching success callback.
            if (mState == 1) {
                map.put("t", AppConstants.T);
                map.put("unified_order_sn", mPayOrderNum);
                mPresenter.requestJoinGroupUnpayOrderDetail(map);
            } else {
                map.put("t", "2");
                map.put("order_sn", mOrderNum);
                mPresenter.requestJoinGroupOrderDetail(map);
            }
        } else {
            mStateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        // OnMultiClickListener is used on each button below, presumably to absorb rapid repeated
        // taps. The toolbar back arrow just behaves like the system back key.
        mToolBar.setLeftClickListener(this::onBackPressed);

        mTvContractService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //联系客服
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(JoinGroupDetailActivity.this);
            }
        });

        mTvCopyCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Nothing is copied when mOrderNum is null or empty, for example when the screen
                // was opened with only a pay order number.
                if (!TextUtils.isEmpty(mOrderNum)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(mOrderNum + "");
                    ReminderUtils.showMessage(getResources().getString(R.string.shop_order_copy));
                }
            }
        });

        mTvWaitPay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Both conditions must hold: the state allows paying, the timer has not expired,
                // and the detail has loaded a price. Double.parseDouble throws if the price text
                // is not numeric, for example a value such as "12.50 USD".
                if (mIsClickWaitPay && !TextUtils.isEmpty(mGoodsPrice)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("unified_order_sn", mPayOrderNum);
                    bundle.putDouble("total_price", Double.parseDouble(mGoodsPrice));
                    // The payment screen is told this is a group-buy payment (is_collage 1) and
                    // not a first payment. The amount is the unit price of the first goods item,
                    // not the order total.
                    bundle.putBoolean("isFirstPay", false);
                    bundle.putInt("is_collage", 1);
                    ARouterUtil.goActivity("/order/payment_platform_act", bundle);

                    // Broadcasts a plain string event so any subscriber can close its own
                    // group-buy screen, then this screen closes itself so back does not return to
                    // a stale unpaid order.
                    EventBus.getDefault().post("finishJoinGroupActivity");

                    finish();
                }
            }
        });

        mTvInviteFriend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //分享
                showShareDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to views after the activity is gone.
        // Clearing the field also keeps a second onDestroy from cancelling again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    private void showShareDialog() {
        // A missing login token sends the user to the login screen instead of sharing.
        if (FormatUtil.isNull(GlobalUtils.getToken())) {
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }

        // No share payload has been loaded yet, either because the detail request has not returned
        // or because the unpaid path was used.
        if (mShareInfo == null) {
            return;
        }

        ShareDialog shareDialog = new ShareDialog();

        final String userId = (String) GlobalUtils.get("userId");
        // Configures the dialog as share type 2 with a code shown. The card carries the server's
        // title, description and image, plus the goods price with a fixed dollar sign.
        shareDialog.setShareType(2, this);
        shareDialog.setShowCode(true);
        ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
        shareGoodsBean.setShare_title(mShareInfo.getShare_title());
        shareGoodsBean.setShare_desc(mShareInfo.getShare_desc());
        shareGoodsBean.setShare_image(mShareInfo.getShare_image());
        shareGoodsBean.setMarket_price_exchange("$");
        shareGoodsBean.setPrice_exchange(mGoodsPrice);

        String url = mShareInfo.getUrl();
        // The language and the user id are appended as query parameters, using & when the URL
        // already has a query. For example, "/goods?id=5" becomes "/goods?id=5&lang=en&pid=42",
        // while "/goods" becomes "/goods?lang=en&pid=42". An empty URL leaves the bean's URL
        // unset.
        if (!FormatUtil.isNull(url)) {
            //url增加语言和userId
            if (url.contains("?")) {
                url = url + "&" + "lang" + "=" + mLanguageType + "&" + "pid" + "=" + userId;
            } else {
                url = url + "?" + "lang" + "=" + mLanguageType + "&" + "pid" + "=" + userId;
            }
            shareGoodsBean.setUrl(url);
        }
        shareDialog.setShareBean(shareGoodsBean);
        shareDialog.show(getSupportFragmentManager(), "1");
    }

    /**
     * 设置用户地址
     */
    private void setAddress(String addressName, String tel, String email,
                            String county, String street, String city,
                            String state, String country, String zipcode) {
        // Packs nine address parts into four lines. For example, city "Austin", state "TX",
        // country "US" and zipcode "78701" give "Austin,TX,US  " + the postcode label + "78701".
        // County and street are joined with no separator.
        mTvAddressName.setText(addressName);
        mTvAddressAddress.setText(tel + "  " + email);
        mTvAddressCode.setText(county + street);
        mTvAddressCountry.setText(city + "," + state + "," + country + "  " + getString(R.string.merchant_shop_address_code) + zipcode);
    }

    @Override
    public void waitPaySuccess() {

    }

    @Override
    public void showError(String msg, boolean isRefresh) {
        // The state view has no retry listener here, so a failed first load just dismisses the
        // loading view.
        if (mIsFirst) {
            mStateView.showContent();
        }
    }

    @Override
    public void showJoinGroupList(JoinGroupBean joinGroupBean) {

    }

    @Override
    public void showJoinGroupDetailSuccess(OrderDetailInfo orderDetailInfo) {
        // Clearing the first-load flag means a later failed refresh leaves the shown content in
        // place.
        mIsFirst = false;
        mStateView.showContent();

        String shop_name = orderDetailInfo.getShop_name();
        mTvShopName.setText(shop_name);

        OrderDetailInfo.AddressBean address = orderDetailInfo.getAddress();
        if (address != null) {
            setAddress(address.getName(), address.getPhone(), address.getEmail(),
                    address.getCounty(), address.getAddress(), address.getCity(),
                    address.getState_name(), address.getCountry(), address.getZipcode());
        }

        // The weight unit comes from the first goods item. If that item is missing or has no unit,
        // the weight is shown with an empty unit.
        String weigthUnit = "";
        List<OrderDetailInfo.OrderGoodsBean> order_goods = orderDetailInfo.getOrder_goods();
        if (order_goods != null && !order_goods.isEmpty()) {
            // Only the first goods item is shown, since a group-buy order is displayed as a single
            // product. Any further items are ignored.
            OrderDetailInfo.OrderGoodsBean orderGoodsBean = order_goods.get(0);
            if (orderGoodsBean != null) {
                mGoodsPrice = orderGoodsBean.getPrice();
                GlideUtils.display(this, orderGoodsBean.getCover(), mIvGoodsImg);
                mTvGoodsName.setText(orderGoodsBean.getName());
                mTvGoodsPrice.setText("$" + orderGoodsBean.getPrice());
                mTvGoodsNorm.setText(getString(R.string.shop_car_spec_1) + orderGoodsBean.getOption_name());
                mTvGoodsNum.setText("x " + orderGoodsBean.getQuantity());

                weigthUnit = orderGoodsBean.getWeight_unit();
            }
        }

        OrderDetailInfo.TotalOrderInfoBean total_order_info = orderDetailInfo.getTotal_order_info();
        if (total_order_info != null) {
            /**
             * 保存分享信息
             */
            mShareInfo = total_order_info.getShare();

            mTvOrderMoney.setText("$" + total_order_info.getTotal_goods_price());
            // Null and empty units both become "", so the weight text never ends in the word null.
            String weightUnit = TextUtils.isEmpty(weigthUnit) ? "" : weigthUnit;
            mTvShopWidget.setText(total_order_info.getAll_weight() + " " + weightUnit);
            mTvPostageMoney.setText("$" + total_order_info.getExpress_amount());
            mTvTaxAmount.setText("$" + total_order_info.getTotal_tax_amount());
            // The balance is shown as a deduction by prefixing a minus sign. For example, a
            // balance of 5.00 displays as "-$5.00".
            mTvBalanceAmount.setText("-$" + total_order_info.getBalance_amount());
            mTvAllAmount.setText("$" + total_order_info.getOrder_amount());
            // Any language tag containing "zh" gets the hard-coded Chinese line, and all others
            // get English. For example, a quantity of 3 in English reads "3 items in total,
            // amount:".
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                mTvGoodsQuantity.setText("共" + total_order_info.getAll_quality() + "件商品，小计：");
            } else {
                mTvGoodsQuantity.setText(total_order_info.getAll_quality() + " items in total, amount:");
            }
            String remark = total_order_info.getRemark();

            // An empty remark shows the no-remark string instead of a label with nothing after it.
            if (FormatUtil.isNull(remark)) {
                mTvRemark.setText(getString(R.string.shop_order_no_review));
            } else {
                mTvRemark.setText(getString(R.string.shop_order_review) + remark);
            }

            mTvOrderCode.setText(getString(R.string.order_order_code) + total_order_info.getOrder_sn());
            // The timestamps grow with the state. State 2 shows the order and pay times, state 3
            // adds the end time as the success time, and state 4 shows the order time and the end
            // time labelled as failure. Any other state leaves the time view unchanged.
            if (mState == 2) {
                //拼单中
                mTvTime.setText(getString(R.string.order_order_time) + DataUtils.formathh(total_order_info.getDate_add()) + "\n" +
                        getString(R.string.join_group_pay_time) + DataUtils.formathh(total_order_info.getDate_pay()));
            } else if (mState == 3) {
                mTvTime.setText(getString(R.string.order_order_time) + DataUtils.formathh(total_order_info.getDate_add()) + "\n" +
                        getString(R.string.join_group_pay_time) + DataUtils.formathh(total_order_info.getDate_pay()) + "\n" +
                        getString(R.string.join_group_success_time) + DataUtils.formathh(total_order_info.getDate_end()));
            } else if (mState == 4) {
                mTvTime.setText(getString(R.string.order_order_time) + DataUtils.formathh(total_order_info.getDate_add()) + "\n" +
                        getString(R.string.join_group_failure_time) + DataUtils.formathh(total_order_info.getDate_end()));
            }
        }

        // Only state 2 shows the status header with its countdown. The other states hide it.
        if (mState == 2) {
            mClStatusContainer.setVisibility(View.VISIBLE);
            int auto_time = orderDetailInfo.getAuto_time();
            // auto_time is the remaining seconds from the server. If it is zero or negative, no
            // timer starts and the waiting text is shown at once.
            if (auto_time > 0) {
                mClContainer.setVisibility(View.VISIBLE);
                // The multiplication is done in long to avoid int overflow for large values. For
                // example, auto_time 3600 gives a 3,600,000 ms countdown that ticks every 1000 ms.
                mCountDownTimer = new CountDownTimer(auto_time * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick rebuilds the header from the remaining milliseconds, so the
                        // header changes with the time left.
                        String formatTime = DataUtils.formatTime(millisUntilFinished);

                        mTvCountDownTimer.setText(new SpanUtils()
                                .append(getString(R.string.join_group_wait) + "  ")
                                .append(getString(R.string.join_group_time_limit, formatTime))
                                .create());

                        mTvStateTitle.setText(getString(R.string.join_group_wait_friend_join));
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the header keeps only the waiting text and pay stays disabled.
                        // The bottom bar is not hidden on this path.
                        mIsClickWaitPay = false;
                        mTvCountDownTimer.setText(getString(R.string.join_group_wait));
                        mTvStateTitle.setText(getString(R.string.join_group_wait_friend_join));
                    }
                };
                mCountDownTimer.start();
            } else {
                mTvCountDownTimer.setText(getString(R.string.join_group_wait));
                mTvStateTitle.setText(getString(R.string.join_group_wait_friend_join));
            }
        } else {
            mClStatusContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showJoinGroupUnpayDetailSuccess(OrderNewDetailInfo orderNewDetailInfo) {
        mIsFirst = false;
        mStateView.showContent();

        // The unpaid response has a different shape from the order detail. Shop, goods, amounts
        // and remark sit under the first order_data entry, while the order number and date come
        // from total_order_info.
        OrderNewDetailInfo.AddressBean address = orderNewDetailInfo.getAddress();
        if (address != null) {
            setAddress(address.getName(), address.getPhone(), address.getEmail(),
                    address.getCounty(), address.getAddress(), address.getCity(),
                    address.getState_name(), address.getCountry(), address.getZipcode());
        }

        List<OrderNewDetailInfo.OrderDataBean> order_data = orderNewDetailInfo.getOrder_data();
        if (order_data != null && !order_data.isEmpty()) {
            // Only the first sub-order and its first goods item are read. If either is missing,
            // the shop, goods, amount and remark views keep their layout defaults.
            OrderNewDetailInfo.OrderDataBean orderDataBean = order_data.get(0);
            if (orderDataBean != null) {
                mTvShopName.setText(orderDataBean.getShop_name());
                List<OrderNewDetailInfo.OrderDataBean.GoodsDataBean> goods_data = orderDataBean.getGoods_data();
                if (goods_data != null && !goods_data.isEmpty()) {
                    OrderNewDetailInfo.OrderDataBean.GoodsDataBean goodsDataBean = goods_data.get(0);
                    if (goodsDataBean != null) {
                        mGoodsPrice = goodsDataBean.getPrice();
                        GlideUtils.display(this, goodsDataBean.getCover(), mIvGoodsImg);
                        mTvGoodsName.setText(goodsDataBean.getName());
                        mTvGoodsPrice.setText("$" + goodsDataBean.getPrice());
                        mTvGoodsNorm.setText(getString(R.string.shop_car_spec_1) + goodsDataBean.getOption_name());
                        mTvGoodsNum.setText("x " + goodsDataBean.getQuantity());

                        mTvOrderMoney.setText("$" + orderDataBean.getGoods_amount());
                        // The weight unit is fixed to "KG" here, unlike the detail path, which
                        // takes the unit from the goods item.
                        mTvShopWidget.setText(orderDataBean.getAll_weight() + "KG");
                        mTvPostageMoney.setText("$" + orderDataBean.getExpress_amount());
                        mTvTaxAmount.setText("$" + orderDataBean.getTax_amount());
                        mTvAllAmount.setText("$" + orderDataBean.getAll_goods_detail_amount());
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            mTvGoodsQuantity.setText("共" + orderDataBean.getAll_num() + "件商品，小计：");
                        } else {
                            mTvGoodsQuantity.setText(orderDataBean.getAll_num() + " items in total, amount:");
                        }
                        String remark = orderDataBean.getRemark();

                        if (FormatUtil.isNull(remark)) {
                            mTvRemark.setText(getString(R.string.shop_order_no_review));
                        } else {
                            mTvRemark.setText(getString(R.string.shop_order_review) + remark);
                        }
                    }
                }
            }
        }

        OrderNewDetailInfo.TotalOrderInfoBean total_order_info = orderNewDetailInfo.getTotal_order_info();
        if (total_order_info != null) {
            mTvOrderCode.setText(getString(R.string.order_order_code) + total_order_info.getOrder_sn());
            // An unpaid order has only a creation time, so the pay and end timestamps are never
            // shown on this path.
            mTvTime.setText(getString(R.string.order_order_time) + DataUtils.formathh(total_order_info.getDate_add()));
        }

        //待付款--倒计时
        int auto_time = orderNewDetailInfo.getAuto_time();
        // The bottom pay bar is visible only while the server reports time left to pay. With zero
        // or less it is hidden at once, so an expired unpaid order cannot be paid from here.
        if (auto_time > 0) {
            mClContainer.setVisibility(View.VISIBLE);
            // Same seconds-to-milliseconds conversion as the group countdown. The header text here
            // uses the waiting-for-payment strings.
            mCountDownTimer = new CountDownTimer(auto_time * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String formatTime = DataUtils.formatTime(millisUntilFinished);

                    mTvCountDownTimer.setText(new SpanUtils()
                            .append(getString(R.string.join_group_wait_pay_title) + "  ")
                            .append(getString(R.string.join_group_time_limit, formatTime))
                            .create());

                    mTvStateTitle.setText(getString(R.string.join_group_wait_pay_time_title));
                }

                @Override
                public void onFinish() {
                    // When the payment window closes, the pay bar is hidden and mIsClickWaitPay is
                    // cleared, so a late tap cannot start a payment.
                    mClContainer.setVisibility(View.GONE);
                    mIsClickWaitPay = false;
                }
            };
            mCountDownTimer.start();
        } else {
            mClContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected JoinGroupPresenter createPresenter() {
        // Supplies the presenter stored in mPresenter, which initData uses to send the detail
        // requests.
        return new JoinGroupPresenter();
    }
}
