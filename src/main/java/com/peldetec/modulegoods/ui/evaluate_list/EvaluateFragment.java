/*
 * Shows one tab of a goods item's evaluations as a paged list with pull-to-refresh and load-more.
 * Arguments set by getNewInstance give the goods id and the picture filter. initData, onRefresh
 * and onLoadMore each build the same request map and hand it to the presenter, which answers
 * through showEvaluateInfo or showError. The shared pageIndex and isLoadMore fields decide whether
 * a response replaces the list or is appended to commentList, and a failed load-more rolls the
 * page back. Tapping an image in a row opens a photo viewer route with that row's URLs and the
 * tapped position.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.EvaluateAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EvaluateFragment extends BaseFragment<EvaluatePresenter> implements EvaluateContract.View, EvaluateAdapter2.OnTopClickLintener {
    private SmartRefreshLayout refreshLayout;

    private RecyclerView rvEvaluate;
    private StateView stateView;


    private EvaluateAdapter2 evaluateAdapter;

    /**
     * 1-based page number sent as "page"; it is bumped before a load-more request and reset to 1
     * on refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private String goodsId;
    /**
     * Sent as "is_pic"; read from the arguments in initData.
     */
    private int picType;
    /**
     * True while the pending request is a load-more, so the response and error handlers know
     * whether to append or replace; it is set before each request is sent.
     */
    private boolean isLoadMore;

    //记录数据
    private List<EvaluateListBean.CommentListBean> commentList;
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate2;
    }

    @Override
    protected void initView(View view) {
        refreshLayout=view.findViewById(R.id.refreshLayout);
        rvEvaluate = view.findViewById(R.id.rv_evaluate);
        stateView=view.findViewById(R.id.stateView);
        isFirst=true;
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluate.setLayoutManager(linearLayoutManager);
    }

    /**
     * Use this factory, since initData reads both the "goodsId" and "picType" keys back from the
     * arguments bundle.
     */
    public static EvaluateFragment getNewInstance(int picType,String goods_id){
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId",goods_id);
        bundle.putInt("picType",picType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Both values are reread on every call, including retries from the state view.
        picType= getArguments().getInt("picType");
        goodsId = getArguments().getString("goodsId");
        isLoadMore = false;
        Map<String,String> map = new ArrayMap<>();
        map.put("t","2");
        map.put("is_pic",""+picType);
        map.put("limit",""+pageSize);
        map.put("page",""+pageIndex);
        map.put("goods_id",goodsId);
        // A first-page style request: with isLoadMore false the response replaces the shown list.
        // pageIndex is sent as it stands, so with the default fields this asks for page 1 with
        // limit 10.
        mPresenter.requestEvaluateData(map);
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                    // Incremented before the map is built so the request asks for the next page;
                    // showError undoes it on failure, so page 3 failing leaves pageIndex at 2.
                    pageIndex++;
                    isLoadMore=true;
                    Map<String,String> map = new ArrayMap<>();
                    map.put("is_pic",""+picType);
                    map.put("t","2");
                    map.put("limit",""+pageSize);
                    map.put("page",""+pageIndex);
                    map.put("goods_id",goodsId);
                    mPresenter.requestEvaluateData(map);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                isLoadMore=false;
                // A refresh turns load-more back on, since setDatas turns it off once a load-more
                // page comes back empty.
                refreshLayout.setEnableLoadMore(true);
                //下拉刷新
                Map<String,String> map = new ArrayMap<>();
                map.put("is_pic",""+picType);
                map.put("t","2");
                map.put("limit",""+pageSize);
                map.put("page",""+pageIndex);
                map.put("goods_id",goodsId);
                mPresenter.requestEvaluateData(map);
                // Ends any load-more animation still running when the refresh starts.
                refreshLayout.finishLoadMore();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst=true;
                // Retry reruns initData, which clears isLoadMore so the result replaces the list.
                initData();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isShowDefaultMsg) {
        ReminderUtils.showMessage(errorMsg);
        if (isLoadMore) {
            // Rolls back the increment made in onLoadMore so the next load-more asks for the same
            // page again.
            pageIndex--;
        }
        // Both indicators are finished whatever the request type, so neither is left spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEvaluateInfo(EvaluateListBean evaluateListBean) {
        isFirst=false;
        if (evaluateListBean != null) {
            stateView.showContent();
            // Replace path: the response list becomes commentList, the store that later load-more
            // pages are appended to.
            if (!isLoadMore) {
                commentList = evaluateListBean.getComment_list();
                if (commentList != null && commentList.size() > 0) {
                    setDatas(commentList);
                    refreshLayout.finishRefresh();
                }else{
                    // A null or empty first page shows the empty state instead of the list.
                    stateView.showEmpty();
                    refreshLayout.finishRefresh();
                }

            } else {
                // Append path: setDatas merges the page into commentList, or disables load-more
                // when the page is empty.
                setDatas(evaluateListBean.getComment_list());
                refreshLayout.finishLoadMore();
            }
        }else{
            //没有数据，显示空页面
            stateView.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showCollectionGoods(Object obj) {

    }

    @Override
    public void showJoinToCar(Object obj) {

    }

    @Override
    public void showSingleBalance(GoodsBalanceInfo3 goodsInfoBean) {

    }

    private void setDatas(List<EvaluateListBean.CommentListBean> list){
        if(!isLoadMore){
            // The adapter is created on the first replace-path response and registers this
            // fragment for image clicks; later refreshes reuse it through setData.
            if(evaluateAdapter == null){
                evaluateAdapter=new EvaluateAdapter2(getActivity(),list);
                rvEvaluate.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnTopClickListener(this);
            }else{
                evaluateAdapter.setData(list);
            }
        }else{
            //如果加载更多没数据，则不在加载
            if(list != null && list.size() > 0){
                if(commentList != null){
                    // Appends in place and gives the adapter the whole accumulated list, so 10
                    // existing rows plus a page of 4 gives 14.
                    commentList.addAll(list);
                }
                evaluateAdapter.setData(commentList);
            }else{
                // Stays off until the next onRefresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void OnImgClick(int pos, List<String> list) {
        // Copied into an ArrayList because Bundle.putStringArrayList takes that type.
        ArrayList<String> urlList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            urlList.add(list.get(i));
        }
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("urlList",urlList);
        bundle.putInt("urlPos",pos);
        // The photo viewer receives the full URL list plus the tapped index.
        ARouterUtil.goActivity("/photo/photoview",bundle);
    }
}
