package com.peldetec.moduleorder.ui.rebate_order;

import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.R;

/**
 * Rebate order detail under /order/rebae_orderdetail_activity. Nothing routes to this path; the
 * screen shows its title and an empty state, and the back button closes it.
 */
public class RebateOrderDetaiActivity extends BaseActivity<BasePresenter> {
    private SimpleToolBar toolBar;
    private StateView stateView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_order_detai;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        toolBar = findViewById(R.id.tool_bar);
        stateView = findViewById(R.id.stateView);
        toolBar.setTitle(getResources().getString(R.string.order_rebate_detail_title));
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(this::onBackPressed);
    }

    @Override
    protected void initData() {
        stateView.showEmpty();
    }
}
