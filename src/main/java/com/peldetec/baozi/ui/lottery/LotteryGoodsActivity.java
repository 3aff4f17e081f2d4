/*
 * Shows one scrolling list that holds two sections: a single load of upcoming lottery items,
 * followed by a paged history of recent lotteries. initData asks the presenter for history page
 * mPage. The history callback, or the history failure callback, then asks for the upcoming list,
 * so the upcoming section reloads only after history page 1 arrives or a history request fails.
 * Pull-to-refresh resets mPage to 1, and load-more advances it, rolling it back when the request
 * fails. Four adapters sit in one DelegateAdapter: a header and a list for each section.
 */
package com.peldetec.baozi.ui.lottery;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.lottery.adapter.LotteryGoodsAdapter;
import com.peldetec.baozi.ui.lottery.adapter.LotteryGoodsHeaderAdapter;
import com.peldetec.baozi.ui.lottery.contract.LotteryGoodsContract;
import com.peldetec.baozi.ui.lottery.dialog.LotteryShareDialog;
import com.peldetec.baozi.ui.lottery.presenter.LotteryGoodsPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 抽奖商品列表
 */
public class LotteryGoodsActivity extends BaseActivity<LotteryGoodsPresenter> implements LotteryGoodsContract.View {

    private SimpleToolBar mToolBar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mStateView;

    /**
     * Each section is a title header followed by its item list; a null title goes to the header
     * when the section is empty.
     */
    private LotteryGoodsHeaderAdapter mStartHeaderAdapter;
    private LotteryGoodsHeaderAdapter mHistoryHeaderAdapter;
    private LotteryGoodsAdapter mStartAdapter;
    private LotteryGoodsAdapter mHistoryAdapter;

    private String mLanguageType;
    /**
     * One-based history page for the next request; load-more raises it before the request and a
     * failed request lowers it again.
     */
    private int mPage = 1;

