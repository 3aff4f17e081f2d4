/*
 * Shows the advent goods list with pull-to-refresh and load-more. initView builds the adapter on
 * an empty list, wires both gestures to initData and shows the loading state. initData asks the
 * presenter for goods with type 1, and the presenter answers through showAdventGoods or showError.
 * Both answers stop the refresh and load-more indicators and switch to the content view. A
 * successful answer replaces the whole list.
 */
package com.peldetec.baozi.ui.discount_area.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.discount_area.adapter.AdventGoodsAdapter;
import com.peldetec.baozi.ui.discount_area.mvp.DiscountAreaContract;
import com.peldetec.baozi.ui.discount_area.mvp.DiscountAreaPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdventGoodsFragment extends BaseFragment<DiscountAreaPresenter> implements DiscountAreaContract.View {


    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private AdventGoodsAdapter mAdapter;
    private List<AdventGoodsBean> mList = new ArrayList<>();
    private StateView mStateView;
    /**
     * Set to true for load-more and false for refresh before each request. The request itself
     * carries the same parameters either way.
     */
    private boolean mIsLoadMore;


    public static AdventGoodsFragment newInstance() {
        return new AdventGoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advent_goods;
    }

    @Override
    protected void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mStateView = view.findViewById(R.id.state_view);

        // The adapter starts with the empty list, and the loading state stays on until
        // showAdventGoods or showError replaces it.
        mAdapter = new AdventGoodsAdapter(requireContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemClickListener((view1, position) -> {
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                initData();
            }
        });
        // Stays visible until showAdventGoods or showError switches to content.
        mStateView.showLoading();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        // "t" goes into the map as the string "2" and "type" as the integer 1.
        // JoinGroupGoodsFragment sends type 2 to its own request method.
        params.put("t", "2");
        params.put("type", 1);
        mPresenter.requestAdventGoods(params);
    }

    @Override
    protected DiscountAreaPresenter createPresenter() {
        return new DiscountAreaPresenter();
    }

    /**
     * Left empty because this fragment only issues the advent request, but the shared view
     * contract requires the method.
     */
    @Override
    public void showJoinGroupGoods(List<JoinGroupGoodsBean> list) {

    }

    @Override
    public void showAdventGoods(List<AdventGoodsBean> list) {
        // Both indicators are finished because either gesture, or neither on the first load, may
        // have started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mStateView.showContent();
        // The response replaces mList and the adapter data instead of being appended, so after a
        // load-more only the latest response is shown.
        mList = list;
        mAdapter.setData(list);
    }

    @Override
    public void showError(String msg, boolean isSystemError) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // No retry listener here: a failed first load dismisses the loading view, and a pull
        // loads again.
        mStateView.showContent();
    }
}
