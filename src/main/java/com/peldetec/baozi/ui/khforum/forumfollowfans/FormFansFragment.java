/*
 * Shows a paged list of fans: the current user's own fans when no customer_id argument is set, or
 * the fans of the customer it names. initData sends one page request through the presenter. The
 * presenter answers through showMineFansInfo or showOtherFans, and both hand the rows to setDatas,
 * which either replaces the list or appends to it. pageIndex, isLoadMore and loadMorePending are
 * shared by the pull listeners, the error path and setDatas, so that a failed load-more gives back
 * the page it claimed. Follow and unfollow taps go out as presenter requests, and the reply
 * refreshes only the tapped row.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumfollowfans.adapter.CusFansAdapter;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansContract;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;

import java.util.List;
import java.util.Map;

/**
 * @description  粉丝列表
 */
public class FormFansFragment extends BaseFragment<FollowfansPresenter> implements FollowfansContract.View, CusFansAdapter.onFansClickListener {
    private static final String STATE = "state";
    private TextView tv_content;

    private int margin;
    private int singleWidth;
    private String languageType;
    private List<OrderListInfo.OrderListBean> orderList;
    private int orderState;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as "page", starting at 1; it is raised before a load-more and lowered again
     * if that load fails.
     */
    private int pageIndex=1;
    private int pageSize=10;
    private boolean isFirst;
    /**
     * Decides whether the next response replaces the list (false) or is appended to it (true).
     */
    private boolean isLoadMore;
    /**
     * Set true by onLoadMore and cleared once the page is appended or rolled back. This keeps
     * pageIndex from being lowered twice for one request.
     */
    private boolean loadMorePending;
    private RecyclerView rv_forum_follow;
    private CusFansAdapter cusFollowAdapter;
    /**
     * The whole list shown so far; load-more pages are added to it and the full list is handed to
     * the adapter again.
     */
    private List<MineFansInfo.DataDTO> followList;
    private  StateView stateView;
    private String customer_id;

    private int topic_type;
    /**
     * Adapter position of the last tapped follow button. The add and delete callbacks use whatever
     * value it holds when they run.
     */
    private int pos;
    private int followPos;


    public FormFansFragment() {
    }

