/*
 * Displays the shipment tracking for one express number read from the launching Intent. initView
 * builds a RecyclerView driven by a VirtualLayoutManager and a DelegateAdapter that holds a header
 * adapter and a track-list adapter. initData sends the number to the presenter, which answers
 * through showOrderLogisticsInfo or showError. The isFirst flag decides whether the StateView
 * overlays loading and retry screens: it is set before the first load and on retry, and cleared by
 * a successful response. Copy requests from the header adapter put their text on the clipboard.
 */
package com.peldetec.moduleorder.ui.order_detail;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.OrderLogisticsInfo;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_detail.adapter.LogisticsContentAdapte;
import com.peldetec.moduleorder.ui.order_detail.adapter.LogisticsTopAdapte;
import com.peldetec.moduleorder.ui.order_detail.mvp.OrderLogisticsContract;
import com.peldetec.moduleorder.ui.order_detail.mvp.OrderLogisticsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:      物流单号详情
 */
public class LogisticsOrderActivity extends BaseActivity<OrderLogisticsPresenter> implements OrderLogisticsContract.View,LogisticsTopAdapte.OnTopClickLintener {
    private RecyclerView rv_order_logistics;
    private SimpleToolBar toolbar;
    private SmartRefreshLayout refreshLayout;
    private StateView stateView;
    private boolean isFirst;

    private DelegateAdapter delegateAdapter;

    private LogisticsTopAdapte logisticsTopAdapte;
    private LogisticsContentAdapte logisticsContentAdapte;
    private OrderLogisticsInfo logisticsinfo;
    /**
     * Starts empty so the track adapter has a list before any response arrives. A successful
     * response replaces this reference rather than filling it.
     */
    private List<OrderLogisticsInfo.DataBean.OriginInfoBean.TrackinfoBean>       trackinfoBeanList=new ArrayList();

    @Override
    protected OrderLogisticsPresenter createPresenter() {
        return new OrderLogisticsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_order;
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this,R.color.colorffffff);
        rv_order_logistics=findViewById(R.id.rv_order_logistics);
        refreshLayout=findViewById(R.id.refreshLayout);
        stateView=findViewById(R.id.stateView);
        toolbar=findViewById(R.id.toolbar);
        initRecyclerView();

        // Must follow initRecyclerView, which creates delegateAdapter; in the reverse order,
        // addAdapter would hit a null field.
        setDelegateAdapter();

        isFirst=true;
    }


    @Override
    protected void initData() {
        if (NetworkUtils.isConnected(this)) {
            // The loading overlay appears only while isFirst is set, so a pull-to-refresh after a
            // success reloads without covering the content already shown.
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> pageParams = new ArrayMap<>();
            pageParams.put("t", AppConstants.T);
            // If the Intent carries no express_sn, getStringExtra returns null and that null is
            // put in the map as the value.
            pageParams.put("express_sn", getIntent().getStringExtra("express_sn"));
            mPresenter.requestOrderLogisticsInfo(pageParams);
        } else {
            // When offline, no request is made and the retry overlay is shown with false as its
            // online-error flag.
            stateView.showRetry(false);
        }
    }

    private void setDelegateAdapter() {

        // logisticsinfo is still null here, so the header starts without data until
        // showOrderLogisticsInfo calls setData.
        logisticsTopAdapte = new LogisticsTopAdapte(this, logisticsinfo);
        // Sections appear in the order they are added: the header first, then the track list.
        delegateAdapter.addAdapter(logisticsTopAdapte);
        logisticsTopAdapte.setOnTopClickListener(this);

        logisticsContentAdapte = new LogisticsContentAdapte(this,trackinfoBeanList);
        delegateAdapter.addAdapter(logisticsContentAdapte);

    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this,
                VirtualLayoutManager.VERTICAL);
        rv_order_logistics.setLayoutManager(virtualLayoutManager);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_order_logistics.setAdapter(delegateAdapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The pull indicator closes at once, before the response to the reload arrives.
                refreshlayout.finishRefresh();
                initData();

            }
        });
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst=true;
                initData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isOnLineError) {
        // Once content has loaded, an error only shows a message and leaves the content in place.
        if (isFirst) {
            stateView.showRetry(isOnLineError);
        }
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showOrderLogisticsInfo(OrderLogisticsInfo result) {
        // The overlay is removed and isFirst is cleared even when result is null.
        stateView.showContent();
        isFirst=false;
        if (result != null) {

            logisticsinfo=result;
            OrderLogisticsInfo.DataBean data = logisticsinfo.getData();

            // With no data block, neither adapter is updated and the previous content stays.
            if (data!=null){
                OrderLogisticsInfo.DataBean.OriginInfoBean origin_info = data.getOrigin_info();
                if (origin_info!=null){
                     // When origin_info is null, the field keeps its previous list, which on the
                     // first load is the initial empty one.
                     trackinfoBeanList = origin_info.getTrackinfo();
                }
                if (logisticsTopAdapte!=null){
                    logisticsTopAdapte.setData(logisticsinfo);
                }
                if (logisticsContentAdapte!=null){
                    logisticsContentAdapte.setData(trackinfoBeanList);
                }
            }
            
        }
    }

    @Override
    public void OnCopyClick(String content) {
        ClipboardManager clipboard =  (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // String concatenation turns a null content into the four-letter text null.
        clipboard.setText(""+content);
        ReminderUtils.showMessage(getResources().getString(R.string.shop_order_copy));
    }
}
