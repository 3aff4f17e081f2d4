/*
 * Shows a paged list of the newest forum posts and reloads or extends it as the user pulls. Every
 * page request goes through the presenter with the same fixed "t" and "type" values plus the
 * current page number, and the result returns in showHomeForumInfo. The isLoadMore flag tells that
 * callback whether to replace the list (page 1) or append to it. loadMorePending lets a failed
 * load-more undo its page increment. Post taps open a detail screen, and follow taps send a
 * request through the presenter or open login first.
 */
package com.peldetec.baozi.ui.khforum;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumHotAdapte;
import com.peldetec.baozi.ui.khforum.mvp.ForumContract;
import com.peldetec.baozi.ui.khforum.mvp.ForumPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 逛论坛-首页-最新
 */
public class ForumNewestFaragment extends BaseFragment<ForumPresenter> implements ForumContract.View, ForumHotAdapte.onHotClickLintener {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumnewest;
    /**
     * One-based; refresh resets it to 1 and each load-more moves it forward before the request is
     * sent.
     */
    private int pageIndex = 1;//列表页数
    private int pagesize = 10;//每页条目数
    private boolean isLoadMore = false;//是否加载更多
    /**
     * Set only by onLoadMore and cleared on success or refresh, so showError knows whether
     * pageIndex was advanced for the failed request.
     */
    private boolean loadMorePending = false;//加载更多请求未返回
    /**
     * While true, initData shows the loading state and errors show the retry view; the first
     * successful response clears it.
     */
    private boolean isFirst;//是否第一次加载

