/*
 * Forum home screen: one RecyclerView stacks a banner section, a sort bar and a paged post list,
 * and a presenter fetches each part from small maps of string parameters. Requests start from
 * initData, pull-to-refresh, load-more, the retry view, the sort bar and bus events, and the
 * presenter answers through the show callbacks, which fill the adapters. pageindex, pageSort and
 * isLoadMore are shared by every list request and its reply, and isLoadMore decides whether a
 * reply replaces the list or is appended to it. Taps on banners, images, likes and shares open
 * other screens by route path and bundle, or send further presenter requests.
 */
package com.peldetec.baozi.ui.khforum;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumContentAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumStickyAdapte;
import com.peldetec.baozi.ui.khforum.adapter.ForumTopAdapte;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.bean.forum.ForumBannerBean;
import com.peldetec.libdata.bean.forum.ForumCountBean;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.libdata.bean.forum.ForumShareBean;
import com.peldetec.libdata.bean.forum.ForumfabulousInfo;
import com.peldetec.libdata.bean.forum.ForumlistBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.dialog.share.ForumDialogFragment;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click listener for all three section adapters, so every
 * callback below lands in this one object.
 */
public class khForumFaragment extends BaseFragment<ForumPresenter> implements ForumContract.View, ForumTopAdapte.OnTopClickLintener, ForumStickyAdapte.OnStickClickLintener, ForumContentAdapte.OnTopClickLintener {
    /**
     * 1-based page number sent as "page"; set back to 1 by each fresh load and raised by one for
     * each load-more.
     */
    private int pageindex =1;
    /**
     * Sort key sent as "type_sort"; set by the sort bar, reset to 1 by initData, and reused by
     * refresh, retry and load-more so paging keeps the chosen order.
     */
    private int pageSort;
    private DelegateAdapter delegateAdapter;
    private ForumTopAdapte forumTopAdapte;
    private ForumContentAdapte forumContentAdapte;
    private ForumStickyAdapte forumStickyAdapte;
    private List<String> bannerList = new ArrayList<>();
    /**
     * Posts shown so far; a fresh load replaces this reference with the reply's list, and
     * load-more appends to that same list.
     */
    private List<ForumlistBean.PostListBean> forumlist = new ArrayList<>();
    /**
     * Null until the first banner reply arrives, so the banner adapter is built with no data and
     * filled later through setData.
     */
    private List<ForumBannerBean.BannerListBean> bannerListBean;
    private RecyclerView rvKhForum;
    private ImageView ivMessage;
    private TextView tvSearch,tvMsgNumber;
    /**
     * fabulousPos keeps only the position of the most recent like tap, for the like reply;
     * messagecount is the last unread count, passed on to the message screen.
     */
    private int fabulousPos,messagecount;
    private Disposable subscribe;
    /**
     * isFirst stays true until the first list reply and picks the full-screen loading and retry
     * views; isLoadMore tells the list reply to append rather than replace.
     */
    private boolean isFirst, isLoadMore;
    private SmartRefreshLayout refreshLayout;
    /**
     * Posts requested per page.
     */
    private int pagesize = 10;
    /**
     * Share image taken from the latest list reply; null until a list reply has arrived.
     */
    private String share_pic;
    private StateView stateView;
    /**
     * token is a snapshot read in initData, so share taps see the login state as of the last full
     * reload.
     */
    private String token,languageType;
    /**
     * Made in initView on the main thread, so bus events posted through it run their UI work on
     * that thread.
     */
    private Handler handler;

    @Override
    protected void initView(View rootView) {
        Toolbar toobar = rootView.findViewById(R.id.ct_toobar);
        ImmersionBar.with(getActivity())
                .titleBar(toobar)
                .statusBarDarkFont(true)
                .init();
        stateView = rootView.findViewById(R.id.stateView);
        tvSearch = rootView.findViewById(R.id.tv_search);
        ivMessage = rootView.findViewById(R.id.iv_message);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        rvKhForum = rootView.findViewById(R.id.rv_kh_forum);
        tvMsgNumber = rootView.findViewById(R.id.tv_msg_number);
        // The layout manager and DelegateAdapter must exist before setDelegateAdapter adds the
        // section adapters to them.
        initRecyclerView();
        setDelegateAdapter();
        initEvent();
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        handler = new Handler();
    }

