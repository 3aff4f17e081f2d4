/*
 * Shows the outcome of one refund application and lets the user cancel it or move on to
 * UnicornManager from a single bottom button. initData reads the "refund_sn" and "refund_type"
 * extras. Type 2 fills in a fixed "submitted" view without any request. Any other type asks
 * OrderRefundPresenter for the result, and showApplyResultInfo then fills the detail list and
 * picks title, text, icon and button per refund_state. refund_id and refund_state are stored there
 * and read later by the button's click handler. initView must run before initData, since initData
 * writes to the views and reads isFirst that initView sets.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderResonInfo;
import com.peldetec.libdata.bean.order.RefundCompanyInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.bean.order.RefundStateInfo;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.refund_apply.adapter.OrderRefundResultAdapter;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundContract;
import com.peldetec.moduleorder.ui.refund_apply.mvp.OrderRefundPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyResultActivity extends BaseActivity<OrderRefundPresenter> implements OrderRefundContract.View {
    private SimpleToolBar toolBar;
    private RecyclerView rv_refund_conent;
    private StateView stateView;
    private ImageView iv_apply_state;
    private TextView tv_apply_title;
    private TextView tv_apply_state;
    private TextView tv_refund_commit;
    /**
     * True from initView until the first showApplyResultInfo call; while it is true, loading and
     * retry screens are shown, and after that errors only show a message.
     */
    private boolean isFirst;
    /**
     * Read from the "refund_sn" extra and sent under the same key to ask for the result.
     */
    private String refund_sn;
    /**
     * Null until showApplyResultInfo runs; it is the id sent when cancelling.
     */
    private String refund_id;
    /**
     * Stays at Java's default 0 until a result arrives, so a button click before then takes the
     * UnicornManager branch rather than cancelling.
     */
    private int refund_state;

    @Override
    protected OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        rv_refund_conent = findViewById(R.id.rv_refund_conent);
        stateView = findViewById(R.id.stateview);
        iv_apply_state = findViewById(R.id.iv_apply_state);
        tv_apply_title = findViewById(R.id.tv_apply_title);
        tv_apply_state = findViewById(R.id.tv_apply_state);
        tv_refund_commit = findViewById(R.id.tv_refund_commit);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        isFirst=true;
        initRecyclerView();
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            refund_sn = bundle.getString("refund_sn");
            // getInt gives 0 when the extra is absent, which takes the request branch below.
            int refund_type = bundle.getInt("refund_type");
            // Type 2 needs no server data; the button is given its cancel styling but then hidden,
            // so there is nothing to click on this path.
            if (refund_type == 2) {
                tv_apply_title.setText(getResources().getString(R.string.after_sales_submit_sucessfully));
                tv_apply_state.setText(getResources().getString(R.string.after_sales_apply_days));
                iv_apply_state.setBackgroundResource(R.drawable.ic_merchant_success);
                tv_refund_commit.setText(getResources().getString(R.string.after_sales_apply_cancel_apply));
                tv_refund_commit.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
                tv_refund_commit.setTextColor(Color.parseColor("#E7392A"));
                tv_refund_commit.setVisibility(View.GONE);
            } else {
                // When offline, no request is made and only the retry state is shown.
                if (NetworkUtils.isConnected(this)) {
                    if(isFirst) stateView.showLoading();
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("refund_sn", refund_sn);
                    // The reply comes back through showApplyResultInfo on success or showError on
                    // failure.
                    mPresenter.requestApplyResultData(map);
                } else {
                    stateView.showRetry(false);
                }
            }

        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_refund_conent.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        tv_refund_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only state 1, whose button reads as cancel, sends a cancel request with the
                // stored refund_id; its success lands in showApplyCancleInfo.
                if (refund_state==1){
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("refund_id", refund_id);
                    mPresenter.requestApplyCancleData(map);
                }else {
                    // Every other state, including 0 before any result, opens UnicornManager with
                    // its UI customization applied first.
                    UnicornManager.setUiCustomization();
                    UnicornManager.inToUnicorn(ApplyResultActivity.this);
                }

            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        // Once content has been shown, a later failure such as a failed cancel leaves the screen
        // as it is and only shows the message.
        if (isFirst) stateView.showRetry(false);
    }

    /**
     * The contract callbacks with empty bodies here are ones this screen never acts on.
     */
    @Override
    public void showMineOrderDetail(OrderDetailInfo data) {

    }

    @Override
    public void showRefundResonList(OrderResonInfo data) {

    }

    @Override
    public void showOrderExpressCompany(List<RefundCompanyInfo> data) {

    }

    @Override
    public void showOrderExpressEdit(Object data) {

    }

    @Override
    public void showApplyResultInfo(ApplyResultInfo data) {
        // Content is shown and isFirst cleared even when data is null, so a later error will not
        // switch back to the retry state.
        stateView.showContent();
        isFirst=false;
        if (data != null) {
            refund_id = data.getRefund_id();
            List<ApplyResultInfo.RefundDetailsBean> refund_details = data.getRefund_details();
            refund_state = data.getRefund_state();
            // A new adapter is built on each call, replacing any earlier list.
            OrderRefundResultAdapter mAdapter = new OrderRefundResultAdapter(this, refund_details);
            rv_refund_conent.setAdapter(mAdapter);
            // Only states 1, 2, 6 and 9 change the header and button; any other value leaves the
            // views as the layout defines them. State 2 hides the button, state 9 makes it visible
            // again, and states 1 and 6 leave its visibility unchanged.
            if (refund_state == 1) {
                tv_apply_title.setText(getResources().getString(R.string.after_sales_apply_submit_suc));
                tv_apply_state.setText(getResources().getString(R.string.after_sales_apply_waiting_merchant)+"\n"+getResources().getString(R.string.after_sales_apply_waiting_merchant_agree));
                iv_apply_state.setBackgroundResource(R.drawable.ic_merchant_success);
                tv_refund_commit.setText(getResources().getString(R.string.after_sales_apply_cancel_apply));
                tv_refund_commit.setBackgroundResource(R.drawable.shape_red_radius_3_ff);
                tv_refund_commit.setTextColor(Color.parseColor("#E7392A"));
            } else if (refund_state == 2) {
                tv_apply_title.setText(getResources().getString(R.string.after_sales_apply_unpass));
                tv_apply_state.setText("");
                tv_refund_commit.setVisibility(View.GONE);
                iv_apply_state.setBackgroundResource(R.drawable.ic_merchant_review);
            } else if (refund_state == 6) {
                tv_refund_commit.setText(getResources().getString(R.string.home_connection));
                tv_refund_commit.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                tv_refund_commit.setTextColor(Color.parseColor("#F2F2F2"));
                tv_apply_title.setText(getResources().getString(R.string.after_sales_apply_pass));
                tv_apply_state.setText(getResources().getString(R.string.after_sales_apply_days));
                iv_apply_state.setBackgroundResource(R.drawable.ic_merchant_success);
            } else if (refund_state == 9) {
                tv_apply_title.setText(getResources().getString(R.string.after_sales_submit_rescinded));
                tv_apply_state.setText("");
                tv_refund_commit.setVisibility(View.VISIBLE);
                tv_refund_commit.setText(getResources().getString(R.string.home_connection));
                tv_refund_commit.setBackgroundResource(R.drawable.shape_red_radius_3_f4);
                iv_apply_state.setBackgroundResource(R.drawable.ic_merchant_review);
            }
        }
    }

    @Override
    public void showApplyCancleInfo(Object data) {
        // Posts OrderEvent(10) on the default EventBus so subscribers elsewhere can react to the
        // cancellation before this screen closes.
        EventBus.getDefault().post(new OrderEvent(10));
        finish();

    }

    @Override
    public void showApplyRecivedRefundInfo(RefundStateInfo data) {

    }

    @Override
    public void showCommitApplyInfo(Object data) {

    }

    @Override
    public void showCommitReson(Object data) {

    }

    @Override
    public void showAgreeRefundPrice(Object data) {

    }

    @Override
    public void showUnAgreeRefundPrice(Object data) {

    }

    @Override
    public void showRefundConfirmReceipt(Object data) {

    }

    @Override
    public void showRefundPlatformIntervention(Object data) {

    }

    @Override
    public void showRefundPrice(RefundPriceInfo data) {

    }

    @Override
    public void showRefundBefor(RefundStateInfo data) {

    }
}
