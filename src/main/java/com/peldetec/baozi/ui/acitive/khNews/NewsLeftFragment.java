/*
 * Shows a paged news feed with a banner above it: KhNewsPresenter loads each page, and the replies
 * come back through the KhNewsContract.View callbacks. A DelegateAdapter driven by a
 * VirtualLayoutManager stacks the banner adapter over the news adapter in one RecyclerView.
 * initData, pull-to-refresh and load-more send the same query apart from the page number. The
 * shared flags isLoadMore and isFirst then decide whether showNewsList replaces the lists or
 * appends to them, and whether an error brings up the retry view. Clicking a news item opens its
 * detail page in the routed web activity.
 */
package com.peldetec.baozi.ui.acitive.khNews;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.khNews.adapter.LeftNewsAdapte;
import com.peldetec.baozi.ui.acitive.khNews.adapter.TopBannerAdapte;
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

public class NewsLeftFragment extends BaseFragment<KhNewsPresenter> implements KhNewsContract.View, LeftNewsAdapte.OnInformationClickListener, TopBannerAdapte.ItemOnClickLintener {

    private static final String STATE = "newsState";

    private RecyclerView rvNews;
    private StateView stateView;
    private SmartRefreshLayout slRefresh;

    private String languageType;
    private boolean isLoadMore, isFirst;
    private int pageIndex = 1, pageSize = 10;

    private DelegateAdapter delegateAdapter;
    private TopBannerAdapte topBannerAdapte;
    private LeftNewsAdapte leftNewsAdapte;

    private List<NewsInfo.NewsListBean> news_list;
    private List<NewsInfo.BannerBean> bannerList;


    public static NewsLeftFragment getFragment(int state){
        NewsLeftFragment fragment = new NewsLeftFragment();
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
        // initRecyclerView must run first because it creates delegateAdapter, which
        // setDelegateAdapter then fills.
        initRecyclerView();
        setDelegateAdapter();

        // isFirst stays true until the first showNewsList, so the loading view in initData and the
        // retry view in showError appear only before any content has been shown.
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
    }

    private void setDelegateAdapter() {

        // 轮播图
        topBannerAdapte = new TopBannerAdapte(getActivity(), bannerList);
        // The banner adapter is added before the news adapter, so it takes the top of the list. On
        // a first call bannerList and news_list are still null, and rows arrive later through
        // setData in showNewsList.
        delegateAdapter.addAdapter(topBannerAdapte);
        topBannerAdapte.setOnHomeClickListener(this);

        // 资讯列表
        leftNewsAdapte = new LeftNewsAdapte(getActivity(), news_list);
        delegateAdapter.addAdapter(leftNewsAdapte);
        leftNewsAdapte.setOnInformationClickListener(this);
    }

    private void initRecyclerView() {

        // 创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvNews.setAdapter(delegateAdapter);
        slRefresh.autoLoadMore();
        slRefresh.setEnableAutoLoadMore(true);

        // 设置复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvNews.setRecycledViewPool(viewPool);
        // The dedicated pool keeps up to 10 recycled views of view type 0, instead of
        // RecyclerView's default of 5 per type.
        viewPool.setMaxRecycledViews(0,10);
    }

    @Override
    public void initData() {

        if(NetworkUtils.isConnected(getActivity())){
            if(isFirst){
                stateView.showLoading();
            }
            // The query asks for page pageIndex with pageSize (10) rows and have_banner=1;
            // showNewsList reads both the banner and news_list from the reply.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("page", pageIndex + "");
            map.put("type", "1");
            map.put("limit", pageSize + "");
            map.put("have_banner", "1");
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
                // appended; showError steps pageIndex back if the request fails. finishLoadMore
                // closes the footer at once, without waiting for the reply.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("page", pageIndex + "");
                map.put("type", "1");
                map.put("limit", pageSize + "");
                map.put("have_banner", "1");
                mPresenter.requestNesListData(map);
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The reset and the request run in a Runnable posted to the layout, so they
                // execute on the UI thread after this callback returns. pageIndex goes back to 1
                // and isLoadMore to false, so the reply replaces both lists.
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
                        map.put("type", "1");
                        map.put("have_banner", "1");
                        mPresenter.requestNesListData(map);
                    }
                });
            }
        });

        slRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Any move out of PullDownToRefresh, whether to release or back to idle, notifies
                // the banner at position 0 with payload "1" so its adapter can update part of the
                // item instead of rebinding it.
                if(oldState == RefreshState.PullDownToRefresh){
                    if(topBannerAdapte != null){
                        topBannerAdapte.notifyItemChanged(0, "1");  // Payloads局部刷新
                    }
                }
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isNeedShow) { ReminderUtils.showMessage(errorMsg); if(isLoadMore){ pageIndex--; } if(isFirst){ stateView.showRetry(false); } }

    @Override
    public void showNewsList(NewsInfo newsInfo) {

        // Content is shown even when newsInfo is null, and in that case the lists do not change.
        stateView.showContent();
        isFirst = false;
        if(newsInfo != null){
            // A refresh or first load stores the new banner and news lists as the fields that
            // later pages append to; a load-more passes only the new page to setDatas.
            if(!isLoadMore){

                bannerList = newsInfo.getBanner();
                news_list = newsInfo.getNews_list();

                setDatas(news_list);

                if(topBannerAdapte != null){
                    topBannerAdapte.setData(bannerList);
                }
                slRefresh.finishRefresh();
            }else {
                setDatas(newsInfo.getNews_list());
                slRefresh.finishLoadMore();
            }
        }
    }

    private void setDatas(List<NewsInfo.NewsListBean> dataList) {

        if(!isLoadMore){
            // 适配资讯数据
            if(leftNewsAdapte != null) {
                leftNewsAdapte.setData(dataList);
            }
        }else {
            // An empty or null page leaves the list unchanged and shows the no-more toast.
            // pageIndex keeps its advanced value, so if page 3 comes back empty the next load-more
            // asks for page 4.
            if(dataList != null && dataList.size() > 0){
                // New rows are added to news_list in place and the adapter gets the whole list,
                // e.g. 10 + 10 = 20 rows after page 2.
                if(news_list != null){
                    news_list.addAll(dataList);
                }else {
                    news_list = new ArrayList<>(dataList);
                }
                leftNewsAdapte.setData(news_list);
            }else {
                ToastUtils.showShort(R.string.load_normore);
            }
        }
    }

    // 资讯点击，打开详情网页
    @Override
    public void OnInformationClick(String informationId, String informationName) {

        // The bundle holds a fixed title and a detail-page URL whose query carries the clicked
        // informationId and the languageType read in initView.
        Bundle bundle = new Bundle();
        bundle.putString("title", "乐享资讯");
        bundle.putString("urlLink", "https://wap.news-portal.example/Festival/Information/index.html#/?informationid=" + informationId + "&lang=" + languageType);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    @Override
    public void OnBanerClick(int position) { }
}