    private void setDelegateAdapter() {
        // DelegateAdapter lays sections out in the order they are added, so banners come first,
        // then the sort bar, then the posts.
        forumTopAdapte = new ForumTopAdapte(getActivity(), bannerListBean);
        forumTopAdapte.setOnTopClickListener(this);
        delegateAdapter.addAdapter(forumTopAdapte);
        forumStickyAdapte = new ForumStickyAdapte(getActivity());
        forumStickyAdapte.setOnStickClickListener(this);
        delegateAdapter.addAdapter(forumStickyAdapte);
        // The content adapter is given the forumlist reference held at this point; later replies
        // reach it through setData.
        forumContentAdapte = new ForumContentAdapte(getActivity(),forumlist);
        delegateAdapter.addAdapter(forumContentAdapte);
        forumContentAdapte.setOnTopClickListener(this);
    }

    @Override
    public void initData() {
        // Refreshes the token snapshot, so a login or logout event followed by initData updates
        // what share taps check.
        token = GlobalUtils.getToken();
        pageSort=1;
        pageindex=1;
        if(NetWorkUtils.isNetConnected(getActivity())){
            // Only the very first load covers the screen with the loading view; later reloads
            // leave the current content visible.
            if(isFirst){
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", ""+pageindex);
            map.put("limit", ""+pagesize);
            map.put("type_sort", ""+pageSort);//获取列表排序标识 默认1
            mPresenter.requestForumlistInfo(map);

            Map<String, String> map1 = new ArrayMap<>();
            map1.put("t", AppConstants.T);
            // Banners are requested on every full reload, alongside page 1 of the list.
            mPresenter.requestBannerInfo(map1);
            // Cleared after both requests are issued, so the list reply is treated as a
            // replacement of page 1.
            isLoadMore=false;
        }else {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            // Offline with nothing loaded, the retry view lets the user request the list again.
            stateView.showRetry(false);
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        rvKhForum.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvKhForum.setAdapter(delegateAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users get no unread-count request, so the badge keeps its last state.
        if(FormatUtil.isNull(GlobalUtils.getToken())){
            return;
        }
        if(NetWorkUtils.isNetConnected(getActivity())){
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // Type "5" is the message category sent for the forum unread count.
            map.put("type", "5");
            mPresenter.requestMessageInfo(map);
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(ForumEvent.class)
                .subscribe(new Consumer<ForumEvent>() {
                    @Override
                    public void accept(ForumEvent event) {
                        // Bus events can arrive on any thread; posting through the handler moves
                        // the reload and scrolling onto the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = event.getType();
                                if(!FormatUtil.isNull(type)){
                                    if(type.equals(AppConstants.FORUM_LOGIN_CHANGE)){//已登陆之后刷新数据
                                        initData();
                                    }else if(type.equals(AppConstants.FORUM_CHANGE)){
                                        initData();
                                    }else if(type.equals(AppConstants.FORUM_ADD_CHANGE)){//发帖成功之后刷新数据
                                        if(rvKhForum!=null){
                                            // After a new post the list jumps to position 1 and
                                            // the sort bar goes back to sort 1, matching the
                                            // pageSort that initData resets.
                                            rvKhForum.scrollToPosition(1);
                                        }
                                        if(forumStickyAdapte!=null){
                                            forumStickyAdapte.refrshType(1);//恢复默认排序
                                        }
                                        initData();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void initListener() {
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FormatUtil.isNull(GlobalUtils.getToken())){
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("messagecount",messagecount);
                ARouterUtil.goActivity("/team/forum_message_activity",bundle);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.goActivity("/team/forum_history_activity");
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry fetches only page 1 of the list with the current pageSort; banners are not
                // requested again here.
                pageindex=1;
                isLoadMore=false;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("page", ""+pageindex);
                map.put("limit", ""+pagesize);
                map.put("type_sort", ""+pageSort);//获取列表排序标识 默认1
                mPresenter.requestForumlistInfo(map);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; if it fails while still loading,
                // showError lowers it again, so a failed page 3 is asked for again next time.
                pageindex++;
                isLoadMore = true;
                Map<String,String> map = new ArrayMap<>();
                map.put("t",AppConstants.T);
                map.put("page", ""+pageindex);
                map.put("limit", ""+pagesize);
                map.put("type_sort", ""+pageSort);//获取列表排序标识 默认1
                mPresenter.requestForumlistInfo(map);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Re-enables load-more, which setDatas turns off once a page comes back empty.
                refreshLayout.setEnableLoadMore(true);
                // The request is posted to the layout's view queue rather than sent straight from
                // the listener callback.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore=false;
                        pageindex=1;
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t",AppConstants.T);
                        map.put("page", ""+pageindex);
                        map.put("limit", ""+pagesize);
                        map.put("type_sort", ""+pageSort);//获取列表排序标识 默认1
                        mPresenter.requestForumlistInfo(map);
                    }
                });
            }
        });
    }

    /**
     * Uses its parameter for "type_sort", so callers must also store pageSort themselves for later
     * refresh and load-more requests.
     */
    private void refreshType(int pageSort) {
        pageindex=1;
        isLoadMore=false;
        Map<String, String> map = new ArrayMap<>();
        map.put("t",AppConstants.T);
        map.put("page", ""+pageindex);
        map.put("limit", ""+pagesize);
        map.put("type_sort", ""+pageSort);//获取列表排序标识 默认1
        mPresenter.requestForumlistInfo(map);
    }

    @Override
    public void showError(String error, boolean hasLogout) {
        // Only a load-more still running gives back its page; a like or banner failure leaves it.
        if(refreshLayout.getState()==RefreshState.Loading){
            pageindex--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The retry view replaces the screen only when nothing has loaded yet; otherwise the list
        // stays and only a message is shown.
        if(isFirst){
            stateView.showRetry(false);
        }
        // A logout reply clears the stored login and reloads, and that reload takes a fresh token
        // snapshot.
        if(hasLogout){//清除登录状态并刷新
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            initData();
        }
        ReminderUtils.showMessage("" + error);
    }

    @Override
    public void OnBanerClick(int pos) {
        // pos indexes bannerListBean, the same list handed to the banner adapter in
        // showForumBannerInfo.
        if (bannerListBean != null && bannerListBean.size() > 0) {
            ForumBannerBean.BannerListBean bannerBean = bannerListBean.get(pos);
            if(bannerBean==null|| bannerBean.getAction()==null){
                return;
            }
            String title = bannerBean.getName();
            String detail_id = bannerBean.getAction().getDetail_id();
            String jump = bannerBean.getAction().getJump();
            int need_login = bannerBean.getAction().getNeed_login();
            goWhere(detail_id,jump,title,need_login);
        }
    }

    /**
     * Routes a banner tap by its jump path; with need_login 0, a topic or goods path opens that
     * screen and any other path is treated as a web page whose URL is detail_id plus "?lang=" and
     * the language, e.g. "x" with "en" gives "x?lang=en".
     */
    private void goWhere(String detail_id,String jump,String title,int need_login) {
        if(FormatUtil.isNull(jump)){
            return;
        }
        Bundle bundle = new Bundle();
        if(need_login==0){//不需要登陆
            if(!FormatUtil.isNull(jump)&&TextUtils.equals("/order/topic_detail",jump)){
                bundle.putString("special_name", title);
                bundle.putString("special_topic_id", detail_id);
                ARouterUtil.goActivity("/base/topic_activity", bundle);
            }else if(!FormatUtil.isNull(jump)&&TextUtils.equals("/goods/goods_detail",jump)){
                bundle.putString("goods_id", detail_id);
                ARouterUtil.goActivity("/goods/goods_detail",bundle);
            }else { //其它跳转到网页
                bundle.putString("title", title);
                bundle.putString("urlLink", detail_id+"?lang="+languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        }else {//需要登陆
            // With login needed, only the web-page case checks the token and sends logged-out
            // users to login; topic and goods taps open directly, and any other path does nothing.
            if(!FormatUtil.isNull(detail_id)&&TextUtils.equals("/base/web_activity",jump)){ //判断跳转到网页
                if(FormatUtil.isNull(GlobalUtils.getToken())){
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                if(!FormatUtil.isNull(detail_id)&&detail_id.contains("draw_id")){
                    bundle.putString("urlLink", detail_id+"?lang="+languageType);
                }else {
                    bundle.putString("urlLink", detail_id+"?lang="+languageType);
                }
                // Login-gated web pages also get share settings: shareType 2 and a visible share
                // action.
                bundle.putInt("shareType",2);
                bundle.putBoolean("showShare", true);
                bundle.putString("title",title);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }else if(!FormatUtil.isNull(jump)&&TextUtils.equals("/order/topic_detail",jump)){
                bundle.putString("special_name", title);
                bundle.putString("special_topic_id", detail_id);
                ARouterUtil.goActivity("/base/topic_activity", bundle);
            }else if(!FormatUtil.isNull(jump)&&TextUtils.equals("/goods/goods_detail",jump)){
                bundle.putString("goods_id", detail_id);
                ARouterUtil.goActivity("/goods/goods_detail",bundle);
            }
        }
    }

    @Override
    public void OnImgClick(int pos, List<String> list) {
        // Bundle.putStringArrayList needs an ArrayList, so the incoming list is copied into one.
        ArrayList<String> photoList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            photoList.add(list.get(i));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", photoList);
        bundle.putInt("urlPos", pos);
        ARouterUtil.goActivity("/photo/photoview", bundle);
    }

    @Override
    public void OnforumsharClick(int position, String title, String content, int postId, String portrait) {
        // Checks the token snapshot from initData, not the live token.
        if(FormatUtil.isNull(token)){
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }
        ShareGoodsBean bean = new ShareGoodsBean();
        bean.setShare_title(title);
        bean.setShare_desc(content);
        bean.setUrl("https://wap.forum-share.example/Festival/shareForum/index.html?post_id="+postId+"&lang="+languageType);
        bean.setShare_image(share_pic);
        // The share dialog uses the share image from the latest list reply.
        ForumDialogFragment sharedDialog = ForumDialogFragment.newInstance(12, 8.0F, true, false);
        sharedDialog.setShareBean(bean);
        sharedDialog.show(getActivity().getFragmentManager(), "blur_sample");
        // The share is reported to the server as soon as the dialog is shown, not when the user
        // finishes sharing.
        onShareSuc(postId);

    }

    /**
     * Reports a share for one post; the reply goes to showshareSucInfo.
     */
    private void onShareSuc(int postId) {
        Map<String, String> maps = new ArrayMap<>();
        maps.put("t", AppConstants.T);
        maps.put("post_id", ""+postId);
        mPresenter.requestshareSucInfo(maps);
    }

    @Override
    public void OnforumcommentClick(int postId) {
        Bundle bundle = new Bundle();
        bundle.putString("postId",""+postId);
        ARouterUtil.goActivity("/app/forum_detail_activity",bundle);
    }

    @Override
    public void OnforumlikeClick(int pos, int isLike, int postId, int fabulousNumber) {
        fabulousPos=pos;
        Map<String, String> maps = new ArrayMap<>();
        maps.put("t", AppConstants.T);
        maps.put("post_id", ""+postId);
        mPresenter.requestdFabulousInfo(maps);
    }

    @Override
    public void OnforumContentClick(int pos, int postId) {
        Bundle bundle = new Bundle();
        bundle.putString("postId",""+postId);
        ARouterUtil.goActivity("/app/forum_detail_activity",bundle);
    }

    @Override
    public void showforumList(ForumlistBean forumlistBean) {
        // Any list reply, even a null one, ends the first-load state and shows the content view
        // before the null check.
        isFirst=false;
        stateView.showContent();
        if(forumlistBean!=null){
            share_pic = forumlistBean.getShare_pic();
            if(!isLoadMore){
                // A fresh load swaps forumlist to the reply's list so later load-more pages append
                // to it.
                forumlist = forumlistBean.getPost_list();
                setDatas(forumlist);
                refreshLayout.finishRefresh();
            }else {
                setDatas(forumlistBean.getPost_list());
                refreshLayout.finishLoadMore();
            }
        }else {
            // A null reply shows the empty view; refresh and load-more spinners are not finished
            // in this case.
            stateView.showEmpty();
        }
    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo bean) {
        if(bean!=null){
            String is_fabulous = bean.getIs_fabulous();
            ForumLikeNum num = new ForumLikeNum();
            if(forumContentAdapte!=null){
                // is_fabulous must be a decimal integer string, since Integer.parseInt throws on
                // anything else.
                num.setIs_fabulous(Integer.parseInt(is_fabulous));
                forumContentAdapte.notifyItemChanged(fabulousPos,num);
            }
        }
    }

    @Override
    public void showshareInfo(ForumShareBean bean) {

    }

    @Override
    public void showshareSucInfo(Object object) {

    }

    @Override
    public void showReleasePost(ForumAddBean bean) {

    }

    @Override
    public void showIssueInfo(Object object) {

    }

    @Override
    public void showForumMineList(ForumMineBean bean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {

    }

    @Override
    public void showForumdCount(ForumCountBean bean) {

    }

    @Override
    public void showForumdDel(Object object) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean bean) {
        if(bean!=null){
            // The count arrives as a string and must parse as an integer; for example 150 shows
            // "99+", 5 shows "5", and 0 hides the badge.
            messagecount = Integer.parseInt(bean.getCount());
            if(messagecount>0){
                tvMsgNumber.setVisibility(View.VISIBLE);
                if(messagecount>99){
                    tvMsgNumber.setText("99+");
                }else {
                    tvMsgNumber.setText(""+messagecount);
                }
            }else {
                tvMsgNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showForumBannerInfo(ForumBannerBean bean) {
        if(bean!=null){
            // Kept here as well as in the adapter so banner taps index the same list that is
            // displayed.
            bannerListBean = bean.getBanner_list();
            if(forumTopAdapte!=null){
                forumTopAdapte.setData(bannerListBean);
            }
        }
    }


    /**
     * A fresh load hands the list to the adapter; a load-more appends non-empty pages to forumlist
     * and resends it.
     */
    private void setDatas(List<ForumlistBean.PostListBean> postList) {
        if(!isLoadMore){
            if(forumContentAdapte!=null){
                forumContentAdapte.setData(postList);
            }
        }else {
            if(postList!=null&&postList.size()>0){
                if(forumlist!=null)
                forumlist.addAll(postList);
                forumContentAdapte.setData(forumlist);
            }else {
                // An empty or null page means the end of the list, so load-more is turned off
                // until a refresh or sort change turns it back on.
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kh_forum;
    }

    @Override
    public void OnLeftClick(int pageSort) {
        this.pageSort=pageSort;
        refreshType(pageSort);
        refreshLayout.setEnableLoadMore(true);
        if(rvKhForum!=null){
            rvKhForum.scrollToPosition(1);
        }
    }

    @Override
    public void OnCenterClick(int pageSort) {
        this.pageSort=pageSort;
        refreshType(pageSort);
        refreshLayout.setEnableLoadMore(true);
        if(rvKhForum!=null){
            rvKhForum.scrollToPosition(1);
        }
    }

    @Override
    public void OnRightClick(int pageSort) {
        this.pageSort=pageSort;
        refreshType(pageSort);
        refreshLayout.setEnableLoadMore(true);
        if(rvKhForum!=null){
            rvKhForum.scrollToPosition(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the bus subscription and clearing queued handler posts stops events from
        // calling initData after the fragment is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

}
