/*
 * Shows one status tab of group-buy orders as a paged list with pull-to-refresh and load-more. The
 * status given to newInstance is read back in getLayoutId and sent with every page request. Status
 * 3 also shows a hint with a red highlight that points to the order list. Every load goes through
 * getOrderData to the presenter, which answers through showJoinGroupList or showError. mPageIndex
 * and mIsLoadMore are set before each request and tell those callbacks whether to replace the list
 * or append to it. Tapping a row opens its detail screen, and the row's right-hand button either
 * pays (status 1) or opens the share dialog (status 2).
 */
package com.peldetec.moduleorder.ui.join_group;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.order.JoinGroupBean;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.join_group.adapter.JoinGroupAdapter;
import com.peldetec.moduleorder.ui.join_group.mvp.JoinGroupContract;
import com.peldetec.moduleorder.ui.join_group.mvp.JoinGroupPresenter;

import java.util.List;
import java.util.Map;

/**
 * @description 拼团订单
 */

public class JoinGroupFragment extends BaseFragment<JoinGroupPresenter> implements JoinGroupContract.View {

    /**
     * Status filter for this tab, read from the arguments in getLayoutId; it is sent as the
     * "status" request field and decides whether the hint text is shown.
     */
    private int mState = 0;
    /**
     * Starts at 1; a refresh resets it to 1, a load-more adds one, and a failed load-more takes
     * that step back.
     */
    private int mPageIndex = 1; //当前页
    private int mPageSize = 10; //每页显示条数
    /**
     * Rows shown after a refresh; load-more pages are appended into this same list, and item
     * clicks look rows up in it by position.
     */
    private List<JoinGroupBean.DataBean> mList;
    private JoinGroupAdapter mAdapter;
    /**
     * True while the pending request is a load-more; the result and error callbacks read it to
     * choose between appending and replacing.
     */
    private boolean mIsLoadMore;
    private String mLanguageType;
    private ShareDialog mShareDialog;
    private StateView mStateView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvJumpOrder;

    /**
     * Stores the status under "state" so getLayoutId can read it back when the view is built.
     */
    public static JoinGroupFragment newInstance(int state) {
        JoinGroupFragment fragment = new JoinGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mTvJumpOrder = view.findViewById(R.id.tv_jump_order);
        mStateView = view.findViewById(R.id.stateview);
        mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.rv_goods);

        // A retry always starts over from page 1 and shows the full-screen loading view.
        mStateView.setOnRetryClickListener(() -> {
            mPageIndex = 1;
            initOrderData(true);
        });
        mLanguageType = GlobalUtils.getLanguageType();

        initRecyclerView();