    private DelegateAdapter delegateAdapter;//子布局适配器管理器
    private ForumHotAdapte forumHotAdapte;
    private List<ForumHomeInfo.PostDTO.DataDTO> postList;
    private String languageType;
    private int screenWidth;
    private int followPos;//关注的位置

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvForumnewest = view.findViewById(R.id.rv_forum_newest);
        // Language and screen width are cached here because they are handed to the adapter once,
        // in setDelegateAdapter.
        languageType = GlobalUtils.getLanguageType();
        screenWidth = ScreenUtils.getScreenWidth();
        // Must run before setDelegateAdapter, which adds the post adapter to the delegateAdapter
        // created here.
        initRecyclerView();
        setDelegateAdapter();
        isFirst = true;
    }

    private void setDelegateAdapter() {
        // postList has not been filled at this point on first setup, so the adapter starts without
        // rows until the first response calls setData.
        forumHotAdapte = new ForumHotAdapte(getActivity(), postList, screenWidth, languageType);
        delegateAdapter.addAdapter(forumHotAdapte);


        forumHotAdapte.setOnHotClickListener(this);
    }

    @Override
    public void initData() {
        if (NetWorkUtils.isNetConnected(getContext())) {
            // Only the first load replaces the screen with a loading view; later calls keep the
            // current content visible.
            if (isFirst) {
                stateView.showLoading();
            }
            Map map = new ArrayMap();
            map.put("t", "2");
            map.put("type", "2");
            // Uses whatever page pageIndex holds, so a retry repeats the last requested page
            // rather than always page 1.
            map.put("page", pageIndex + "");
            mPresenter.requestForumHomeData(map);
        } else {
            // The retry view is shown whenever there is no connection, even if content is already
            // on screen.
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /*
     * 搭建布局管理器适配器
     * */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvForumnewest.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvForumnewest.setAdapter(delegateAdapter);
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_newest;
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Advanced before the request so the server gets the next page; for example, with
                // pageIndex 1 this asks for page 2, and a failure returns it to 1 so the next pull
                // asks for page 2 again.
                pageIndex = pageIndex + 1;//页数+1
                loadMorePending = true;
                // The footer indicator is closed right away, and showHomeForumInfo finishes
                // load-more again when data arrives.
                refreshlayout.finishLoadMore();
                Map map = new ArrayMap();
                map.put("t", "2");
                map.put("type", "2");
                map.put("page", pageIndex + "");
                mPresenter.requestForumHomeData(map);

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posted to the layout's message queue, so the reset and request run after the
                // current refresh callback returns.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        //结束刷新
                        refreshlayout.finishRefresh();
                        pageIndex = 1;
                        loadMorePending = false;
                        // Re-enables paging that setDatas turns off after an empty page, since a
                        // fresh page 1 may have more pages after it.
                        refreshLayout.setEnableLoadMore(true);
                        Map map = new ArrayMap();
                        map.put("t", "2");
                        map.put("type", "2");
                        map.put("page", pageIndex + "");
                        mPresenter.requestForumHomeData(map);


                    }
                });

            }
        });
    }


    @Override
    public void showError(String errorMsg, boolean requestType) {
        ReminderUtils.showMessage(errorMsg);
        // Rolls back only a load-more increment; a failed refresh or initial load keeps pageIndex
        // at its value.
        if (loadMorePending) {
            loadMorePending = false;
            pageIndex = pageIndex - 1;
        }
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showForumBanner(ForumHomeBannerInfo forumHomeBannerInfo) {
    }

    @Override
    public void showHomeForumInfo(ForumHomeInfo forumHomeInfo) {
        stateView.showContent();
        // Any response ends a pending load-more, so a later error will not roll back this page.
        loadMorePending = false;
        isFirst = false;
        if (forumHomeInfo != null) {

            ForumHomeInfo.PostDTO post = forumHomeInfo.getPost();
            if (!isLoadMore) {
                //刷新，获取最新论坛数据
                //得到post集合数据
                if (post != null) {
                    // The server's list becomes postList itself, so later load-more pages are
                    // appended to this same list.
                    postList = post.getData();
                    setDatas(postList);
                }
                // finishRefresh also runs when post is null, so the spinner stops even if the page
                // carries no posts.
                refreshLayout.finishRefresh();//结束刷新
            } else {
                //加载更多
                if (post != null) {
                    setDatas(post.getData());

                }
                refreshLayout.finishLoadMore();//结束加载
            }
        }
    }

    /*
     * 调用适配器设置数据方法填充数据
     * */
    private void setDatas(List<ForumHomeInfo.PostDTO.DataDTO> datas) {

        if (!isLoadMore) {
            // In refresh mode the list is passed to the adapter as-is, including null or empty,
            // which replaces whatever was shown.
            if (forumHotAdapte != null) {
                forumHotAdapte.setData(datas);
            }
        } else {
            //加载更多
            if (datas != null && datas.size() > 0) {
                // Appends into the list kept from the last refresh, starting one if no refresh
                // has set postList yet.
                if (postList == null) {
                    postList = new ArrayList<>();
                }
                postList.addAll(datas);
                forumHotAdapte.setData(postList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
                // An empty or null page means there are no more posts, so paging stays off until
                // the next pull-to-refresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showHomeForumHotInfo(ForumHotInfo forumHotInfo) {

    }

    @Override
    public void onHotForumClick(String postid, int ispost, String videoUrl) {
        //                进入论坛详情
        if (ispost == 1) {
            //视频
            Bundle bundle = new Bundle();
            bundle.putString("postId", postid);
            bundle.putString("videoUrl", videoUrl);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            //图文
            Bundle bundle = new Bundle();
            bundle.putString("postId", postid);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }

    @Override
    public void showfollowCustomer(Object o) {
    }

    @Override
    public void showCustomerRebateInfo(CusRebateMoneyInfo cusRebateMoneyInfo) {
    }

    @Override
    public void showfabulousForumPost(FollowPostInfo followPostInfo) {
    }


    @Override
    public void onHotFollowClick(String postid, int position, int isFabulous) {
        //                关注操作
        if (GlobalUtils.isLogin()) {
            // Remembered so the position of the followed post is kept while the request is in
            // flight.
            followPos = position;
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("post_id", postid);
            mPresenter.requestfabulousPostData(map);
        } else {
            // Without a login no request is sent and followPos is left unchanged.
            ARouterUtil.goActivity("/login/login_activity");
        }
    }

    @Override
    public void showRebateListInfo(RebateOrderInfo rebateOrderInfo) {
    }

    @Override
    public void showDelForumCustomerFans(Object o) {
    }

    @Override
    public void showForumHome(ForumHomeNewInfo forumHomeNewInfo) {
    }

    @Override
    public void showIntelligentPerson(List<IntelligentPersonInfo> infoList) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean forumMessageBean) {
    }
}
