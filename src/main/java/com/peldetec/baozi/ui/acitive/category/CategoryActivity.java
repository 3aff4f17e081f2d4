/*
 * Shows a paged, pull-to-refresh list of topics for one category type, read from the launching
 * intent, and opens a topic screen when a row is tapped. initData sends the first page request
 * through the presenter. The refresh and load-more listeners send the same four-key query, with
 * pageIndex either reset to 1 or advanced by one. Results come back through showCategoryList or
 * showError. The isLoadMore flag, set before each request, decides whether new data replaces the
 * list or is appended, and whether a failed page number is given back. Share data from the latest
 * non-load-more result backs the toolbar's right button.
 */
package com.peldetec.baozi.ui.acitive.category;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.category.mvp.CategoryContract;
import com.peldetec.baozi.ui.acitive.category.mvp.CategoryPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.home.CategorylistInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分类列表
 */
public class CategoryActivity extends BaseActivity<CategoryPresenter> implements CategoryContract.View, CategoryAdapter.OnCategoryClickListener {


    private RecyclerView rvCategory;
    private StateView stateView;
    private SmartRefreshLayout slRefresh;
    private SimpleToolBar toolBar;
    /**
     * Set before each request and read when its result or error arrives. True means the pending
     * response is an extra page to append; false means it replaces the list.
     */
    private boolean isLoadMore;
    private CategoryAdapter categoryAdapter;
    /**
     * 1-based page number sent as "page". Load-more raises it, refresh resets it to 1, and
     * showError lowers it again when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Running list of every page shown. A first-page result replaces it, and each non-empty
     * load-more page extends it.
     */
    private List<CategorylistInfo.TopicListBean> categorylist = new ArrayList<>();
    /**
     * Only decides whether initData shows the loading state.
     */
    private boolean isFirst;
    /**
     * Category ID sent as "type". It comes from the "stopic_type" intent extra and defaults to 1
     * when the extra is absent.
     */
    private int catgeorytype;
    /**
     * Share content of the latest first-page result. The toolbar share button does nothing while
     * this is null.
     */
    private ShareBean shareInfo;
    private ShareDialog mShareDialog;
    /**
     * Read once in initView. It is appended to share links as lang and passed to the adapter to
     * choose the view-count wording.
     */
    private String languageType;

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    /**
     * Looks up the views, sets a white status bar, and reads the category type and language.
     * initData builds its query from the values set here.
     */
    @Override
    protected void initView() {
        rvCategory = findViewById(R.id.rv_category);
        stateView = findViewById(R.id.stateView);
        slRefresh = findViewById(R.id.refreshLayout);
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this,R.color.white);
        initRecyclerView();
        isFirst = true;
        catgeorytype = getIntent().getIntExtra("stopic_type", 1);
        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCategory.setLayoutManager(linearLayoutManager);
    }

    /**
     * With a network connection, requests the current page with limit pageSize. The first call
     * sends t=2, page=1, limit=10 and type=catgeorytype, all as strings. Without a connection it
     * shows the retry state and a no-network message and sends nothing.
     */
    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<String, String>();
            map.put("t", "2");
            map.put("page", pageIndex + "");
            map.put("limit", pageSize + "");
            map.put("type", catgeorytype + "");//分类ID
            KLog.info("HomeRankingInfo", "catgeorytype" + catgeorytype);
            mPresenter.requestCategoryListData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        //SmartRefreshLayout刷新加载
        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the query is built, so the request asks for the next
                // page, e.g. 1 becomes 2. showError lowers it again if that request fails.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<String, String>();
                map.put("t", "2");
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                map.put("type", catgeorytype + "");
                mPresenter.requestCategoryListData(map);
                // Ends the load-more indicator at once, before the response arrives.
                // showCategoryList finishes load-more again when the page comes back.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reset runs in a Runnable posted to the refresh layout's view, so it executes
                // on a later pass of the UI thread rather than inside the callback.
                slRefresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing isLoadMore and resetting the page makes the response replace
                        // the whole list instead of appending to it.
                        isLoadMore = false;
                        pageIndex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> map = new ArrayMap<String, String>();
                        map.put("t", "2");
                        map.put("page", pageIndex + "");
                        map.put("limit", pageSize + "");
                        map.put("type", catgeorytype + "");
                        mPresenter.requestCategoryListData(map);
                    }
                });
            }
        });
        //点击左侧关闭页面
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                CategoryActivity.this.onBackPressed();
            }
        });

        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Until a first-page result has supplied share data, a tap does nothing.
                if (shareInfo == null) {
                    return;
                }
                String token = GlobalUtils.getToken();
                // Sharing needs a login token; without one, the login screen opens instead.
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                String share_desc = shareInfo.getShare_desc();
                String share_title = shareInfo.getShare_title();
                String share_url = shareInfo.getShare_url();
                String share_small_image = shareInfo.getShare_small_image();
                mShareDialog = new ShareDialog();
                ShareGoodsBean share = new ShareGoodsBean();
                share.setShare_desc(share_desc);
                mShareDialog.setShowCode(false);
                mShareDialog.setShareType(0, CategoryActivity.this);
                share.setShare_image(share_small_image);
                // Adds the language as a query parameter, using & when the URL already has a query
                // and ? otherwise. With language en, "page?id=3" becomes "page?id=3&lang=en" and
                // "page" becomes "page?lang=en". An empty URL leaves the share without a URL.
                if (!FormatUtil.isNull(share_url)) {
                    if (share_url.contains("?")) {
                        share_url = share_url + "&lang=" + languageType;
                    } else {
                        share_url = share_url + "?lang=" + languageType;
                    }
                    share.setUrl(share_url);
                }
                share.setShare_title(share_title);
                mShareDialog.setShareBean(share);
                mShareDialog.show(getSupportFragmentManager(), "1");
            }
        });
    }

    @Override
    public void showError(String errMsg, boolean isNetError) {
        // A failed load-more gives its page number back. A failed first load shows the retry state.
        if (isLoadMore) {
            pageIndex--;
        } else if (categoryAdapter == null) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(errMsg);
    }

    /**
     * Switches to the content view even for a null result. A null result leaves the list and the
     * refresh indicators unchanged.
     */
    @Override
    public void showCategoryList(CategorylistInfo info) {
        stateView.showContent();
        if (info != null) {
            if (!isLoadMore) {
                shareInfo = info.getShare();
                // The first page becomes the running list, so later load-more pages append to it.
                categorylist = info.getTopic_list();
                setDatas(categorylist);
                slRefresh.finishRefresh();
            } else {
                setDatas(info.getTopic_list());
                slRefresh.finishLoadMore();
            }
        }
    }

    private void setDatas(List<CategorylistInfo.TopicListBean> topic_list) {
        // The adapter is created only once, on the first result. Later results swap its data.
        if (!isLoadMore) {
            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(this, topic_list, languageType);
                rvCategory.setAdapter(categoryAdapter);
                categoryAdapter.setOnCategoryClickListener(this);
            } else {
                categoryAdapter.setData(topic_list, languageType);
            }
        } else {
            // A null or empty extra page adds nothing and only shows the no-more message.
            // pageIndex stays advanced.
            if (topic_list != null && topic_list.size() > 0) {
                // A first-page result may have carried a null topic list.
                if (categorylist == null) {
                    categorylist = new ArrayList<>();
                }
                // categorylist is the list object the adapter received from the first-page path,
                // so addAll grows the adapter's data. setData then redraws it.
                categorylist.addAll(topic_list);
                if (categoryAdapter == null) {
                    categoryAdapter = new CategoryAdapter(this, categorylist, languageType);
                    rvCategory.setAdapter(categoryAdapter);
                    categoryAdapter.setOnCategoryClickListener(this);
                } else {
                    categoryAdapter.setData(categorylist, languageType);
                }
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open share dialog when the screen leaves the foreground.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    /**
     * 专题
     * topicId 专题id
     */
    @Override
    public void OnCategoryClickListener(String topicId, String name) {
        // Opens the topic screen by route path, passing the tapped row's name and topic id under
        // special_name and special_topic_id.
        Bundle bundle = new Bundle();
        bundle.putString("special_name", name);
        bundle.putString("special_topic_id", topicId);
        ARouterUtil.goActivity("/base/topic_activity", bundle);
    }
}