        // The hint is Chinese only when the language type contains "zh"; a null or empty language
        // type gets the English text.
        if (mState == 3) {
            mTvJumpOrder.setVisibility(View.VISIBLE);
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                mTvJumpOrder.setText(new SpanUtils().append("请跳到").append("“我的订单”").setForegroundColor(Color.parseColor("#D92121"))
                        .append("查看订单信息").create());
            } else {
                mTvJumpOrder.setText(new SpanUtils().append("Moving to ").append("“My Orders”").setForegroundColor(Color.parseColor("#D92121"))
                        .append(" to check order information").create());
            }
        } else {
            mTvJumpOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, as newInstance always supplies them.
        mState = requireArguments().getInt("state");
        return R.layout.fragment_join_group;
    }

    @Override
    public void initData() {
        initOrderData(true);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, showError lowers it
                // again.
                mPageIndex++;
                mIsLoadMore = true;
                getOrderData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 in replace mode, so showJoinGroupList swaps in the new rows
                // instead of appending.
                mPageIndex = 1;
                mIsLoadMore = false;
                getOrderData();
            }
        });
        mStateView.setOnRetryClickListener(() -> {
            initData();
            mSmartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    protected JoinGroupPresenter createPresenter() {
        return new JoinGroupPresenter();
    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's countdowns so they no longer tick and write into row views once the
        // view hierarchy is gone.
        if (mAdapter != null) {
            mAdapter.clearTimer();
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initOrderData(boolean showSvLoading) {
        // Without a connection no request is sent and the retry view is shown in its place.
        if (NetworkUtils.isConnected(getActivity())) {
            if (showSvLoading) mStateView.showLoading();
            getOrderData();
        } else {
            mStateView.showRetry(false);
        }
    }

    private void getOrderData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", mPageIndex);
        map.put("limit", mPageSize);
        map.put("status", mState);
        mPresenter.requestJoinGroupList(map);
    }

    /**
     * A refresh result builds the adapter and its click handler on the first load and only swaps
     * the list after that. A load-more result is appended to mList, and the whole list is handed
     * back to the adapter; an empty page only shows a "no more" message.
     */
    private void setDatas(List<JoinGroupBean.DataBean> lists) {
        if (!mIsLoadMore) {
            if (mAdapter == null) {
                mAdapter = new JoinGroupAdapter(lists);
                mAdapter.setOnItemClickListener((view, position) -> {
                    JoinGroupBean.DataBean mBean = mList.get(position);
                    Bundle bundle = new Bundle();
                    // Tapping the row body opens the detail screen with the row's status, order
                    // number and unified order number.
                    if (view.getId() == R.id.cl_container) {
                        bundle.putInt("state", mBean.getStatus());
                        bundle.putString("order_num", mBean.getOrder_sn());
                        bundle.putString("pay_order_num", mBean.getUnified_order_sn());
                        ARouterUtil.goActivity("/order/join_group_detail_activity", bundle);
                    } else if (view.getId() == R.id.tv_order_right) {
                        // The right-hand button pays for status 1 and shares for status 2; the
                        // adapter hides it for statuses 3 and 4.
                        if (mBean.getStatus() == 1) {
                            pay(mBean);
                        } else if (mBean.getStatus() == 2) {
                            showShareDialog(mBean.getShare(), mBean.getGoods_amount());
                        }
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setData(lists);
            }
        } else {
            if (lists != null && lists.size() > 0) {
                // The adapter is given the whole merged list, not just the new page, because
                // setData replaces its rows.
                if (mList != null) {
                    mList.addAll(lists);
                }
                mAdapter.setData(mList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void showJoinGroupList(JoinGroupBean bean) {
        // A null response is shown as the empty state.
        if (bean != null) {
            mStateView.showContent();
            if (!mIsLoadMore) {
                // A refresh replaces mList with the first page; an empty page shows the empty view
                // instead of the list.
                mList = bean.getData();
                if (mList != null && mList.size() > 0) {
                    setDatas(mList);
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mStateView.showEmpty();
                    mSmartRefreshLayout.finishRefresh();
                }
            } else {
                // The new page goes to setDatas, which appends it to mList.
                setDatas(bean.getData());
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void showJoinGroupDetailSuccess(OrderDetailInfo bean) {

    }

    @Override
    public void showJoinGroupUnpayDetailSuccess(OrderNewDetailInfo bean) {

    }

    @Override
    public void waitPaySuccess() {

    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {
        ReminderUtils.showMessage(msg);
        // Neither a pull-to-refresh nor a load-more runs, so the failed load is the one under the
        // full-screen loading view: offer the retry.
        if (mSmartRefreshLayout.getState() == RefreshState.None) {
            mStateView.showRetry(false);
        }
        // This steps back so the next load-more asks for the same page again. For example, a
        // failure on page 3 sets mPageIndex to 2, and the next scroll asks for 3 again.
        if (mIsLoadMore && mPageIndex > 1) {
            mPageIndex--;
        }
        // Both animations are ended because either kind of load may be the one that failed.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void pay(JoinGroupBean.DataBean data) {
        // Payment opens only while the countdown is still positive. The adapter's timer writes the
        // remaining seconds into end_time and sets it to 0 on finish, so a tap on an expired order
        // does nothing.
        if (!TextUtils.isEmpty(data.getGoods_amount()) && data.getEnd_time() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("unified_order_sn", data.getUnified_order_sn());
            // Double.parseDouble throws NumberFormatException if the amount is not numeric.
            bundle.putDouble("total_price", Double.parseDouble(data.getGoods_amount()));
            bundle.putBoolean("isFirstPay", false);
            bundle.putInt("is_collage", 1);
            ARouterUtil.goActivity("/order/payment_platform_act", bundle);
            // The hosting activity is closed after the payment screen is launched.
            requireActivity().finish();
        }
    }

    private void showShareDialog(JoinGroupBean.DataBean.ShareBean shareInfo, String goods_amount) {
        // With no login token, the login screen opens instead of the share dialog.
        if (FormatUtil.isNull(GlobalUtils.getToken())) {
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            mShareDialog = new ShareDialog();
            String userId = (String) GlobalUtils.get("userId");
            mShareDialog.setShareType(2, requireActivity());
            mShareDialog.setShowCode(true);
            ShareGoodsBean bean = new ShareGoodsBean();
            bean.setShare_title(shareInfo.getShare_title());
            bean.setShare_desc(shareInfo.getShare_desc());
            bean.setShare_image(shareInfo.getShare_image());
            bean.setMarket_price_exchange("$");
            bean.setPrice_exchange(goods_amount);
            String share_url = shareInfo.getUrl();
            Logger.d("share_url ==>> " + share_url);
            // The language and the user id are added as query parameters, joined with "&" when the
            // URL already has a query. For example, "/share" becomes "/share?lang=en&pid=42", and
            // "/share?id=7" becomes "/share?id=7&lang=en&pid=42".
            if (!FormatUtil.isNull(share_url)) {
                if (share_url.contains("?")) {
                    share_url = share_url + "&lang=" + mLanguageType + "&pid=" + userId;
                } else {
                    share_url = share_url + "?lang=" + mLanguageType + "&pid=" + userId;
                }
                bean.setUrl(share_url);
            }
            mShareDialog.setShareBean(bean);
            mShareDialog.show(getChildFragmentManager(), "1");
        }
    }
}
