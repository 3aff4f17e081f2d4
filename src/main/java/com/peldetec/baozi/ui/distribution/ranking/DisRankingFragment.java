/*
 * Shows one ranking list in a RecyclerView whose VirtualLayoutManager stacks a header adapter
 * above a content adapter. The factory stores a ranking index in the arguments, and initData turns
 * that index into a presenter request. The presenter answers through showRankinglist, which passes
 * the rows to the content adapter. Of the contract's view callbacks, only showRankinglist does
 * anything.
 */
package com.peldetec.baozi.ui.distribution.ranking;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.baozi.ui.distribution.ranking.adapter.IndexDisRankingContentAdapte;
import com.peldetec.baozi.ui.distribution.ranking.adapter.IndexDisRankingTopAdapte;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisRankingFragment extends BaseFragment<DistributionPresenter> implements DistributionContract.View {
    private RecyclerView rv_ranking_month;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    private IndexDisRankingContentAdapte indexDisRankingContentAdapte;
    /**
     * Empty list given to the content adapter when it is built; this class never adds to it, so
     * rows reach the adapter only through setData.
     */
    private List<DisrankingListInfo> mDataList = new ArrayList<>();
    private int rankingType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_ranking;
    }

    @Override
    protected void initView(View view) {
        rv_ranking_month = view.findViewById(R.id.rv_ranking_month);

        // The RecyclerView setup must run first because it creates delegateAdapter, which
        // initDelegateAdapter then fills; in the reverse order that field would still be null.
        initRecyclerView();
        initDelegateAdapter();
    }

    @Override
    public void initData() {
        // Reads the value stored by getNewInstance, so the fragment must be created through that
        // factory for getArguments to return a Bundle.
        rankingType = getArguments().getInt("rankingType");

        if (NetWorkUtils.isNetConnected(getActivity())) {
            Map<String, String> stringMap = new ArrayMap<>();
            stringMap.put("t", "2");
            // The index is shifted by one before sending: rankingType 0 sends "1" and rankingType
            // 1 sends "2".
            stringMap.put("type", (rankingType + 1) + "");
            mPresenter.requestRankinglistData(stringMap);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Puts the index in the arguments Bundle because the system re-creates fragments with their
     * saved arguments, not with constructor parameters.
     */
    public static DisRankingFragment getNewInstance(int rankingType) {
        DisRankingFragment disRankingFragment = new DisRankingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("rankingType", rankingType);

        disRankingFragment.setArguments(bundle);
        return disRankingFragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {

    }

    @Override
    public void showCustomerInfo(DisCustomerInfo disCustomerInfo) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo disRecommendInfo) {

    }

    @Override
    public void getDisShareInfo(DisShareInfo info) {

    }

    @Override
    public void getDisRecordinfo(DisRecordInfo recommendInfo) {

    }

    @Override
    public void showError(String errorMsg, boolean isNewWork) {

    }

    private void initDelegateAdapter() {
        // The top adapter is added first, so its item sits above the ranking rows in the single
        // vertical list.
        IndexDisRankingTopAdapte disRankingTopAdapte = new IndexDisRankingTopAdapte(getActivity());
        delegateAdapter.addAdapter(disRankingTopAdapte);

        // Kept in a field so that showRankinglist can later push the rows it receives into this
        // adapter.
        indexDisRankingContentAdapte = new IndexDisRankingContentAdapte(getActivity(), mDataList);
        delegateAdapter.addAdapter(indexDisRankingContentAdapte);
    }

    private void initRecyclerView() {
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rv_ranking_month.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_ranking_month.setAdapter(delegateAdapter);
    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> rankinglist) {
        // A null or empty result is ignored and the adapter keeps what it already shows; the
        // adapter check covers a response that arrives before initView has built it.
        if (rankinglist != null && rankinglist.size() > 0) {
            if (null != indexDisRankingContentAdapte) {
                indexDisRankingContentAdapte.setData(rankinglist);
            }
        }
    }
}
