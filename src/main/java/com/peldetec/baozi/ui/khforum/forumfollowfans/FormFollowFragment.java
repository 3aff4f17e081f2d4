/*
 * Shows followed customers as an alphabetically sectioned contact list, with a BubbleScroller
 * index bar kept in step with the list. A non-empty customer_id argument loads another customer's
 * list into ContactOtherAdapter; otherwise the user's own list loads into ContactAdapter. When
 * showfans is false a commit button is shown, and the contacts collected in mSelctist are passed
 * to the hosting CustomerFollowActivity. mProgrammaticScroll is shared by the index listener and
 * the list's scroll listener, so that a jump made from the index is not overridden by the
 * highlight logic. Follow and unfollow taps follow the same request, response and row-refresh path
 * as the fans list.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansContract;
import com.peldetec.baozi.ui.khforum.forumfollowfans.mvp.FollowfansPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.azutils.BubbleScroller;
import com.peldetec.lib.widget.azutils.ScrollerListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.Contact;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.MindCustomerInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.databean.MineFansInfo;
import com.peldetec.libdata.databean.MineFollowedInfo;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormFollowFragment extends BaseFragment<FollowfansPresenter> implements FollowfansContract.View, ContactAdapter.onFansClickListener, ContactOtherAdapter.onOtherFansClickListener {
    private static final String STATE = "state";

    private int margin;
    private int singleWidth;
    private String languageType;
    private List<OrderListInfo.OrderListBean> orderList;
    private int orderState;
    private SmartRefreshLayout refreshLayout;
    private int isfollow;
    private BubbleScroller bubble_scroller;
    private ContactAdapter mContactAdapter;
    private ContactOtherAdapter mOtherAdapter;
    private boolean isFirst;
    private boolean isLoadMore;
    private RecyclerView rv_forum_follow;
    private List<MineFollowedInfo.FollowListBean> followList;
    private StateView stateView;
    private String customer_id;
    private int pageIndex = 1;
    private int pageSize = 10;

    private int topic_type;


    private int followPos;
    private TextView tv_commit;
    private boolean showfans;
    private int pos;
    /**
     * Comma-separated customer ids used to preselect contacts, for example "12,45".
     */
    private String select_id;
    /**
     * Contacts currently selected; setIds clears and rebuilds it, and the commit button passes it
     * to the activity.
     */
    private ArrayList<Contact> mSelctist = new ArrayList<>();
    private ContactScrollerAdapter mContactScrollerAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set in onAttach; the cast there throws if the host is not a CustomerFollowActivity.
     */
    private CustomerFollowActivity mActivity;
    /**
     * Starts true, so the first onScrolled event, which can come from the initial layout, does not
     * move the index highlight.
     */
    private boolean mProgrammaticScroll = true;
    private List<Contact> contactList;

    public FormFollowFragment() {
    }

    public static FormFollowFragment getFragment(int type, String customer_i, boolean showfans, String select_id) {
        FormFollowFragment fragment = new FormFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("customer_id", customer_i);
        bundle.putString("select_id", select_id);
        bundle.putBoolean("showfans", showfans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateview);
        bubble_scroller = view.findViewById(R.id.bubble_scroller);
        rv_forum_follow = view.findViewById(R.id.rv_forum_follow);
        tv_commit = view.findViewById(R.id.tv_commit);
        topic_type = getArguments().getInt("type");
        customer_id = getArguments().getString("customer_id");
        select_id = getArguments().getString("select_id");
        showfans = getArguments().getBoolean("showfans");
        // showfans hides the commit button, leaving the list read-only for selection purposes.
        if (showfans) {
            tv_commit.setVisibility(View.GONE);
        } else {
            tv_commit.setVisibility(View.VISIBLE);
        }
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CustomerFollowActivity) getActivity();
    }

    @Override
    public void initData() {
        // Sends a single request with page taken from pageIndex. Nothing in this fragment changes
        // pageIndex, so the page sent stays 1.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> map=new ArrayMap<>();
            map.put("t", "2");
            map.put("page", ""+pageIndex);
            if (!FormatUtil.isNull(customer_id)){
                map.put("customer_id", ""+customer_id);
                mPresenter.requestOtherMindCustomer(map);
            }else {
                mPresenter.requestMindCustomer(map);

            }
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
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
                initData();
            }
        });

        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hands over the current selection; mActivity is null only if the fragment was
                // never attached.
                if (mActivity != null) {
                    mActivity.finishWithSelectedFans(mSelctist);
                }
            }
        });


    }


    @Override
    public void showError(String errorMsg, boolean isFirst) {
        ReminderUtils.showMessage(errorMsg);
    }



    @Override
    public void showForummessageList(FormationBean formationBean) {

    }

    @Override
    public void showfollowCustomer(Object object) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_form_follow;
    }

    @Override
    public void onFollowListener(String customer_id, int pos, int isfollow) {
        // pos and isfollow are kept so the add and delete callbacks know which row to refresh.
        this.pos = pos;
        this.isfollow = isfollow;
        // 1 means already followed, so a confirmation dialog comes first and its top button sends
        // the unfollow request. Otherwise the follow request is sent directly.
        if (isfollow == 1) {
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
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("customer_id", customer_id);
            mPresenter.requestAddForumCustomerFans(map);
        }
    }

    @Override
    public void onCusListener(String customer_id) {
        // Opens the forum manager screen for the tapped customer through the router, passing the
        // id as "customer_id".
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        ARouterUtil.goActivity("/app/forum_manager_activity", bundle);
    }

    @Override
    public void onSelectListener(String isselect) {
        // The string passed in is ignored; the selection is always rebuilt from each contact's
        // isAdd flag.
        setIds(1);
    }

    // 设置选中对象
    private void setIds(int index) {
        mSelctist.clear();
        if (contactList == null) return;
        for (int i = 0; i < contactList.size() - 1; i++) {
            Contact user = contactList.get(i);
            String id = user.getCustomerId();
            boolean isadd = user.isAdd();
            // Index 1 rebuilds the selection from each contact's isAdd flag, which reflects user
            // taps. Any other value preselects contacts whose id is one of the comma-separated ids
            // in select_id.
            if (index == 1) {
                if (isadd) {
                    mSelctist.add(user);
                }
            } else {
                if (!FormatUtil.isNull(select_id)) {
                    // Wrapping both sides in commas keeps partial ids from matching. With
                    // select_id "12,45", the id "4" is checked as ",4," against ",12,45," and
                    // fails, while "45" matches.
                    if (("," + select_id + ",").contains("," + id + ",")) {
                        mSelctist.add(user);
                    }
                }
            }

        }

        // The label is Chinese when the language type contains "zh" and English otherwise; both
        // show the selection count.
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            tv_commit.setText("已选择(" + mSelctist.size() + ")");
        } else {
            tv_commit.setText("Selected (" + mSelctist.size() + ")");
        }
    }

    @Override
    public void showMineFansInfo(MineFansInfo mineFollowInfo) {

    }

    @Override
    public void showMineFollowedInfo(MineFollowedInfo mineFollowedInfo) {

    }

    @Override
    public void showMindCustomer(List<MindCustomerInfo> mindCustomerInfo) {
        // The first response builds the section adapter, layout manager, index bar wiring, list
        // adapter and scroll listener together. Later responses only pass the new list to the
        // existing ContactAdapter, and the section adapter keeps the list it was built with.
        contactList = Contact.mocks(getActivity(), mindCustomerInfo);
        if (mContactAdapter == null) {
            mContactScrollerAdapter = new ContactScrollerAdapter(contactList);
            mLayoutManager = new LinearLayoutManager(getActivity());
            bubble_scroller.setScrollerListener(mScrollerListener);
            bubble_scroller.setSectionScrollAdapter(mContactScrollerAdapter);
            rv_forum_follow.setLayoutManager(mLayoutManager);
            mContactAdapter = new ContactAdapter(getActivity(), contactList, mContactScrollerAdapter, showfans, select_id);
            rv_forum_follow.setAdapter(mContactAdapter);
            mContactAdapter.setOnFansListener(this);
            bubble_scroller.showSectionHighlight(0);
            rv_forum_follow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // One scroll event after a jump made from the index is swallowed so the tapped
                    // section stays highlighted. Later events highlight the section of the first
                    // fully visible row.
                    if (mProgrammaticScroll) {
                        mProgrammaticScroll = false;
                        return;
                    }
                    // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, and that
                    // value goes to sectionFromPosition unchanged.
                    int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    bubble_scroller.showSectionHighlight(mContactScrollerAdapter.sectionFromPosition(pos));
                }
            });
        } else {
            mContactAdapter.setData(contactList);
        }
        // 2 selects the preselection branch of setIds, which matches contacts against select_id.
        setIds(2);
    }

    @Override
    public void showAddCustomerFans(Object object) {
        // Only the adapter that was built for this fragment's mode is non-null, and it gets
        // payload 1 for row pos.
        if (mContactAdapter != null) {
            mContactAdapter.notifyItemChanged(pos, 1);
        }

        if (mOtherAdapter != null) {
            mOtherAdapter.notifyItemChanged(pos, 1);
        }
    }

    @Override
    public void showDelForumCustomerFans(Object object) {
        // Payload 0 rebinds row pos as not followed in whichever adapter exists.
        if (mContactAdapter != null) {
            mContactAdapter.notifyItemChanged(pos, 0);
        }
        if (mOtherAdapter != null) {
            mOtherAdapter.notifyItemChanged(pos, 0);
        }
    }

    @Override
    public void showclearRemind(Object object) {

    }

    @Override
    public void showOtherFans(MineFansInfo mineOtherFansInfo) {

    }

    //字母索引点击或拖动时滚动列表
    private final ScrollerListener mScrollerListener = new ScrollerListener() {
        // Dragging the index bar scrolls to the first row of the section. The flag is set right
        // after so the onScrolled events this scroll produces start by skipping one.
        @Override
        public void onScrollPositionChanged(float percentage, int section) {
            rv_forum_follow.smoothScrollToPosition(mContactScrollerAdapter.positionFromSection(section));
            mProgrammaticScroll = true;
        }

        @Override
        public void onSectionClicked(int section) {
            // Tapping a section letter takes the same path as dragging.
            rv_forum_follow.smoothScrollToPosition(mContactScrollerAdapter.positionFromSection(section));
            mProgrammaticScroll = true;
        }
    };


    @Override
    public void showOtherMindCustomer(List<MindCustomerInfo> mindCustomerInfo) {

        // Same setup as showMindCustomer but with ContactOtherAdapter and its own listener. No
        // preselection from select_id runs here.
        contactList = Contact.mocks(getActivity(), mindCustomerInfo);
        if (mOtherAdapter == null) {
            mContactScrollerAdapter = new ContactScrollerAdapter(contactList);
            mLayoutManager = new LinearLayoutManager(getActivity());
            bubble_scroller.setScrollerListener(mScrollerListener);
            bubble_scroller.setSectionScrollAdapter(mContactScrollerAdapter);
            rv_forum_follow.setLayoutManager(mLayoutManager);
            mOtherAdapter = new ContactOtherAdapter(getActivity(), contactList, mContactScrollerAdapter, showfans, select_id);
            rv_forum_follow.setAdapter(mOtherAdapter);
            mOtherAdapter.setOnOtherFansListener(this);
            bubble_scroller.showSectionHighlight(0);
            rv_forum_follow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mProgrammaticScroll) {
                        mProgrammaticScroll = false;
                        return;
                    }
                    int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    bubble_scroller.showSectionHighlight(mContactScrollerAdapter.sectionFromPosition(pos));
                }
            });


        } else {
            mOtherAdapter.setData(contactList);
        }

    }


}
