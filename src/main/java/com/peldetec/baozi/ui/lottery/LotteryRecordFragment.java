/*
 * Shows one paged list of lottery records for the type passed to newInstance. initData requests
 * page mPage of that type. Pull-to-refresh resets the page to 1, and load-more advances it,
 * rolling it back on error. Page 1 replaces the list, or shows an empty layout when no records
 * come back, and later pages are appended. Tapping a row opens the record detail screen with that
 * row's sign id.
 */
package com.peldetec.baozi.ui.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.lottery.adapter.LotteryRecordAdapter;
import com.peldetec.baozi.ui.lottery.contract.LotteryRecordContract;
import com.peldetec.baozi.ui.lottery.presenter.LotteryRecordPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;

/**
 * <p>Description:    抽奖记录Fragment </p>
 */
public class LotteryRecordFragment extends BaseFragment<LotteryRecordPresenter> implements LotteryRecordContract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mStateView;

    private LotteryRecordAdapter mAdapter;

    /**
     * This is 0 until it is read from the arguments; LotteryRecordActivity passes 1, 2 or 3.
     */
    private int mType = 0;
    private int mPage = 1;

    /**
     * The type is stored in the arguments Bundle so that it is still there when the system
     * recreates the fragment.
     */
    public static LotteryRecordFragment newInstance(int type) {
        LotteryRecordFragment lotteryRecordFragment = new LotteryRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        lotteryRecordFragment.setArguments(bundle);

        return lotteryRecordFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read from the arguments here so that every later request in initData carries
        // it.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected LotteryRecordPresenter createPresenter() {
        return new LotteryRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_record;
    }

    @Override
    protected void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mStateView = view.findViewById(R.id.state_view);

        initRecyclerView();

        mStateView.showLoading();
    }

    @Override
    public void initData() {
        mPresenter.requestLotteryRecordList(mPage, mType);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showError takes it back if the
                // request fails.
                mPage++;

                initData();

                // Both indicators close after a fixed 1500 ms delay rather than when the response
                // arrives.
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;

                initData();

                refreshLayout.finishRefresh(1500);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new LotteryRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemClickListener((activitySignId) -> {
            Bundle bundle = new Bundle();
            // The sign id is sent as a string under "activity_sign_id", the extra that
            // LotteryRecordDetailActivity reads.
            bundle.putString("activity_sign_id", String.valueOf(activitySignId));
            ARouterUtil.goActivity("/app/lottery_record_detail_activity", bundle);
        });
    }

    @Override
    public void showError(String message, boolean isData) {
        // The failed page is taken back so that the next load-more retries it; page 1 is never
        // lowered below 1.
        if (mPage > 1) {
            mPage--;
        }
        mStateView.showContent();
        ReminderUtils.showErrorMessage(message);
    }

    @Override
    public void showLotteryRecordList(LotteryRecordBean lotteryRecordBean) {
        if (lotteryRecordBean != null) {
            mStateView.showContent();
            // The response's own current_page decides between replacing and appending.
            if (lotteryRecordBean.getCurrent_page() == 1) {
                if (lotteryRecordBean.getData() != null && !lotteryRecordBean.getData().isEmpty()) {
                    mAdapter.setData(lotteryRecordBean.getData());
                } else {
                    // An empty first page shows the empty layout and leaves the adapter's earlier
                    // rows in place behind it.
                    mStateView.setEmptyResource(R.layout.layout_empty_lottery_record);
                    mStateView.showEmpty();
                }
            } else {
                mAdapter.addData(lotteryRecordBean.getData());
            }
            // Load-more stays on only while current_page < last_page; for example, current 3 with
            // last 3 turns it off.
            mSmartRefreshLayout.setEnableLoadMore(lotteryRecordBean.getCurrent_page() >= lotteryRecordBean.getLast_page() ? false : true);
        }
    }

    @Override
    public void showLotteryDetail(LotteryRecordDetailBean lotteryRecordDetailBean) {

    }
}
