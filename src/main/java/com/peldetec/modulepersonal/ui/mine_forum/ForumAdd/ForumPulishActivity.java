/*
 * Lists the posts returned by requestForumMineInfo in a paged vertical list, with four totals
 * (posts, likes, comments, shares) shown above it. initData sends the first page request through
 * the presenter, and the refresh, load-more and retry handlers send the same request with
 * different page numbers. The presenter answers through the View callbacks, chiefly
 * showForumMineList and showError. The shared flags isLoadMore and isFirst, set before each
 * request, decide whether a reply replaces or extends post_list and whether a failure shows the
 * retry state. Like and delete actions store the clicked row position in a field and then send a
 * request; the matching callback uses that stored position and refetches the totals through
 * requestForumCountInfo.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.api.ForumEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.choose_pic.ForumDelDialog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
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
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description : 我发布的帖子页面
 */
public class ForumPulishActivity extends BaseActivity<ForumPresenter> implements ForumContract.View, ForumPublishAdapte.OnTopClickLintener {
    private SimpleToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumPublish;
    private StateView stateView;
    private ForumPublishAdapte forumPublishAdapte;
    /**
     * True only while a load-more request is pending; showForumMineList and setDatas use it to
     * choose between appending a page and replacing the list.
     */
    private boolean isLoadMore;
    /**
     * The list instance the adapter is first built with; later pages are appended to it and
     * deletions remove from it by delPositon.
     */
    private List<ForumMineBean.PostListBean> post_list;
    /**
     * One-based page number. showError lowers it again when a load-more fails, so a failed page 3
     * sets it back to 2 and the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Sent as type_sort; initData sets it to 1 and nothing here changes it.
     */
    private int pageSort = 1;

    //论坛发布量，点赞量，评论量，分享量数量
    private TextView tvForumPublishNum, tvForumLikeNum, tvForumCommentNum, tvForumShareNum;

    /**
     * True until the first list reply arrives; while it is true showError replaces the screen with
     * the retry state, and afterwards failures leave the current list visible.
     */
    private boolean isFirst;
    /**
     * Image from the list reply, used as the share image in OnforumsharClick.
     */
    private String share_pic;
    private String languageType;
    /**
     * Read in initData; if FormatUtil.isNull reports it empty, sharing sends the user to the login
     * route instead.
     */
    private String token;
    //点赞位置
    private int fabulousPos;
    //点赞数量
    private int fabulousCount;
    //删除的位置
    private int delPositon;


    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_pulish;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        // titleBar(toolBar) keeps the toolbar clear of the status bar, and statusBarDarkFont makes
        // the status icons dark.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();