    /**
     * A null or empty customer_i makes initData request the user's own fans instead of another
     * customer's.
     */
    public static FormFansFragment getFragment(int type,String customer_i) {
        FormFansFragment fragment = new FormFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("customer_id",customer_i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        stateView=view.findViewById(R.id.stateview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tv_content=view.findViewById(R.id.tv_content);
        rv_forum_follow=view.findViewById(R.id.rv_forum_follow);
        // Assumes the arguments Bundle exists, as it does for instances built through getFragment.
        topic_type = getArguments().getInt("type");
        customer_id = getArguments().getString("customer_id");
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
        initData();
    }

    @Override
    public void initData() {
        // With page 3 and customer id "42", the map sent is t=2, page=3, customer_id=42 and goes
        // to requestOtherFans. Without an id, customer_id is left out and requestFansData is used.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> map=new ArrayMap<>();
            map.put("t", "2");
            map.put("page", ""+pageIndex);
            if (!FormatUtil.isNull(customer_id)){
                map.put("customer_id", ""+customer_id);
                mPresenter.requestOtherFans(map);
            }else {
                mPresenter.requestFansData(map);

            }
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            // Offline during a load-more: if page 2 was loaded, onLoadMore raised pageIndex to 3,
            // and this sets it back to 2, so the next pull asks for page 3 again.
            if (isLoadMore && loadMorePending) {
                pageIndex--;
                loadMorePending = false;
            }
        }
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_forum_follow.setLayoutManager(layoutManager);
    }


    @Override
    protected FollowfansPresenter createPresenter() {
        return new FollowfansPresenter();
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry always starts over from page 1 and replaces the list.
                pageIndex=1;
                isLoadMore=false;
                initData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out; the spinner is stopped right
                // away rather than when the response arrives.
                pageIndex++;
                isLoadMore = true;
                loadMorePending = true;
                initData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore =false;
                initData();
                refreshLayout.finishRefresh();
            }
        });



    }


    @Override
    public void showError(String errorMsg, boolean isFirst) {
        // Same rollback as the offline branch, applied only while a load-more is still pending.
        if (isLoadMore && loadMorePending) {
            pageIndex--;
            loadMorePending = false;
        }
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showMineFansInfo(MineFansInfo mineFollowInfo) {
        // On a first-page response the received list becomes followList, and an empty or null list
        // shows the empty state. On a load-more the new page goes to setDatas to be appended.
        isFirst = false;
        stateView.showContent();
        if (mineFollowInfo != null) {
            if (!isLoadMore) {
                followList = mineFollowInfo.getData();

                if (followList != null && followList.size() > 0) {

                    setDatas(followList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(mineFollowInfo.getData());
                refreshLayout.finishLoadMore();
            }


        } else {
            stateView.showEmpty();
        }

    }

    /**
     * The adapter is created once, on the first non-empty data, and this fragment is registered as
     * its click listener; after that only setData is called. On load-more, a non-empty page is
     * appended to followList and the whole list is pushed to the adapter. An empty page shows the
     * "no more" message and leaves pageIndex at the page it advanced to.
     */
    private void setDatas(List<MineFansInfo.DataDTO> mineInfoList) {
        if (!isLoadMore) {
            if (cusFollowAdapter == null) {
                cusFollowAdapter = new CusFansAdapter(getActivity(), mineInfoList);
                rv_forum_follow.setAdapter(cusFollowAdapter);
                cusFollowAdapter.setOnFansgListener(this);
            } else {
                cusFollowAdapter.setData(mineInfoList);
            }
        } else {
            // Cleared before the append, so a later showError cannot lower pageIndex for a page
            // that already arrived.
            loadMorePending = false;
            if (mineInfoList != null && mineInfoList.size() > 0) {
                if(followList!=null){
                    followList.addAll(mineInfoList);
                } else {
                    // Covers a load-more that arrives before any first page was stored.
                    followList = mineInfoList;
                }
                if (cusFollowAdapter == null) {
                    cusFollowAdapter = new CusFansAdapter(getActivity(), followList);
                    rv_forum_follow.setAdapter(cusFollowAdapter);
                    cusFollowAdapter.setOnFansgListener(this);
                } else {
                    cusFollowAdapter.setData(followList);
                }
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showForummessageList(FormationBean formationBean) {
    }


    @Override
    public void showfollowCustomer(Object object) {

    }


    @Override
    public void showAddCustomerFans(Object object) {
        if (cusFollowAdapter != null) {
            // Payload 1 lets the adapter rebind only the follow state of row pos as followed.
            cusFollowAdapter.notifyItemChanged(pos,1);
        }
    }

    @Override
    public void showDelForumCustomerFans(Object object) {
        if (cusFollowAdapter != null) {
            // Payload 0 rebinds row pos as not followed.
            cusFollowAdapter.notifyItemChanged(pos,0);
        }
    }

    @Override
    public void showclearRemind(Object object) {

    }


    @Override
    public void showMineFollowedInfo(MineFollowedInfo mineFollowedInfo) {

    }

    @Override
    public void showMindCustomer(List<MindCustomerInfo> mindCustomerInfo) {

    }

    @Override
    public void showOtherMindCustomer(List<MindCustomerInfo> mindCustomerInfo) {

    }

    @Override
    public void showOtherFans(MineFansInfo mineOtherFansInfo) {
        // Same flow as showMineFansInfo, for the response to requestOtherFans.
        isFirst = false;
        stateView.showContent();
        if (mineOtherFansInfo != null) {
            if (!isLoadMore) {
                followList =  mineOtherFansInfo.getData();

                if (followList != null && followList.size() > 0) {

                    setDatas(followList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(mineOtherFansInfo.getData());
                refreshLayout.finishLoadMore();
            }


        } else {
            stateView.showEmpty();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_fans;
    }

    /**
     * isfollow 1 means the row is already followed. A confirmation dialog opens, its top button
     * sends the unfollow request and its bottom button only closes it. Any other value sends the
     * follow request at once, with no dialog.
     */
    @Override
    public void onFollowListener(String customer_id, int pos, int isfollow) {
        this.pos=pos;
        if (isfollow==1){
            FollowStatusDialog reportPicDialog = new FollowStatusDialog();
            reportPicDialog.show(getActivity().getSupportFragmentManager(), "");
            reportPicDialog.setOnReportClickListener(new FollowStatusDialog.OnReportClickLintener() {
                @Override
                public void OnTopClick() {
                    reportPicDialog.dismiss();
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("customer_id", customer_id);
                    mPresenter.requesDelForumCustomerFans(map);
                }
                @Override
                public void OnBottomClick() {
                    reportPicDialog.dismiss();
                }
            });
        }else {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("customer_id", customer_id);
            mPresenter.requestAddForumCustomerFans(map);
        }

    }
}