    @Override
    protected LotteryGoodsPresenter createPresenter() {
        return new LotteryGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_goods;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();

        mLanguageType = GlobalUtils.getLanguageType();
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mStateView = findViewById(R.id.state_view);

        initRecyclerView();

        // The loading state stays until showLotteryStart or showError calls showContent, and both
        // run after the history request has been answered.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        // Only history is requested here; the upcoming list is requested from showLotteryHistory
        // or showLotteryHistoryFailure.
        mPresenter.requestLotteryHistory(mPage);
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);
        // The record list needs a signed-in user, so anyone not signed in is sent to login
        // instead.
        mToolBar.setRightTextClickListener(() -> {
            if (GlobalUtils.isLogin()) {
                ARouterUtil.goActivity("/app/lottery_record_list_activity");
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that initData asks for the next page.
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
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        // The DelegateAdapter must be built on the same VirtualLayoutManager that the RecyclerView
        // uses, so that it can lay out each sub-adapter's items.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

        mStartHeaderAdapter = new LotteryGoodsHeaderAdapter();
        // The order of the addAdapter calls is the order in which the sections appear on screen:
        // upcoming header, upcoming list, history header, history list.
        delegateAdapter.addAdapter(mStartHeaderAdapter);
        mStartAdapter = new LotteryGoodsAdapter();
        delegateAdapter.addAdapter(mStartAdapter);
        mStartAdapter.setOnItemChildClickListener(new LotteryGoodsAdapter.OnItemChildClickListener() {

            @Override
            public void onShareClick(LotteryHistoryBean.DataBean bean) {
                // Sharing needs a signed-in user because the link carries the user id as pid.
                if (GlobalUtils.isLogin()) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShare_image(bean.getShare_image());
                    shareBean.setShare_title(bean.getShare_title());
                    shareBean.setShare_desc(bean.getShare_desc());
                    shareBean.setShare_logo(bean.getShare_logo());
                    String url = bean.getUrl();
                    if (!FormatUtil.isNull(bean.getUrl())) {
                        String userId = (String) GlobalUtils.get("userId");
                        // A query separator is chosen so the URL stays valid: with mLanguageType
                        // "en" and userId "42", "page" becomes "page?lang=en&pid=42" and
                        // "page?x=1" becomes "page?x=1&lang=en&pid=42".
                        if (url.contains("?")) {
                            shareBean.setShare_url(url + "&lang=" + mLanguageType + "&pid=" + userId);
                        } else {
                            shareBean.setShare_url(url + "?lang=" + mLanguageType + "&pid=" + userId);
                        }
                    }
                    // When the item URL is null or empty, the dialog still opens, but no share URL
                    // is set; the win flag is passed as 0.
                    LotteryShareDialog.newInstance(shareBean, true, bean.getStatus(), 0).show(getSupportFragmentManager(), "");
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }

            @Override
            public void onDetailClick(int id) {
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", String.valueOf(id));
                ARouterUtil.goActivity("/app/lottery_detail_activity", bundle);
            }
        });
        mHistoryHeaderAdapter = new LotteryGoodsHeaderAdapter();
        delegateAdapter.addAdapter(mHistoryHeaderAdapter);
        mHistoryAdapter = new LotteryGoodsAdapter();
        delegateAdapter.addAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemChildClickListener(new LotteryGoodsAdapter.OnItemChildClickListener() {
            @Override
            public void onShareClick(LotteryHistoryBean.DataBean bean) {

            }

            @Override
            public void onDetailClick(int id) {
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", String.valueOf(id));
                ARouterUtil.goActivity("/app/lottery_detail_activity", bundle);
            }
        });
    }

    @Override
    public void showLotteryStart(List<LotteryHistoryBean.DataBean> data) {
        mStateView.showContent();
        // An empty or null result hands the header a null title and gives the list a new empty
        // list, which replaces any items from an earlier load.
        if (data != null && !data.isEmpty()) {
            mStartHeaderAdapter.setData(getString(R.string.lottery_upcoming));
            mStartAdapter.setData(data);
        } else {
            mStartHeaderAdapter.setData(null);
            mStartAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void showLotteryHistory(LotteryHistoryBean lotteryHistoryBean) {
        List<LotteryHistoryBean.DataBean> data = lotteryHistoryBean.getData();
        // The page number from the response decides between replace and append, not mPage.
        if (lotteryHistoryBean.getCurrent_page() == 1) {
            // The upcoming section reloads only together with history page 1, so a refresh updates
            // both sections and a load-more leaves the upcoming section alone.
            mPresenter.requestLotteryStart();
            if (data != null && !data.isEmpty()) {
                mHistoryHeaderAdapter.setData(getString(R.string.lottery_recent));
                mHistoryAdapter.setData(data);
            } else {
                mHistoryHeaderAdapter.setData(null);
                mHistoryAdapter.setData(new ArrayList<>());
            }
        } else {
            // Pages after the first are appended below the items already loaded.
            mHistoryAdapter.addData(data);
        }
        // Load-more stays on only while current_page < last_page; for example, current 2 with last
        // 2 turns it off.
        mSmartRefreshLayout.setEnableLoadMore(lotteryHistoryBean.getCurrent_page() >= lotteryHistoryBean.getLast_page() ? false : true);
    }

    @Override
    public void showLotteryHistoryFailure() {
        // The failed page is taken back so that the next load-more asks for it again; page 1 is
        // never lowered below 1.
        if (mPage > 1) {
            mPage--;
        }
        // The upcoming list is still requested on failure so that its callback can clear the
        // loading state.
        mPresenter.requestLotteryStart();
    }

    @Override
    public void showError(String message, boolean isData) {
        // Errors only clear the loading state; no message is shown on this screen.
        mStateView.showContent();
    }

    @Override
    public void showLotteryDetail(LotteryDetailBean lotteryDetailBean) {

    }

    @Override
    public void showUserVerify(UserVerifyBean userVerifyBean) {

    }

    @Override
    public void showGoodsCost(LotteryGoodsCostBean lotteryGoodsCostBean) {

    }

    @Override
    public void showActivitySign() {

    }
}
