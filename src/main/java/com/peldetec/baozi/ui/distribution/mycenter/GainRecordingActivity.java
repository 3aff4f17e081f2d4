/*
 * Shows a paged list of earnings records, fetched through the presenter and drawn by
 * GainRecordingAdapter. The filter fields (showType, select_mouth, start_time, end_time) and
 * pageIndex make up the request built in initData. Pull-to-refresh resets to page 1, load-more
 * moves to the next page, and a date picker opened for result sets the filter and reloads from
 * page 1. The presenter answers in getDisRecordinfo or showError; isLoadMore decides whether a
 * response replaces recordList or is appended to it, and whether a failure must give the page
 * back. While no date filter is set, the header title follows the date of the first visible row.
 */
package com.peldetec.baozi.ui.distribution.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.baozi.ui.distribution.mycenter.adapter.GainRecordingAdapter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.event.DisChangeEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收益记录界面
 */
public class GainRecordingActivity extends BaseActivity<DistributionPresenter> implements DistributionContract.View {


    private GainRecordingAdapter gainRecordingAdapter;
    /**
     * Sent as "type": 1 for no filter, 2 for a single month, 3 for a day range; onActivityResult
     * picks the value.
     */
    private int showType = 1;
    private String select_mouth;
    private String start_time;
    private String end_time;
    /**
     * 1-based page of the next request; load-more increments it, and a failed load-more or missing
     * network decrements it again.
     */
    private int pageIndex = 1;
    /**
     * True while the pending request is a load-more; it decides whether results replace or extend
     * recordList and whether a failure undoes the page increment.
     */
    private boolean isLoadMore;
    /**
     * Rows currently shown; the first page's list is kept here, later pages are appended to it,
     * and the scroll listener reads dates from it by position.
     */
    private List<DisRecordInfo.DataBean> recordList;
    private SimpleToolBar toolbar;
    private RecyclerView rv_gain_recording;
    private TextView tv_croding_title;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    /**
     * True once a month or day filter is chosen, so scrolling no longer overwrites the title that
     * shows the filter.
     */
    private boolean hasTime;
    private TextView tv_go_home;//去推广
    /**
     * True until the first response arrives, so only the initial load shows the full-screen
     * loading and retry states.
     */
    private boolean isFirst;
    private String languageType;
    /**
     * onActivityResult only acts on results that carry this request code from the date picker.
     */
    public static final int REQUEST_CODE_GAIN = 0x01;
    private boolean isAllData;

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gain_recording;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        rv_gain_recording = findViewById(R.id.rv_gain_recording);
        tv_croding_title = findViewById(R.id.tv_croding_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateview);
        tv_go_home = findViewById(R.id.tv_go_home);
        StatusColorUtils.setStatusColor(this, R.color.white);
        isAllData = false;
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
        isFirst = true;
    }

    @Override
    protected void initData() {
        // Without a network no request is made; a pending load-more gives its page back so the
        // next attempt asks for the same page.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // Every value is sent as a string, carrying whatever filter and page refresh,
            // load-more or onActivityResult last set.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("type", showType + "");
            map.put("select_mouth", select_mouth + "");
            map.put("start_time", start_time + "");
            map.put("end_time", end_time + "");
            map.put("page", pageIndex + "");
            // The answer arrives in getDisRecordinfo on success or showError on failure.
            mPresenter.requestDisRecordData(map);
        } else {
            if (isLoadMore) {
                pageIndex--;
            }
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        tv_croding_title.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                ARouter.getInstance().build("/app/gain_date_activity").with(bundle).navigation(GainRecordingActivity.this, REQUEST_CODE_GAIN);
            }
        });
        rv_gain_recording.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!hasTime) {//判断如果有筛选条件，则不再进行实时查询时间
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv_gain_recording.getLayoutManager();
                    // The first visible position indexes straight into recordList, and the title
                    // shows the text DataUtils.isThisMonth returns for that row's date_add.
                    int firstVisiableLocation = layoutManager.findFirstVisibleItemPosition();
                    if (recordList != null && recordList.size() > 0) {
                        String dateAdd = recordList.get(firstVisiableLocation).getDate_add();
                        String isthisMonth = DataUtils.isThisMonth(dateAdd);
                        tv_croding_title.setText(isthisMonth);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showError or the no-network branch in
                // initData step it back if the load fails.
                pageIndex++;
                isLoadMore = true;
                // The footer is closed here and again in getDisRecordinfo when the page arrives.
                refreshLayout.finishLoadMore();
                initData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 with the current filter and re-enables
                // load-more; the response then replaces the whole list.
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
                initData();
            }
        });
        tv_go_home.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Posted as sticky, so a subscriber that registers after this screen has closed
                // still receives the change event.
                EventBus.getDefault().postSticky(new DisChangeEvent());
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_gain_recording.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data under this code resets paging to page 1, then the three extras
        // choose the filter. For example, choseDayleft "A" and choseDayright "B" give type 3 with
        // start A, end B and the title "A\nB"; only choseMonth gives type 2; a single day gives
        // type 3 with start and end both set to that day.
        if (requestCode == REQUEST_CODE_GAIN && data != null) {
            String choseMonth = data.getStringExtra("choseMonth");
            String choseDayright = data.getStringExtra("choseDayright");
            String choseDayleft = data.getStringExtra("choseDayleft");
            pageIndex = 1;
            isLoadMore = false;
            // With all three extras empty the filter is cleared and the scroll-driven title takes
            // over again.
            if (FormatUtil.isNull(choseMonth) && FormatUtil.isNull(choseDayleft) && FormatUtil.isNull(choseDayright)) {
                hasTime = false;
                showType = 1;
                select_mouth = "";
                start_time = "";
                end_time = "";
                initData();
            } else {
                if (!FormatUtil.isNull(choseDayleft) && !FormatUtil.isNull(choseDayright)) {
                    hasTime = true;
                    showType = 3;
                    select_mouth = "";
                    start_time = choseDayleft;
                    end_time = choseDayright;
                    tv_croding_title.setText(choseDayleft + "\n" + choseDayright);
                    initData();
                } else {
                    // A chosen month wins over a lone start or end day.
                    hasTime = true;
                    if (!FormatUtil.isNull(choseMonth)) {
                        tv_croding_title.setText(choseMonth);
                        showType = 2;
                        select_mouth = choseMonth;
                        start_time = "";
                        end_time = "";
                        initData();
                    } else {
                        if (!FormatUtil.isNull(choseDayleft)) {
                            tv_croding_title.setText(choseDayleft);
                            showType = 3;
                            select_mouth = "";
                            start_time = choseDayleft;
                            end_time = choseDayleft;
                            initData();
                        } else {
                            tv_croding_title.setText(choseDayright);
                            showType = 3;
                            select_mouth = "";
                            start_time = choseDayright;
                            end_time = choseDayright;
                            initData();
                        }
                    }
                }
            }
        }
    }

    //获取收益记录
    @Override
    public void getDisRecordinfo(DisRecordInfo disRecordInfo) {
        // Any response ends the first-load phase, so later failures only show a message instead of
        // the retry view.
        isFirst = false;
        stateView.showContent();
        if (disRecordInfo != null) {
            // A first page or refresh replaces recordList; an empty page shows the empty state
            // together with the promotion button.
            if (!isLoadMore) {
                recordList = disRecordInfo.getData();
                if (recordList != null && recordList.size() > 0) {
                    setDatas(recordList);
                    refreshLayout.finishRefresh();
                    tv_go_home.setVisibility(View.GONE);
                } else {
                    tv_go_home.setVisibility(View.VISIBLE);
                    stateView.showEmpty(R.drawable.bg_dis_no_record, getResources().getString(R.string.distributio_record_no_income));
                }
            } else {
                // The next page goes to setDatas, which appends it to recordList.
                List<DisRecordInfo.DataBean> moreData = disRecordInfo.getData();
                setDatas(moreData);
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response shows the empty state whichever kind of load was pending.
            tv_go_home.setVisibility(View.VISIBLE);
            stateView.showEmpty(R.drawable.bg_dis_no_record, getResources().getString(R.string.distributio_record_no_income));
        }
    }

    /**
     * For a first page, the adapter is created once and later only given the new list; for
     * load-more, a non-empty page is appended to recordList and the combined list passed on, while
     * an empty or null page only shows a "no more" message.
     */
    private void setDatas(List<DisRecordInfo.DataBean> mLotList) {
        if (!isLoadMore) {
            if (gainRecordingAdapter == null) {
                gainRecordingAdapter = new GainRecordingAdapter(this, mLotList, languageType);
                rv_gain_recording.setAdapter(gainRecordingAdapter);
            } else {
                gainRecordingAdapter.setData(mLotList);
            }
        } else {
            if (mLotList != null && mLotList.size() > 0) {
                if (recordList != null) {
                    recordList.addAll(mLotList);
                }
                // The adapter receives recordList, which now holds the first page and every
                // appended page in order.
                gainRecordingAdapter.setData(recordList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));

            }
        }
    }

    /**
     * initData only requests earnings records, so this and the other empty contract callbacks in
     * this class have nothing to handle.
     */
    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {

    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> rankinglist) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo disRecommendInfo) {

    }

    @Override
    public void getDisShareInfo(DisShareInfo disShareInfo) {

    }

    @Override
    public void showError(String errorMsg, boolean isRefresh) {
        // The retry view replaces the screen only if no response has arrived yet.
        if (isFirst) {
            stateView.showRetry(false);
        }
        // Gives back the page taken by onLoadMore so the next load-more requests it again.
        if (isLoadMore) {
            pageIndex--;
        }
        if (!FormatUtil.isNull(errorMsg)) {
            ReminderUtils.showMessage(errorMsg);
        }
    }

    @Override
    public void showCustomerInfo(DisCustomerInfo customerInfo) {

    }
}
