/*
 * Shows the group-buy goods list and opens the goods detail screen from a row's buy or join-group
 * button. initView builds the adapter on an empty list and shows the loading state. initData
 * requests goods with type 2 through the presenter, which answers with showJoinGroupGoods or
 * showError. The click handler looks goods up in mList, so mList must always be the same list the
 * adapter shows.
 */
package com.peldetec.baozi.ui.discount_area.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.discount_area.adapter.JoinGroupGoodsAdapter;
import com.peldetec.baozi.ui.discount_area.mvp.DiscountAreaContract;
import com.peldetec.baozi.ui.discount_area.mvp.DiscountAreaPresenter;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.AdventGoodsBean;
import com.peldetec.libdata.bean.home.JoinGroupGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinGroupGoodsFragment extends BaseFragment<DiscountAreaPresenter> implements DiscountAreaContract.View {


    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private JoinGroupGoodsAdapter mAdapter;
    private List<JoinGroupGoodsBean> mList = new ArrayList<>();
    private StateView mStateView;


    public static JoinGroupGoodsFragment newInstance() {
        return new JoinGroupGoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_group_goods;
    }

    @Override
    protected void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mStateView = view.findViewById(R.id.state_view);

        // The adapter starts with the empty list. The loading state covers the screen until
        // showJoinGroupGoods or showError.
        mAdapter = new JoinGroupGoodsAdapter(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemClickListener((view1, position) -> {
            // Only the two buttons navigate; clicks coming from any other view id are ignored.
            if (view1.getId() == R.id.tv_buy || view1.getId() == R.id.tv_join_group) {
                // position comes from the adapter and indexes mList. The two match because
                // showJoinGroupGoods assigns both from the same list.
                String goodsId = mList.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsId);
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }
        });
        mStateView.showLoading();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("t", "2");
        // Sends type 2 where AdventGoodsFragment sends 1; "t" is the same string "2" in both
        // fragments.
        params.put("type", 2);
        mPresenter.requestJoinGroupGoods(params);
    }

    @Override
    protected DiscountAreaPresenter createPresenter() {
        return new DiscountAreaPresenter();
    }

    @Override
    public void showJoinGroupGoods(List<JoinGroupGoodsBean> list) {
        mStateView.showContent();
        // mList is replaced before setData so that click lookups and the adapter read the same
        // list.
        mList = list;
        mAdapter.setData(mList);
    }

    /**
     * Left empty because this fragment only issues the group-buy request, but the shared contract
     * requires the method.
     */
    @Override
    public void showAdventGoods(List<AdventGoodsBean> list) {

    }

    @Override
    public void showError(String msg, boolean isSystemError) {
        // No retry listener here: a failed first load just dismisses the loading view.
        mStateView.showContent();
    }
}
