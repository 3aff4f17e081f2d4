/*
 * Shows the center page of the news pager: a paged news list loaded through KhNewsPresenter into a
 * vertical RecyclerView. Pull-to-refresh and load-more come from SmartRefreshLayout, and a
 * StateView shows loading and retry. initData sends page 1, onLoadMore advances pageIndex for the
 * next page, and onRefresh resets to page 1. Responses land in showNewsList, which uses the shared
 * isLoadMore flag to decide between replacing and appending to news_list. showError undoes the
 * page step after a failed load-more. Tapping an item opens a web page through ARouter with the
 * item id and the stored language type.
 */
package com.peldetec.baozi.ui.acitive.khNews;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.khNews.adapter.CenterNewsAdapter;
import com.peldetec.baozi.ui.acitive.khNews.mvp.KhNewsContract;
import com.peldetec.baozi.ui.acitive.khNews.mvp.KhNewsPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.NewsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Desc: 新闻中间页
 */
public class NewsCenterFragment extends BaseFragment<KhNewsPresenter> implements KhNewsContract.View,
        CenterNewsAdapter.OnInformationClickListener {

    /**
     * Arguments key under which getFragment stores the page position.
     */
    private static final String STATE = "newsState";
    private RecyclerView rvNews;
    private CenterNewsAdapter homeNewsAdapter;
    /**
     * The 1-based page number sent as "page". It is reset to 1 on refresh and moved back on a
     * failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Items per page, sent as "limit".
     */
    private int pageSize = 10;
    /**
     * Set true by onLoadMore and false by onRefresh. showNewsList, setDatas and showError all read
     * it to tell the two kinds of response apart.
     */
    private boolean isLoadMore;// 是否为加载更多
    private SmartRefreshLayout slRefresh;
    private StateView stateView;
    /**
     * Set true in initView. initData shows the loading view only while it is true.
     */
    private boolean isFirst;
    /**
     * Read once in initView and appended to the detail URL in OnInformationClick.
     */
    private String languageType;
    /**
     * The accumulated items across pages. Load-more pages are appended to it, and the adapter
     * receives it whenever its data is replaced.
     */
    private List<NewsInfo.NewsListBean> news_list;

    /**
     * Stores the given position in the arguments under STATE. KhNewsActivity passes 1 for this
     * page.
     */
    public static NewsCenterFragment getFragment(int state) {
        NewsCenterFragment newsLeftFragment = new NewsCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE, state);
        newsLeftFragment.setArguments(bundle);
        return newsLeftFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void initView(View view) {
        rvNews = view.findViewById(R.id.rv_news);
        stateView = view.findViewById(R.id.stateview);
        slRefresh = view.findViewById(R.id.refreshLayout);
        initRecyclerView();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // 资讯主页面
        if (NetworkUtils.isConnected(getActivity())) {
            // Only the first load shows the spinner. A later retry sends the request without it.
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> parmas = new ArrayMap<>();
            parmas.put("t", "2");
            // pageIndex is not reset here, so a retry sends the current page, which is 1 on the
            // first load.
            parmas.put("page", pageIndex + "");
            parmas.put("type", "2");
            parmas.put("limit", pageSize + "");
            // Every request from this page carries the same t, type and have_banner values. Only
            // page changes between calls.
            parmas.put("have_banner", "1");
            mPresenter.requestNesListData(parmas);
        } else {
            // When offline, the retry view is shown and no request is sent. Its retry click calls
            // initData again.
            stateView.showRetry(false);
        }
    }

    @Override
    protected KhNewsPresenter createPresenter() {
        return new KhNewsPresenter();
    }

    @Override
    protected void initListener() {
        // StateView点击重试
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request is sent. showError moves it
                // back when the request fails.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> parmas = new ArrayMap<>();
                parmas.put("t", "2");
                parmas.put("page", pageIndex + "");
                parmas.put("type", "2");
                parmas.put("limit", pageSize + "");
                parmas.put("have_banner", "1");
                mPresenter.requestNesListData(parmas);
                // finishLoadMore runs immediately, before any response arrives. showNewsList calls
                // it again once data comes back.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh work is posted to the layout's message queue, so it runs on the main
                // thread after this callback returns.
                slRefresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // isLoadMore is cleared before the request, so the response replaces the
                        // list instead of appending to it.
                        isLoadMore = false;
                        pageIndex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> parmas = new ArrayMap<>();
                        parmas.put("t", "2");
                        parmas.put("page", pageIndex + "");
                        parmas.put("limit", pageSize + "");
                        parmas.put("type", "2");
                        parmas.put("have_banner", "1");
                        mPresenter.requestNesListData(parmas);
                    }
                });
            }
        });
    }

    @Override
    public void showError(String message, boolean isNetWorkError) {
        ReminderUtils.showMessage(message);
        // Only a failed load-more is rolled back. For example, if page 3 fails, pageIndex drops
        // from 3 to 2, and the next load-more asks for page 3 again.
        if (isLoadMore) {
            pageIndex--;
        }
        // The retry view appears only if no list has been shown yet. Once the adapter exists, the
        // old items stay visible.
        if (homeNewsAdapter == null) {
            stateView.showRetry(false);
        }
    }


    @Override
    public void showNewsList(NewsInfo newsInfo) {
        // The content view is shown even when newsInfo is null, which also ends the loading state.
        stateView.showContent();
        if (newsInfo != null) {
            List<NewsInfo.BannerBean> banner = newsInfo.getBanner();
            if (!isLoadMore) {
                // A first page replaces news_list with the list object from the response, and
                // later load-more pages are appended into that same object.
                news_list = newsInfo.getNews_list();
                setDatas(banner, news_list);
                slRefresh.finishRefresh();
            } else {
                List<NewsInfo.NewsListBean> newsList = newsInfo.getNews_list();
                setDatas(banner, newsList);
                slRefresh.finishLoadMore();
            }
        }
    }

    /**
     * On a refresh, creates the adapter on first use or otherwise hands it news_list. On a
     * load-more, appends a non-empty page and passes the combined list to the adapter. For
     * example, page 1 gives 10 items and page 2 gives 4, so news_list grows to 14 and setData
     * receives all 14.
     */
    private void setDatas(List<NewsInfo.BannerBean> banner, List<NewsInfo.NewsListBean> newsList) {
        if (!isLoadMore) {
            if (homeNewsAdapter == null) {
                homeNewsAdapter = new CenterNewsAdapter(getActivity(), newsList);
                rvNews.setAdapter(homeNewsAdapter);
                homeNewsAdapter.setOnInformationClickListener(this);
            } else {
                homeNewsAdapter.setData(news_list);
            }
        } else if (newsList != null && newsList.size() > 0) {
            // If no first page was kept, the new page is copied into a fresh ArrayList so later
            // pages have a list to append to.
            if (news_list != null)
                news_list.addAll(newsList);
            else
                news_list = new ArrayList<>(newsList);
            if (homeNewsAdapter == null) {
                homeNewsAdapter = new CenterNewsAdapter(getActivity(), news_list);
                rvNews.setAdapter(homeNewsAdapter);
                homeNewsAdapter.setOnInformationClickListener(this);
            } else {
                homeNewsAdapter.setData(news_list);
            }
        } else {
            // An empty or null page leaves pageIndex where it is, so after an empty page 3 the
            // next load-more asks for page 4.
            ToastUtils.showShort(R.string.load_normore);
        }
    }


    @Override
    public void OnInformationClick(String informationId, String informationTitle) {
        // Opens the web activity route with a fixed title and a detail URL whose query carries the
        // clicked item's id and languageType.
        Bundle bundle = new Bundle();
        bundle.putString("title", "资讯活动");
        String url = "https://wap.app-host.example/Festival/Information/index.html#/?informationid=" + informationId + "&lang=" + languageType;
        bundle.putString("urlLink", url);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }
}
