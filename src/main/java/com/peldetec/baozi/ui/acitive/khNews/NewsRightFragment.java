/*
 * Shows a paged list of news items requested with type 3 in a plain vertical RecyclerView:
 * KhNewsPresenter loads each page, and the replies come back through the KhNewsContract.View
 * callbacks. initData, pull-to-refresh and load-more send the same query apart from the page
 * number. isLoadMore, set before each request, tells showNewsList and setDatas whether to replace
 * news_list or append to it. The single RightNewsAdapter is built from whichever result reaches
 * setDatas first, and clicking an item opens its detail page in the routed web activity.
 */
package com.peldetec.baozi.ui.acitive.khNews;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.khNews.adapter.RightNewsAdapter;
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

public class NewsRightFragment extends BaseFragment<KhNewsPresenter> implements KhNewsContract.View, RightNewsAdapter.OnInformationClickListener{

    private static final String STATE = "newsState";

    private RecyclerView rvNews;
    private StateView stateView;
    private SmartRefreshLayout slRefresh;
    private RightNewsAdapter rightNewsAdapter;

    private String languageType;
    private boolean isLoadMore, isFirst;
    private int pageIndex = 1, pageSize = 10;

    private List<NewsInfo.NewsListBean> news_list;

    public static NewsRightFragment getFragment(int state){
        NewsRightFragment fragment = new NewsRightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_home_news; }

    @Override
    protected void initView(View view) {

        rvNews = view.findViewById(R.id.rv_news);
        stateView = view.findViewById(R.id.stateview);
        slRefresh = view.findViewById(R.id.refreshLayout);
        // No adapter is attached here. setDatas creates it on the first result.
        initRecyclerView();

        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

        if(NetworkUtils.isConnected(getActivity())){
            if(isFirst){
                stateView.showLoading();
            }
            // The query is page pageIndex, limit pageSize (10) and type 3; no have_banner key is
            // sent.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("page", pageIndex + "");
            map.put("type", "3");
            map.put("limit", pageSize + "");
            mPresenter.requestNesListData(map);
        }else{
            stateView.showRetry(false);
        }
    }

    @Override
    protected KhNewsPresenter createPresenter() {
        return new KhNewsPresenter();
    }

    @Override
    protected void initListener() {

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request, and isLoadMore is set so that the reply is
                // appended. finishLoadMore closes the footer immediately rather than when the
                // reply arrives.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("page", pageIndex + "");
                map.put("type", "3");
                map.put("limit", pageSize + "");
                mPresenter.requestNesListData(map);
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Posted to the layout, so the reset and the request run on the UI thread after
                // this callback. Resetting pageIndex to 1 and isLoadMore to false makes the reply
                // replace news_list.
                slRefresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", "2");
                        map.put("page", pageIndex + "");
                        map.put("limit", pageSize + "");
                        map.put("type", "3");
                        mPresenter.requestNesListData(map);
                    }
                });
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isNeedShow) {
        // A failed load-more rolls the page back, e.g. 2 becomes 1, but never below 1. Here only a
        // message is shown; stateView is left as it is.
        if(isLoadMore && pageIndex > 1){
            pageIndex--;
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showNewsList(NewsInfo newsInfo) {

        stateView.showContent();
        isFirst = false;
        if(newsInfo != null){
            // A refresh keeps the returned list as news_list, and later load-more pages are
            // appended to it.
            if(!isLoadMore){

                news_list = newsInfo.getNews_list();

                setDatas(news_list);
                slRefresh.finishRefresh();
            }else {
                setDatas(newsInfo.getNews_list());
                slRefresh.finishLoadMore();
            }
        }
    }

    private void setDatas(List<NewsInfo.NewsListBean> dataList) {

        if(!isLoadMore){

            // The adapter is created and attached with this list on the first result; after that
            // only its data is swapped. news_list equals dataList here because showNewsList
            // assigned it just before.
            if(rightNewsAdapter == null){
                rightNewsAdapter = new RightNewsAdapter(getActivity(), dataList);
                rvNews.setAdapter(rightNewsAdapter);
                rightNewsAdapter.setOnInformationClickListener(this);
            }else {
                rightNewsAdapter.setData(news_list);
            }
        }else {
            // An empty or null page only shows the no-more toast, and pageIndex keeps its advanced
            // value.
            if(dataList != null && dataList.size() > 0){
                // Rows are appended to news_list in place, e.g. 10 then 20 after page 2. If no
                // refresh ever set news_list, a copy of this page starts it.
                if(news_list != null){
                    news_list.addAll(dataList);
                }else {
                    news_list = new ArrayList<>(dataList);
                }
                // If a load-more reply comes before any refresh or first load, the adapter is
                // created here instead.
                if(rightNewsAdapter == null){
                    rightNewsAdapter = new RightNewsAdapter(getActivity(), news_list);
                    rvNews.setAdapter(rightNewsAdapter);
                    rightNewsAdapter.setOnInformationClickListener(this);
                }else {
                    rightNewsAdapter.setData(news_list);
                }
            }else {
                ToastUtils.showShort(R.string.load_normore);
            }
        }
    }

    // 公告点击，打开详情网页
    @Override
    public void OnInformationClick(String informationId, String informationName) {

        // The bundle for the web route holds a fixed title and a detail-page URL whose query
        // carries the clicked informationId and the languageType read in initView.
        Bundle bundle = new Bundle();
        bundle.putString("title", "乐享公告");
        bundle.putString("urlLink", "https://wap.news-portal.example/Festival/Information/index.html#/?informationid=" + informationId + "&lang=" + languageType);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }
}