        refreshLayout = findViewById(R.id.refreshLayout);
        rvForumPublish = findViewById(R.id.rv_forum_publish);
        stateView = findViewById(R.id.stateView);
        tvForumPublishNum = findViewById(R.id.tv_forum_publish_num);
        tvForumLikeNum = findViewById(R.id.tv_forum_like_num);
        tvForumCommentNum = findViewById(R.id.tv_forum_comment_num);
        tvForumShareNum = findViewById(R.id.tv_forum_share_num);
        // Must be true before the first request so that initData shows the loading state and
        // showError can fall back to the retry state.
        isFirst = true;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ForumPulishActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvForumPublish.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // Cached here; the adapter and the share link both use these copies rather than reading
        // them again.
        token = GlobalUtils.getToken();
        languageType = GlobalUtils.getLanguageType();
        pageSort = 1;
        // When offline no request is sent; the retry state's button, handled in initListener,
        // sends it later.
        if (NetWorkUtils.isNetConnected(ForumPulishActivity.this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // The same four keys (t, page, limit, type_sort) are built at all four request sites,
            // so any change to the query must be made in each of them.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", "" + pageIndex);
            map.put("limit", "" + pageSize);
            map.put("type_sort", "" + pageSort);
            mPresenter.requestForumMineInfo(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry always starts again from page 1 in replace mode.
                pageIndex = 1;
                isLoadMore = false;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("page", "" + pageIndex);
                map.put("limit", "" + pageSize);
                map.put("type_sort", "" + pageSort);
                mPresenter.requestForumMineInfo(map);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails while the layout is
                // still in Loading state, showError undoes this.
                pageIndex += 1;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("page", "" + pageIndex);
                map.put("limit", "" + pageSize);
                map.put("type_sort", "" + pageSort);
                mPresenter.requestForumMineInfo(map);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Load-more is turned on again because setDatas switches it off when a page comes
                // back empty.
                refreshLayout.setEnableLoadMore(true);
                // Posting to the layout's message queue sends the page-1 request after this
                // callback has returned.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("page", "" + pageIndex);
                        map.put("limit", "" + pageSize);
                        map.put("type_sort", "" + pageSort);
                        mPresenter.requestForumMineInfo(map);
                    }
                });
            }
        });

    }

    @Override
    public void showForumBannerInfo(ForumBannerBean result) {
    }

    @Override
    public void showforumList(ForumlistBean result) {
    }

    @Override
    public void showIssueInfo(Object result) {
    }

    @Override
    public void showError(String message, boolean isLogin) {
        ReminderUtils.showMessage(message);
        if (isFirst) {
            stateView.showRetry(false);
        }
        // A layout in Loading state means the failed request was a load-more, so the page number
        // it advanced is rolled back; refresh and retry failures keep page 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex -= 1;
        }
        // Both finish calls are made because the failure may belong to either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showfabulousInfo(ForumfabulousInfo bean) {
        // The new like state arrives as a string and is parsed to an int. It is passed to the
        // adapter as a ForumLikeNum payload for the row stored in fabulousPos, so only that row is
        // notified.
        if (bean != null) {
            String is_fabulous = bean.getIs_fabulous();
            ForumLikeNum forumLikeNum = new ForumLikeNum();
            if (forumPublishAdapte != null) {
                forumLikeNum.setIs_fabulous(Integer.parseInt(is_fabulous));
                forumPublishAdapte.notifyItemChanged(fabulousPos, forumLikeNum);
            }
            //获取统计发布数量
            Map<String, String> map = new ArrayMap<>();
            // The totals are refetched so that the like count shown above the list follows the
            // change.
            map.put("t", AppConstants.T);
            mPresenter.requestForumCountInfo(map);
        }
    }

    @Override
    public void showForumMineList(ForumMineBean result) {
        // Cleared on any reply, including a null one, so later errors no longer take over the
        // screen.
        isFirst = false;
        if (result != null) {
            stateView.showContent();
            // The four totals are written to the header on every page, both first pages and
            // appended ones.
            ForumMineBean.CountBean countBean = result.getCount();
            int forum_comment_count = countBean.getForum_comment_count();
            int forum_fabulous_count = countBean.getForum_fabulous_count();
            int forum_post_count = countBean.getForum_post_count();
            int forum_share_count = countBean.getForum_share_count();
            tvForumPublishNum.setText(forum_post_count + "");
            tvForumCommentNum.setText(forum_comment_count + "");
            tvForumLikeNum.setText(forum_fabulous_count + "");
            tvForumShareNum.setText(forum_share_count + "");

            share_pic = result.getPic();
            // On a first page or refresh the field is replaced before setDatas runs; setDatas
            // depends on this because it may build the adapter from the field. An empty first page
            // shows the empty state.
            if (!isLoadMore) {
                post_list = result.getPost_list();
                if (post_list != null && post_list.size() > 0) {
                    setDatas(post_list);
                } else {
                    stateView.showEmpty();
                }
                refreshLayout.finishRefresh();
            } else {
                setDatas(result.getPost_list());
                refreshLayout.finishLoadMore();
            }
        } else {
            stateView.showEmpty();
        }

    }

    /**
     * The parameter shadows the field. In replace mode the first call builds the adapter from the
     * field, and later calls hand it the new list. In append mode a non-empty page is added to the
     * field list and the whole list is passed again. An empty page shows the no-more toast and
     * switches load-more off until the next refresh.
     */
    private void setDatas(List<ForumMineBean.PostListBean> post_list) {
        if (!isLoadMore) {
            if (forumPublishAdapte == null) {
                forumPublishAdapte = new ForumPublishAdapte(ForumPulishActivity.this, this.post_list, languageType);
                rvForumPublish.setAdapter(forumPublishAdapte);
                forumPublishAdapte.setOnTopClickListener(this);
            } else {
                forumPublishAdapte.setData(post_list, languageType);
            }
        } else {
            if (post_list != null && post_list.size() > 0) {
                if (this.post_list != null) {
                    this.post_list.addAll(post_list);
                }
                forumPublishAdapte.setData(this.post_list, languageType);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showshareSucInfo(Object result) {
    }

    @Override
    public void showReleasePost(ForumAddBean bean) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean result) {
    }

    @Override
    public void showshareInfo(ForumShareBean mBean) {
    }

    //刷新删除列表
    @Override
    public void showForumdDel(Object result) {
        // Posts FORUM_CHANGE on the RxBus so any subscriber elsewhere can refresh its forum data.
        RxBus.getDefault().post(new ForumEvent(AppConstants.FORUM_CHANGE));
        if (post_list != null) {
            if (forumPublishAdapte != null) {
                //获取统计发布数量
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                mPresenter.requestForumCountInfo(map);
                // delPositon was stored by OnforumComplierClick before the dialog opened. The
                // range update rebinds the rows that follow, so their click callbacks report
                // shifted positions: deleting row 2 of 5 makes the former rows 3 and 4 rebind as 2
                // and 3.
                post_list.remove(delPositon);
                forumPublishAdapte.notifyItemRemoved(delPositon);
                forumPublishAdapte.notifyItemRangeChanged(delPositon, forumPublishAdapte.getItemCount());
            }
        }
    }

    //计算论坛判断，点赞量，问大量，分享量
    @Override
    public void showForumdCount(ForumCountBean result) {
        if (result != null) {
            // Fills the same four header totals as showForumMineList, but from the separate count
            // request.
            ForumCountBean.CountBean countBean = result.getCount();
            int forum_comment_count = countBean.getForum_comment_count();
            int forum_fabulous_count = countBean.getForum_fabulous_count();
            int forum_post_count = countBean.getForum_post_count();
            int forum_share_count = countBean.getForum_share_count();
            tvForumPublishNum.setText(forum_post_count + "");
            tvForumCommentNum.setText(forum_comment_count + "");
            tvForumLikeNum.setText(forum_fabulous_count + "");
            tvForumShareNum.setText(forum_share_count + "");
        }
    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean bean) {

    }

    //帖子点击查看图片接口
    @Override
    public void OnImgClick(int pos, List<String> pic_list) {
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        ArrayList<String> picList = new ArrayList<>();
        for (int i = 0; i < pic_list.size(); i++) {
            String path = pic_list.get(i);
            picList.add(path);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", picList);
        bundle.putInt("urlPos", pos);
        // The photo viewer route receives the full URL list and the index of the tapped image.
        ARouterUtil.goActivity("/photo/photoview", bundle);
    }

    @Override
    public void OnforumsharClick(int pos, String pic, String content, int fouid, String title) {
        if (FormatUtil.isNull(token)) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
            shareGoodsBean.setShare_title(pic);
            shareGoodsBean.setShare_desc(content);
            // The share link carries the post id and the current language as query parameters.
            String url = "https://wap.shop.example/Festival/shareForum/index.html?post_id=" + fouid + "&lang=" + languageType;
            shareGoodsBean.setUrl(url);
            shareGoodsBean.setShare_image(share_pic);
            ForumDialogFragment mBlurDialogFragment = ForumDialogFragment.newInstance(12, 8.0f, true, false);
            mBlurDialogFragment.setShareBean(shareGoodsBean);
            mBlurDialogFragment.show(getFragmentManager(), "blur_sample");
            //此处请求调用分享成功接口
            onShareSuc(fouid);
        }
    }

    /**
     * Sends two independent requests, the share report for this post and a totals refresh; neither
     * waits for the other's reply.
     */
    private void onShareSuc(int fouid) {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("post_id", "" + fouid);
        mPresenter.requestshareSucInfo(map);
        //获取统计发布数量
        Map<String, String> mapNum = new ArrayMap<>();
        mapNum.put("t", AppConstants.T);
        mPresenter.requestForumCountInfo(mapNum);
    }

    @Override
    public void OnforumcommentClick(int fouid) {
        Bundle bundle = new Bundle();
        // The comment button and the content tap (OnforumContentClick) both open the same detail
        // route, with the post id passed as a string.
        bundle.putString("postId", "" + fouid);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    @Override
    public void OnforumlikeClick(int pos, int is_fabulous, int fouid, int fabulous) {
        // Only the row position is kept; the request carries just the post id, and the resulting
        // state comes back in showfabulousInfo.
        fabulousPos = pos;
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("post_id", "" + fouid);
        mPresenter.requestdFabulousInfo(map);
    }

    @Override
    public void OnforumContentClick(int pos, int fouid) {
        Bundle bundle = new Bundle();
        bundle.putString("postId", "" + fouid);
        ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
    }

    @Override
    public void OnforumComplierClick(int pos, int fid) {
        // Stored before the dialog opens because showForumdDel needs it to remove the row once the
        // server replies.
        delPositon = pos;
        ForumDelDialog dialog = new ForumDelDialog();
        dialog.show(getSupportFragmentManager(), "forum");
        dialog.setForumDelClickListener(new ForumDelDialog.ForumDelClickListener() {
            @Override
            public void onSeclectListener() {
                //发起删除请求
                Map<String, String> map = new ArrayMap<>();
                // The delete request is sent only on confirm; cancel leaves the list unchanged.
                map.put("t", AppConstants.T);
                map.put("post_id", "" + fid);
                mPresenter.requestForumDelInfo(map);
            }

            @Override
            public void onCancleListener() {

            }
        });
    }
}
