/*
 * Shows the calendar list in a RecyclerView through vlayout's DelegateAdapter, and both
 * pull-to-refresh and load-more just request the whole list again. Each list response is flattened
 * into one list of PublicDataBean groups. Unpublished entries become a single built group placed
 * first, followed by each published group that has goods. Item button clicks follow the same
 * status rules as the detail screen, and a successful reminder change reloads the whole list;
 * tapping an item opens the detail screen with its activity id.
 */
package com.peldetec.baozi.ui.calendar;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.calendar.adapter.CalendarListAdapter;
import com.peldetec.baozi.ui.calendar.contract.CalendarContract;
import com.peldetec.baozi.ui.calendar.presenter.CalendarPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Calendar算活列表
 */
public class CalendarListActivity extends BaseActivity<CalendarPresenter> implements CalendarContract.View {

    private SimpleToolBar mToolBar;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The only adapter inside the DelegateAdapter; each non-null response replaces its data
     * through setData.
     */
    private CalendarListAdapter mAdapter;
    private StateView mStateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_list;
    }

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter();
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mStateView = findViewById(R.id.state_view);

        //创建VirtualLayoutManager对象
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        //设置LayoutManager
        recyclerView.setLayoutManager(virtualLayoutManager);
        //创建DelegateAdapter
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        //将DelegateAdapter设置到RecyclerView中
        recyclerView.setAdapter(delegateAdapter);

        mAdapter = new CalendarListAdapter();
        mAdapter.setOnItemChildClickListener(new CalendarListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int status, String goodsId, int activityId) {
                // Status 2 opens goods detail unless the id is empty or "0". Status 3 cancels a
                // reminder and 4 sets one, each sending a logged-out user to login instead. Any
                // other status does nothing.
                if (status == 2) {
                    if (!TextUtils.isEmpty(goodsId) && !"0".equals(goodsId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", goodsId);
                        ARouterUtil.goActivity("/goods/goods_detail", bundle);
                    } else {
                        showError(getResources().getString(R.string.calendar_empty_goods_id_tip), false);
                    }
                } else if (status == 3) {
                    if (GlobalUtils.isLogin()) {
                        mPresenter.requestCalendarCancelNotice(activityId);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                } else if (status == 4) {
                    if (GlobalUtils.isLogin()) {
                        mPresenter.requestCalendarSendNotice(activityId);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }

            @Override
            public void onItemDetailClick(int activityId) {
                Bundle bundle = new Bundle();
                // The extra key activity_id is the one CalendarDetailActivity reads in
                // getLayoutId.
                bundle.putInt("activity_id", activityId);
                ARouterUtil.goActivity("/app/calendar_detail_activity", bundle);
            }
        });
        delegateAdapter.addAdapter(mAdapter);

        // Loading shows until the first list response arrives or the request fails.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        mPresenter.requestCalendarList();
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not page: it fetches the whole list again, and the response
                // replaces the adapter's data.
                initData();
                // The spinner stops after a fixed 1500 ms delay, not when the response arrives.
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    @Override
    public void showError(String msg, boolean showRetry) {
        // Uses the error-style toast, unlike the detail screen's plain message; showRetry is
        // ignored.
        mStateView.showContent();
        ReminderUtils.showErrorMessage(msg);
    }

    @Override
    public void showCalendarList(CalendarBean data) {
        // Content is shown before the null check, so even a null reply ends the loading state.
        mStateView.showContent();

        if (data != null) {
            List<CalendarBean.PublicDataBean> mNewData = new ArrayList<>();
            // Each unpublished entry is copied field by field into a GoodsBean, so the adapter
            // renders it through the same PublicDataBean type. The built group has only its goods
            // list set.
            if (data.getNo_public_data() != null && !data.getNo_public_data().isEmpty()) {
                CalendarBean.PublicDataBean mNewPublicDataBean = new CalendarBean.PublicDataBean();
                List<CalendarBean.PublicDataBean.GoodsBean> goods = new ArrayList<>();
                for (CalendarBean.NoPublicDataBean bean : data.getNo_public_data()) {
                    CalendarBean.PublicDataBean.GoodsBean mGoodsBean = new CalendarBean.PublicDataBean.GoodsBean();
                    mGoodsBean.setActivity_id(bean.getActivity_id());
                    mGoodsBean.setGoods_name(bean.getGoods_name());
                    mGoodsBean.setGoods_price(bean.getGoods_price());
                    mGoodsBean.setPublic_time(bean.getPublic_time());
                    mGoodsBean.setView_num(bean.getView_num());
                    mGoodsBean.setGoods_pic(bean.getGoods_pic());
                    mGoodsBean.setGoods_id(bean.getGoods_id());
                    mGoodsBean.setStatus(bean.getStatus());
                    goods.add(mGoodsBean);
                }
                mNewPublicDataBean.setGoods(goods);
                mNewData.add(mNewPublicDataBean);
            }
            if (data.getPublic_data() != null && !data.getPublic_data().isEmpty()) {
                for (CalendarBean.PublicDataBean bean : data.getPublic_data()) {
                    // Published groups with no goods are dropped. For example, 2 unpublished
                    // entries plus published groups holding 3, 0 and 1 goods give 3 groups: the
                    // built one, then the groups with 3 and 1.
                    if (!bean.getGoods().isEmpty()) {
                        mNewData.add(bean);
                    }
                }
            }
            // Replaces all rows at once; with a null response this line is never reached and the
            // old list stays.
            mAdapter.setData(mNewData);
        }
    }

    @Override
    public void showCalendarDetail(CalendarDetailBan data) {
    }

    @Override
    public void showCalendarSendNotice() {
        // The whole list is reloaded so the changed item's status and button update, then a
        // success message is shown.
        mPresenter.requestCalendarList();
        ReminderUtils.showMessage(getString(R.string.calendar_sale_tip_success));
    }

    @Override
    public void showCalendarCancelNotice() {
        // Same full reload as after setting a reminder, but with no message.
        mPresenter.requestCalendarList();
    }
}
