/*
 * Shows a limited-time sale screen with a horizontal row of sale sessions, a countdown, and a
 * paged, pull-to-refresh list of goods for the selected session. initData asks the SpikePresenter
 * for the session schedule. showSpikeTime then selects the first session and requests its first
 * goods page, and showActivityGoods either replaces or appends goods depending on mIsLoadMore.
 * mActivityId, mStartType, mPageIndex and mIsLoadMore are shared state: they are set before each
 * goods request and read again when its response or error arrives. When the countdown finishes, it
 * reloads the whole schedule through initData.
 */
package com.peldetec.baozi.ui.discount_area.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.spike.mvp.SpikeContract;
import com.peldetec.baozi.ui.acitive.spike.mvp.SpikePresenter;
import com.peldetec.baozi.ui.discount_area.adapter.LimitTimeAdapter;
import com.peldetec.baozi.ui.discount_area.adapter.LimitTimeBuyAdapter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.SpikeGoods;
import com.peldetec.libdata.bean.home.SpikeTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时购买
 */
public class LimitTimeBuyFragment extends BaseFragment<SpikePresenter> implements SpikeContract.View {
    public static LimitTimeBuyFragment newInstance() {
        return new LimitTimeBuyFragment();
    }

    private RecyclerView mRvTime;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvLeftTimeTitle;
    private LinearLayout mLlTimeContainer;
    private TextView mTvHour;
    private TextView mTvMinute;
    private TextView mTvSecond;
    private TextView mTvRightTimeTitle;
    /**
     * Sessions shown in the top row. showSpikeTime replaces this list with the server's list, and
     * session clicks index into it by adapter position.
     */
    private List<SpikeTime.ActivitysBean> mActivitysBeanList = new ArrayList<>();
    /**
     * Goods for the selected session. A first-page response swaps in the response's list, and a
     * load-more response appends to it.
     */
    private List<SpikeGoods.GoodsBean> mGoodsBeanList = new ArrayList<>();
    /**
     * Page number of the latest goods request, starting at 1. It is reset to 1 on refresh or
     * session switch, and showError rolls it back when a load-more fails.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private String mActivityId;
    /**
     * Start state of the selected session, copied from getStart(). setTimeState handles 0, then 1
     * or 2, and then any other value differently, and 3 makes the sell button send a reminder
     * request instead of opening details.
     */
    private int mStartType;
    /**
     * Tells setDatas and showError whether the pending goods request is a further page (true) or a
     * first page (false).
     */
    private boolean mIsLoadMore;
    private LimitTimeAdapter mLimitTimeAdapter;
    private LimitTimeBuyAdapter mLimitTimeBuyAdapter;
    private CountDownTimer mCountDownTimer;
    private StateView mStateView;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set once the schedule arrives. After that, errors show only a toast and no longer replace
     * the content with the retry view.
     */
    private boolean mIsTimeLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_time_buy;
    }

    @Override
    protected void initView(View view) {
        mRvTime = view.findViewById(R.id.rv_time);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvLeftTimeTitle = view.findViewById(R.id.tv_left_title);
        mLlTimeContainer = view.findViewById(R.id.ll_time);
        mTvHour = view.findViewById(R.id.tv_hour);
        mTvMinute = view.findViewById(R.id.tv_minute);
        mTvSecond = view.findViewById(R.id.tv_second);
        mTvRightTimeTitle = view.findViewById(R.id.tv_right_title);
        mStateView = view.findViewById(R.id.state_view);
        // The adapter is built while mActivityId is still null. The selected id is supplied later
        // through setData in showSpikeTime.
        mLimitTimeAdapter = new LimitTimeAdapter(requireContext(), mActivitysBeanList, mActivityId);
        mRvTime.setAdapter(mLimitTimeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvTime.setLayoutManager(linearLayoutManager);
        mLimitTimeAdapter.setOnItemClickListener((itemView, pos) -> {
            int viewId = itemView.getId();
            if (viewId == R.id.ll_container) {
                SpikeTime.ActivitysBean activitysBean = mActivitysBeanList.get(pos);
                // Tapping the session that is already selected does nothing, which avoids a
                // duplicate first-page request.
                if (!TextUtils.equals(activitysBean.getActivity_id(), mActivityId)) {
                    mActivityId = activitysBean.getActivity_id();
                    mStartType = activitysBean.getStart();
                    mLimitTimeAdapter.setActivityId(mActivityId);
                    // Cleared before the request so that the response replaces the goods list
                    // instead of being appended to it.
                    mIsLoadMore = false;
                    mPageIndex = 1;
                    Map<String, String> map = new HashMap<>();
                    map.put("t", "2");
                    map.put("activity_id", mActivityId);
                    map.put("page", mPageIndex + "");
                    map.put("limit", mPageSize + "");
                    mPresenter.requestSpikeGoodsData(map);
                }
            }
        });

        // mStartType still holds its default 0 here, but setDatas passes the current value with
        // every data update.
        mLimitTimeBuyAdapter = new LimitTimeBuyAdapter(requireContext(), mGoodsBeanList, mStartType);
        mRecyclerView.setAdapter(mLimitTimeBuyAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mLimitTimeBuyAdapter.setOnItemClickListener((itemView, pos) -> {
            SpikeGoods.GoodsBean bean = mGoodsBeanList.get(pos);
            int id = itemView.getId();
            if (id == R.id.tv_sell_type) {
                if (mStartType == 3) {
                    // A reminder needs a signed-in user, so guests are routed to the login screen
                    // and no request is sent.
                    if (!GlobalUtils.isLogin()) {
                        ARouterUtil.goActivity("/login/login_activity");
                        return;
                    }
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("activity_id", "" + mActivityId);
                    map.put("goods_id", bean.getGoods_id());
                    // Success comes back through showComplainGoodsg and failure through showError.
                    mPresenter.requestComplainGoodsData(map);
                } else {
                    jumpGoodsDetail(bean.getGoods_id());
                }
            } else if (id == R.id.rl_goods_content) {
                jumpGoodsDetail(bean.getGoods_id());
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. If page 3 fails, showError sets it
                // back to 2, so the next pull asks for page 3 again.
                mPageIndex += 1;
                mIsLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("activity_id", mActivityId);
                map.put("page", mPageIndex + "");
                map.put("limit", mPageSize + "");
                mPresenter.requestSpikeGoodsData(map);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1 of the current session and replaces the
                // list.
                mPageIndex   = 1;
                mIsLoadMore = false;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("activity_id", mActivityId);
                map.put("page", mPageIndex + "");
                map.put("limit", mPageSize + "");
                mPresenter.requestSpikeGoodsData(map);
            }
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // The loading view stays until showSpikeTime shows the content or an error shows the retry
        // view.
        mStateView.showLoading();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {
        // When offline, no request is made and the retry view is shown at once.
        if (NetWorkUtils.isNetConnected(requireContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("t", AppConstants.T);
            mPresenter.requestSpikeTimeData(map);
        } else {
            mStateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected SpikePresenter createPresenter() {
        return new SpikePresenter();
    }

    /**
     * Logs an analytics event that tags this screen as the source, then routes to the goods detail
     * page with the goods id.
     */
    private void jumpGoodsDetail(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "limit");
        mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle);
        Bundle data = new Bundle();
        data.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", data);
    }

    /**
     * Only a first-page response updates the countdown. A load-more page just extends the list,
     * and an empty page shows a no-more toast and leaves the list as it is.
     */
    private void setDatas(List<SpikeGoods.GoodsBean> goodsBeanList, SpikeGoods.ActivityBean activityBean, int timeNews) {
        if (!mIsLoadMore) {
            setTimeState(activityBean, timeNews);
            if (mLimitTimeBuyAdapter != null) {
                mLimitTimeBuyAdapter.setData(mStartType, goodsBeanList);
            }
        } else {
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (mGoodsBeanList != null) {
                    mGoodsBeanList.addAll(goodsBeanList);
                }
                mLimitTimeBuyAdapter.setData(mStartType, mGoodsBeanList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    public void setTimeState(SpikeGoods.ActivityBean activityBean, int timeNews) {
        // Cancelling first ensures that a session switch or a refresh never leaves an old timer
        // ticking next to the new one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mStartType == 0) {
            mLlTimeContainer.setVisibility(View.GONE);
            mTvRightTimeTitle.setVisibility(View.GONE);
            mTvLeftTimeTitle.setText(getResources().getString(R.string.limited_sale_all_limited));
        } else if (mStartType == 1 || mStartType == 2) {
            mTvLeftTimeTitle.setVisibility(View.VISIBLE);
            mLlTimeContainer.setVisibility(View.VISIBLE);
            mTvRightTimeTitle.setVisibility(View.GONE);
            // seconds left until the activity ends
            int countTime = activityBean.getEnd_time() - timeNews;
            // The duration is converted to milliseconds. For example, an end_time 7200 above
            // time_news gives a 7,200,000 ms countdown that ticks every 1000 ms.
            mCountDownTimer = new CountDownTimer(1000L * countTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String str = DataUtils.formatTime(millisUntilFinished);
                    if (!FormatUtil.isNull(str)) {
                        // Expects colon-separated hours, minutes and seconds. Output with fewer
                        // than three parts leaves the shown digits unchanged.
                        String[] strs = str.split(":");
                        if (strs.length >= 3) {
                            mTvHour.setText(strs[0]);
                            mTvMinute.setText(strs[1]);
                            mTvSecond.setText(strs[2]);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the session ends, the schedule is fetched again, which reselects the
                    // first session and reloads its goods.
                    initData();
                }
            };
            mCountDownTimer.start();
            mTvLeftTimeTitle.setText(getResources().getString(R.string.limited_sale_ends_in));
        } else {
            // Any other start value hides the countdown and shows the reminder title instead.
            mLlTimeContainer.setVisibility(View.GONE);
            mTvRightTimeTitle.setVisibility(View.GONE);
            mTvLeftTimeTitle.setText(getResources().getString(R.string.limited_sale_reminder));
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled together with the view, so neither onTick nor onFinish runs
        // after the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showError(String errMsg, boolean refreshSign) {
        if (!mIsTimeLoaded) {
            // Before the schedule has loaded there is no content to keep, so the retry view
            // replaces the loading view.
            mStateView.showRetry(false);
        }
        // A failed reminder request also lands here; only a pending load-more rolls the page back.
        if (mIsLoadMore && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mPageIndex -= 1;
            mSmartRefreshLayout.finishLoadMore(false);
        } else {
            // In every other case, the refresh indicator is finished as failed.
            mSmartRefreshLayout.finishRefresh(false);
        }
        ReminderUtils.showMessage(errMsg);
    }

    @Override
    public void showSpikeTime(SpikeTime spikeTimes) {
        mStateView.showContent();
        mIsTimeLoaded = true;
        // Swaps the list reference. Passing the same list to setData below keeps the adapter rows
        // and the click lookup on the same response.
        mActivitysBeanList = spikeTimes.getActivitys();
        // If the list is empty or missing, the previous mActivityId and mStartType stay in place
        // and are still used for the goods request.
        if (mActivitysBeanList != null && !mActivitysBeanList.isEmpty()) {
            SpikeTime.ActivitysBean activitysBean = mActivitysBeanList.get(0);
            mActivityId = activitysBean.getActivity_id();
            mStartType = activitysBean.getStart();
        }
        mLimitTimeAdapter.setData(mActivityId, mActivitysBeanList);
        // The new schedule always starts from page 1, so the goods response replaces the list.
        mIsLoadMore = false;
        mPageIndex = 1;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("activity_id", mActivityId);
        map.put("page", mPageIndex + "");
        map.put("limit", mPageSize + "");
        mPresenter.requestSpikeGoodsData(map);
    }

    @Override
    public void showActivityGoods(SpikeGoods spikeGoods) {
        if (spikeGoods != null) {
            SpikeGoods.ActivityBean activityBean = spikeGoods.getActivity();
            if (!mIsLoadMore) {
                // The response list becomes the working list, so later load-more pages are
                // appended to it.
                mGoodsBeanList = spikeGoods.getGoods();
                setDatas(mGoodsBeanList, activityBean, spikeGoods.getTime_news());
                mSmartRefreshLayout.finishRefresh();
            } else {
                // Here only the new page is passed in, and setDatas appends it to mGoodsBeanList.
                setDatas(spikeGoods.getGoods(), activityBean, spikeGoods.getTime_news());
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showComplainGoodsg(Object object) {
        // Confirms that the reminder was booked. The response object itself is not read.
        ReminderUtils.showMessage("" + getResources().getString(R.string.limited_sale_reserve));
    }
}
