/*
 * Shows one customer's forum posts as a paged list that can be pulled to refresh and scrolled to
 * load more, and lets the user open or delete a post. The customer_id argument fixes which of two
 * modes the fragment runs in. When FormatUtil.isNull(customer_id) is true, the list goes through
 * CustomerIssueAdapte and requestCustomerIssueData; otherwise it goes through CustomerOtherAdapte
 * and requestOtherPostInfo with that id. getIssueData sends each request using pageIndex. The
 * presenter answers through showCustomerIssueInfo, showOtherPostInfo or showError, which fill the
 * adapter and close the refresh or load-more indicator. A confirmed delete goes to the presenter,
 * and its reply in showForumdDel reloads the first page.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.CustomerIssueAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.CustomerOtherAdapte;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.OkorCancleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click listener for both adapters, though
 * setDelegateAdapter registers it with only one of them per instance.
 */
public class PersonIssueFaragment extends BaseFragment<ForumOtherPresenter> implements ForumOtherContract.View, CustomerIssueAdapte.onIssueClickLintener, CustomerOtherAdapte.onOtherClickLintener {
    private StateView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvForumnewest;
    private CustomerIssueAdapte customerIssueAdapte;
    private CustomerOtherAdapte customerOtherAdapte;
    private DelegateAdapter delegateAdapter;
    private String customer_id;
    /**
     * Rows for the no-customer mode; a first-page reply replaces this list and load-more pages
     * grow it in place.
     */
    private List<CustomerIssueInfo.ListDTO.DataDTO> issueList;
    private int followPos;
    /**
     * One-based page number sent as "page"; it is moved forward before a load-more request and
     * rolled back when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as "limit" with every list request.
     */
    private int pagesize = 10;
    /**
     * True while the latest request is a load-more and false for a first-page request; it decides
     * whether a reply replaces the rows or extends them.
     */
    private boolean isLoadMore;
    private boolean isFirst;
    private String languageType;
    private int screenWidth;
    /**
     * Rows for the customer mode, kept by the same rules as issueList.
     */
    private List<CustomerOtherPostInfo.ListDTO.DataDTO> otherForumList;

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvForumnewest = view.findViewById(R.id.rv_forum_newest);
        languageType = GlobalUtils.getLanguageType();
        // Must run before setDelegateAdapter, which adds its adapter to the delegateAdapter
        // created here; screenWidth and customer_id are read there too, so both are set first.
        initRecyclerView();
        isFirst = true;
        screenWidth = ScreenUtils.getScreenWidth();
        // Relies on the arguments Bundle written by newInstance; the key must match the one used
        // there.
        customer_id = getArguments().getString("customer_id");
        setDelegateAdapter();
    }

    /**
     * Packs customer_id into the arguments, where initView reads it back; a value that
     * FormatUtil.isNull accepts puts the fragment in the no-customer mode.
     */
    public static PersonIssueFaragment newInstance(String customer_id) {
        PersonIssueFaragment fragment = new PersonIssueFaragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only one of the two adapters is created, so the other field stays null; the list passed in
     * has not been assigned yet, and rows arrive later through setData.
     */
    private void setDelegateAdapter() {
        if (FormatUtil.isNull(customer_id)) {
            customerIssueAdapte = new CustomerIssueAdapte(getActivity(), issueList, screenWidth, languageType, customer_id, true);
            delegateAdapter.addAdapter(customerIssueAdapte);
            customerIssueAdapte.setOnIssueClickListener(this);
        } else {
            customerOtherAdapte = new CustomerOtherAdapte(getActivity(), otherForumList, screenWidth, languageType, customer_id);
            delegateAdapter.addAdapter(customerOtherAdapte);
            customerOtherAdapte.setOnIssueClickListener(this);
        }

    }

    @Override
    public void initData() {
        // Without a connection no request is made; a retry state and a no-network message are
        // shown instead.
        if (NetWorkUtils.isNetConnected(getContext())) {
            // isFirst is set in initView and not cleared in this class, so every call here shows
            // the loading state.
            if (isFirst) {
                stateView.showLoading();
            }
            getIssueData();
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvForumnewest.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvForumnewest.setAdapter(delegateAdapter);
    }

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_issue;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so from page 1 this asks for page
                // 2; showError lowers it again if the request fails.
                isLoadMore = true;
                pageIndex++;
                getIssueData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which setDatas and setOtherDatas turn off when a load-more
                // page comes back empty.
                PersonIssueFaragment.this.refreshLayout.setEnableLoadMore(true);
                // The reset to page 1 and the request run later through the layout's message queue
                // rather than inside the callback.
                PersonIssueFaragment.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        getIssueData();
                    }
                });
            }
        });
    }

    /**
     * Both modes send t=2, type=1, page and limit. Only the customer mode adds customer_id, and
     * the mode also picks the presenter request and so the show method that receives the reply.
     */
    private void getIssueData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("type", "1");
        map.put("page", "" + pageIndex);
        map.put("limit", "" + pagesize);
        if (!FormatUtil.isNull(customer_id)) {
            map.put("customer_id", "" + customer_id);
            mPresenter.requestOtherPostInfo(map);
        } else {
            mPresenter.requestCustomerIssueData(map);
        }
    }

    @Override
    public void showError(String msg, boolean easy) {
        ReminderUtils.showMessage(msg);
        // Only a failed load-more rolls the page back: if page 3 was requested and failed,
        // pageIndex returns to 2, so the next load-more asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        // Both indicators are finished whichever one was running, and the state view leaves any
        // loading display.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        stateView.showContent();
    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo data) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo data) {
        stateView.showContent();
        // When the response is null, the refresh and load-more indicators are finished.
        if (data == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            CustomerIssueInfo.ListDTO list = data.getList();
            if (list != null) {
                // A first-page reply replaces issueList with the returned list; an empty or null
                // list shows the empty state and leaves the adapter unchanged.
                if (!isLoadMore) {
                    issueList = list.getData();
                    if (issueList != null && issueList.size() > 0) {
                        // A single row is padded with a null entry, so the adapter gets a list of
                        // size 2 whose second item is null.
                        if (issueList.size() == 1) {
                            issueList.add(null);
                        }
                        setDatas(issueList);
                    } else {
                        stateView.showEmpty();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    // setDatas appends a load-more page to issueList; the field is not reassigned
                    // here.
                    setDatas(list.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                // A reply with no list object shows the empty state.
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void showCustomerPostInfo(CustomerPostInfo data) {

    }

    @Override
    public void showfollowCustomer(Object data) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo data) {
    }

    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo data) {

    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo data) {

    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo data) {

    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo data) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo data) {

    }

    @Override
    public void showForumdDel(Object data) {
        // Reached after a confirmed delete succeeds; the list is rebuilt from page 1 rather than
        // having the row removed locally.
        isLoadMore = false;
        pageIndex = 1;
        getIssueData();
    }

    @Override
    public void showDelForumCustomerFans(Object data) {

    }

    /**
     * Mirrors showCustomerIssueInfo for the customer mode, working on otherForumList and
     * CustomerOtherAdapte, including padding a single row with a null entry.
     */
    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo data) {
        stateView.showContent();
        if (data == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            CustomerOtherPostInfo.ListDTO list = data.getList();
            if (list != null) {
                if (!isLoadMore) {
                    otherForumList = list.getData();
                    if (otherForumList != null && otherForumList.size() > 0) {
                        if (otherForumList.size() == 1) {
                            otherForumList.add(null);
                        }
                        setOtherDatas(otherForumList);
                    } else {
                        stateView.showEmpty();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    setOtherDatas(list.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                stateView.showEmpty();
            }
        }

    }

    @Override
    public void showShieldPost(Object data) {
        // Any language code containing "zh" selects the Chinese text and every other language gets
        // the English one, shown in the empty state with the blacklist image.
        String msg = languageType.contains("zh") ? "该用户被您加入黑名单，帖子已被隐藏" : "This user's posts is hidden";
        stateView.showEmpty(R.drawable.ic_black_list_empty,msg);
    }

    /**
     * On a first page, the given list is otherForumList itself and is handed to the adapter as is.
     * On a load-more page, the rows are appended to otherForumList, which is created if still
     * null, and the whole list is set again. An empty or null page turns load-more off and shows
     * the no-more message.
     */
    private void setOtherDatas(List<CustomerOtherPostInfo.ListDTO.DataDTO> list) {
        if (!isLoadMore) {
            if (customerOtherAdapte != null)
                customerOtherAdapte.setData(list);
        } else {
            if (list != null && list.size() > 0) {
                if (otherForumList == null) {
                    otherForumList = new ArrayList<>();
                }
                otherForumList.addAll(list);
                customerOtherAdapte.setData(otherForumList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * Follows the same rules as setOtherDatas, using issueList. For example, 10 rows held plus a
     * 10-row page puts 20 rows on the adapter, while a 0-row page stops load-more until the next
     * refresh.
     */
    private void setDatas(List<CustomerIssueInfo.ListDTO.DataDTO> list) {
        if (!isLoadMore) {
            if (customerIssueAdapte != null)
                customerIssueAdapte.setData(list);
        } else {
            if (list != null && list.size() > 0) {
                if (issueList == null) {
                    issueList = new ArrayList<>();
                }
                issueList.addAll(list);
                customerIssueAdapte.setData(issueList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void onHotForumClick(String id, int type, String url) {
        // Type 1 opens the video detail screen with both the post id and the video URL; every
        // other type opens the plain detail screen with the post id only.
        if (type == 1) {
            //视频
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", url);
            bundle.putString("postId", id);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("postId", id);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }

    @Override
    public void onOthetForumClick(String id, int type, String url) {
        // Same routing as onHotForumClick, for clicks coming from CustomerOtherAdapte.
        if (type == 1) {
            //视频
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", url);
            bundle.putString("postId", id);
            ARouterUtil.goActivity("/app/forum_detail_video_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("postId", id);
            ARouterUtil.goActivity("/app/forum_detail_activity", bundle);
        }
    }


    //删除个人中心动态
    @Override
    public void onDeleteIssueClick(String postId) {
        // Nothing is sent unless the user confirms, and either button dismisses the dialog.
        OkorCancleDialog okorCancleDialog = new OkorCancleDialog(getActivity());
        okorCancleDialog.setContent(getResources().getString(R.string.order_confirm_delete));
        okorCancleDialog.setTitle("");
        okorCancleDialog.show(new OkorCancleDialog.onClick() {
            @Override
            public void onOk(OkorCancleDialog dialog) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("post_id", "" + postId);
                // The reply arrives in showForumdDel, which reloads the list from page 1.
                mPresenter.requestForumDelInfo(map);
                dialog.dismiss();
            }

            @Override
            public void onCancel(OkorCancleDialog dialog) {
                dialog.dismiss();
            }
        });

    }
}
