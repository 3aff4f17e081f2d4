/*
 * Shows a paged list of posts for one forum topic, chosen by the type and topic id passed through
 * getFragment. initView reads those arguments, builds a VirtualLayoutManager with a
 * DelegateAdapter that holds one IndexFormTopicListAdapte, then calls initData, which asks the
 * presenter for the current page. The presenter answers through showTopicDetail or showError.
 * pageIndex and isLoadMore are shared state that the refresh, load-more and retry listeners set
 * before each request, so the response handler knows whether to replace the list or append to it.
 * Tapping a post opens either a video detail screen or a plain detail screen.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormTopicListAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicContract;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicPresenter;

import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseFragment<ForumTopicPresenter> implements ForumTopicContract.View, IndexFormTopicListAdapte.ItemOnClickLintener {

    private static final String STATE = "state";
    StateView stateView;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv_forum_topic;
    private TextView tv_content;

    /**
     * 1-based page number sent as "page". It is reset to 1 on refresh and on the first retry,
     * incremented before a load-more, and stepped back when a load-more fails or cannot be sent.
     */
    private int pageIndex = 1;

    /**
     * True while the latest request came from load-more; showTopicDetail and setDatas read it to
     * choose between replacing the list and appending to it.
     */
    private boolean isLoadMore = false;
    private List<OrderListInfo.OrderListBean> orderList;
    /**
     * Posts shown so far. The first page's list replaces it, later pages are added to it in place,
     * and it is the list handed back to the adapter.
     */
    private List<ForumTopicDetailBean.TopicListDTO.DataDTO> topicList;
    private DelegateAdapter delegateAdapter;
    private IndexFormTopicListAdapte indexFormTopicListAdapte;
    private int pageSize = 10;
    private String languageType;
    private int orderState;
    private int topic_type;
    private String topic_id;

    public TopicFragment() {
        // Required empty public constructor
    }

    /**
     * Puts "type" and "topic_id" into the arguments Bundle, which initView reads back and initData
     * sends with every request.
     */
    public static TopicFragment getFragment(int state,String topic_id) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        bundle.putString("topic_id", topic_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_topic;
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tv_content = view.findViewById(R.id.tv_content);
        rv_forum_topic = view.findViewById(R.id.rv_forum_topic);
        // Relies on the arguments set by getFragment; a fragment created without them has no
        // Bundle to read.
        topic_type = getArguments().getInt("type");
        topic_id = getArguments().getString("topic_id");

        languageType = GlobalUtils.getLanguageType();
        // The list and adapter are built before the first request, so the adapter exists when
        // showTopicDetail runs.
        initRecyclerView();
        initData();
    }

    @Override
    public void initData() {
        // All four fields are sent as strings; for example, type 2 on the third page gives type
        // "2" and page "3".
        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> map2 = new ArrayMap<>();
            map2.put("t", AppConstants.T);
            map2.put("topic_id", topic_id);
            map2.put("type", topic_type+"");
            map2.put("page", pageIndex+"");
            mPresenter.requestTopicDetailData(map2);
        } else {
            // With no network, a load-more's earlier increment is undone so the next attempt asks
            // for the same page again; for example, page 3 falls back to 2.
            if (isLoadMore) {
                pageIndex--;
            }
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rv_forum_topic.setLayoutManager(mLayoutManager);
        delegateAdapter = new DelegateAdapter(mLayoutManager);
        rv_forum_topic.setAdapter(delegateAdapter);
        //帖子列表信息流适配器
        indexFormTopicListAdapte = new IndexFormTopicListAdapte(getActivity(),topicList);
        delegateAdapter.addAdapter(indexFormTopicListAdapte);
        indexFormTopicListAdapte.setOnFormClickListener(this);
    }

    @Override
    protected ForumTopicPresenter createPresenter() {
        return new ForumTopicPresenter();
    }

    @Override
    protected void initListener() {
        // This retry restarts paging from page 1 as a fresh load.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                pageIndex = 1;
                isLoadMore = false;
                initData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showError or the offline branch of
                // initData moves it back if the request does not succeed.
                pageIndex++;
                isLoadMore = true;
                initData();
                // Called right after the request is issued, so the footer closes without waiting
                // for the response; showTopicDetail calls it again when a page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                initData();
                refreshLayout.finishRefresh();
            }
        });

        // Registered after the first retry listener. It re-requests the current pageIndex without
        // resetting it or isLoadMore.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean flag) {
        ReminderUtils.showMessage(errorMsg);
        // Rolls back the load-more increment so the same page is requested next time; refresh and
        // first-page failures keep pageIndex at 1.
        if (isLoadMore) {
            pageIndex--;
        }
    }

    @Override
    public void showForumHotTopicList(ForumTopicMoreBean bean) {

    }

    @Override
    public void showFollowTopic(ForumAttionBean bean) {

    }

    @Override
    public void showTopicDetail(ForumTopicDetailBean bean) {
        // A null response changes nothing on screen, and the state view keeps whatever it was
        // showing.
        if(bean!=null){
            ForumTopicDetailBean.TopicListDTO topicList = bean.getTopicList();
            if(topicList!=null) {

                // For a first page, the new list replaces the stored one, and the state view
                // switches to content or to empty depending on whether any posts came back.
                if (!isLoadMore) {
                    this.topicList = topicList.getData();
                    if (this.topicList != null && this.topicList.size() > 0)
                    {
                        stateView.showContent();
                        setDatas(this.topicList);
                    }
                    else {
                        stateView.showEmpty();
                    }
                } else {
                    // For a later page, setDatas appends the posts, or shows the "no more" message
                    // when the page is empty.
                    setDatas(topicList.getData());
                    refreshLayout.finishLoadMore();
                }
                // Pushes this.topicList once more after either branch, so after an append the
                // adapter receives the same combined list.
                if (indexFormTopicListAdapte != null) {
                    indexFormTopicListAdapte.setData(this.topicList);
                }
            }else {
                stateView.showEmpty();
            }
        }

    }

    /**
     * In first-page mode the list is handed over as given. In load-more mode a non-empty list is
     * appended to the stored posts, and an empty or null list only produces the "no more" message.
     */
    private void setDatas(List<ForumTopicDetailBean.TopicListDTO.DataDTO> list) {
        if(!isLoadMore){
            indexFormTopicListAdapte.setData(list);
        }else{
            if (list != null && list.size() > 0) {
                if (this.topicList != null) {
                    this.topicList.addAll(list);
                }
                indexFormTopicListAdapte.setData(this.topicList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void OnNesTopicClick(String postId, int videoType, String videoUrl) {
        // A videoType of 1 opens the video detail route with both the URL and the post id; any
        // other value opens the plain detail route with the post id only.
        if (videoType == 1) {
            //1 视频类型
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            bundle.putString("postId", postId);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("postId", postId);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }

}
