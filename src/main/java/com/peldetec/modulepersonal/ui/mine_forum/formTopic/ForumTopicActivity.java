/*
 * Forum topic index: one vertical list built from four adapters stacked in a fixed order, banners,
 * hot topics, an adapter given no data, then new topics. initData sends the request for page 1 of
 * the hot-topic list through the presenter, and showForumHotTopicList spreads the response over
 * the three data-bearing adapters. The isFirst flag limits the full-screen loading state to the
 * first load and lets showError dismiss it.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormContentAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormHotContentAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormNewAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormTopicAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicContract;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicPresenter;

import java.util.List;
import java.util.Map;

/**
 * Description: 话题
 */
public class ForumTopicActivity extends BaseActivity<ForumTopicPresenter> implements ForumTopicContract.View {

    private LinearLayout ll_back;
    private DelegateAdapter delegateAdapter;
    private List<ForumTopicMoreBean.BannerListDTO> bannerList;
    private IndexFormTopicAdapte indexFormTopicAdapte;
    private List<ForumTopicMoreBean.HotTopicListDTO.DataDTO> hotTopicList;
    private IndexFormHotContentAdapte indexFormContentAdapte;
    private IndexFormNewAdapte indexFormNewAdapte;
    private List<ForumTopicMoreBean.NewTopicListDTO> newTopicList;
    /**
     * True from initView until a non-null list arrives; gates showing the loading state in
     * initData and hiding it in showError.
     */
    private boolean isFirst;
    private IndexFormContentAdapte formContentNewAdapte;
    private RecyclerView rv_kh_forum_topic;
    private StateView stateView;

    @Override
    protected ForumTopicPresenter createPresenter() {
        return new ForumTopicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_topic;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        rv_kh_forum_topic = (RecyclerView) findViewById(R.id.rv_kh_forum_topic);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        stateView = (StateView) findViewById(R.id.stateView);
        // Light status-bar font, the reverse of the topic home screen.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .init();
        initRecyclerView();
        // Set after the list is built so the first initData call shows the loading state.
        isFirst = true;
    }

    @Override
    protected void initData() {
        // Offline, no loading state is shown and no request is sent; only the message appears.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", "1");
            mPresenter.requestForumHotTopicListData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        // DelegateAdapter lays its adapters one after another, so the order of the addAdapter
        // calls below is the order of the sections on screen.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rv_kh_forum_topic.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_kh_forum_topic.setAdapter(delegateAdapter);

        // bannerList, hotTopicList and newTopicList are still null here; each adapter gets its
        // data later through setData.
        indexFormTopicAdapte = new IndexFormTopicAdapte(this, bannerList);
        delegateAdapter.addAdapter(indexFormTopicAdapte);

        indexFormContentAdapte = new IndexFormHotContentAdapte(this, hotTopicList);
        delegateAdapter.addAdapter(indexFormContentAdapte);

        // Takes no list and is never updated below, so its content stays fixed between the hot and
        // new topic sections.
        indexFormNewAdapte = new IndexFormNewAdapte(this);
        delegateAdapter.addAdapter(indexFormNewAdapte);

        formContentNewAdapte = new IndexFormContentAdapte(this, newTopicList);
        delegateAdapter.addAdapter(formContentNewAdapte);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the message and, during the first load, dismisses the loading state.
     */
    @Override
    public void showError(String errMsg, boolean flag) {
        // Without this the loading state would stay over the page after a failed first request.
        if (isFirst) {
            stateView.showContent();
        }
        ReminderUtils.showMessage(errMsg);
    }

    @Override
    public void showForumHotTopicList(ForumTopicMoreBean listBean) {
        // A null response leaves isFirst true and the loading state showing.
        if (listBean != null) {
            isFirst = false;
            stateView.showContent();
            bannerList = listBean.getBannerList();
            if (indexFormTopicAdapte != null) {
                indexFormTopicAdapte.setData(bannerList);
            }
            // Each section's list is replaced whole; page is always "1" here, so nothing is
            // appended.
            hotTopicList = listBean.getHotTopicList().getData();
            if (indexFormContentAdapte != null) {
                indexFormContentAdapte.setData(hotTopicList);
            }
            newTopicList = listBean.getNewTopicList();
            if (formContentNewAdapte != null) {
                formContentNewAdapte.setData(newTopicList);
            }
        }
    }

    @Override
    public void showTopicDetail(ForumTopicDetailBean bean) {

    }

    @Override
    public void showFollowTopic(ForumAttionBean bean) {

    }
}
