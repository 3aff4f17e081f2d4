/*
 * Shows a vertical, pull-to-refresh list page hosted by SearchGoodsActivity. initView binds the
 * refresh layout, the list and the state view, sets isFirst, gives the list its layout manager and
 * calls initData. The listeners from initListener handle refresh, load-more and retry. Each first
 * adjusts the paging fields pageIndex, isLoadMore or isFirst, then calls initData, whose body is
 * empty. Errors passed to showError are shown as a message.
 */
package com.peldetec.modulegoods.ui.search_goods.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.CloseCouponsInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.search_goods.SearchGoodsActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchForumFragment extends BaseFragment {

    private static String TAG = "CouponContent";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvEvaluate;
    private StateView stateView;
    /**
     * Page number for the next load. It starts at 1, is reset to 1 on refresh and goes up by one
     * on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set true by load-more and false by refresh.
     */
    private boolean isLoadMore;
    private List<CloseCouponsInfo> couponList;
    private boolean isFirst;
    private LinearLayout llcheckBox;
    private TextView tvDelete;
    private boolean editSate;
    private boolean chooseAll;//全选标识 false不是全选
    private boolean isVisibleToUser;
    private SearchGoodsActivity activity;
    private Disposable subscribe;
    private String mChooseFootId;
    private int picType = 0;
    private int couponType = 1;
    private int couponCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_forum;
    }

    @Override
    protected void initView(View view) {
        // The views must be bound before initRecyclerView runs, because it sets the layout manager
        // on rvEvaluate.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        rvEvaluate = (RecyclerView) view.findViewById(R.id.rv_evaluate);
        stateView = (StateView) view.findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();
        //初始化数据
        initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(linearLayoutManager);
    }

    /**
     * Stores couponType in the argument Bundle under the key couponType. The framework keeps
     * fragment arguments when it recreates the fragment, which it does not do for constructor
     * parameters.
     */
    public static SearchForumFragment getNewInstance(int couponType) {
        SearchForumFragment forumFragment = new SearchForumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", couponType);
        forumFragment.setArguments(bundle);

        return forumFragment;
    }

    @Override
    public void initData() {
    }


    /**
     * Supplies no presenter for this page.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * SearchGoodsActivity or a subclass of it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SearchGoodsActivity) getActivity();
    }



    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before loading; for example, pageIndex goes from 1 to
                // 2 on the first load-more.
                pageIndex++;
                isLoadMore = true;
                // initData sends no request to wait for, so the footer ends once it returns.
                initData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                // Ends any load-more that is still showing its footer, so the footer and the
                // refresh header are not shown together.
                refreshLayout.finishLoadMore();
                // As with load-more, the header ends once initData returns.
                initData();
                refreshLayout.finishRefresh();
            }
        });

        //点击重试
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Marks the reload as a first load again before retrying.
                isFirst = true;
                initData();
            }
        });
    }


    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    /**
     * Shows msg whatever the value of isTokenErro, since the flag is not read here.
     */
    @Override
    public void showError(String msg, boolean isTokenErro) {
        ReminderUtils.showMessage(msg);

    }


}
