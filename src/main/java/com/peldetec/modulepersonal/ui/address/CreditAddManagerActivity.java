/*
 * Lists the saved addresses so the user can pick a billing address, and returns the chosen one to
 * the caller. Each resume checks the network and asks AddressPresenter for the list. The list
 * arrives through showPersonAddress and is shown with a fresh AddCreditAdapte, while failures come
 * through showError. The isFirst flag limits the full-page loading and retry states to the time
 * before the first list arrives. A selection comes back through onSelListener, which ends the
 * screen with the picked address.
 */
package com.peldetec.modulepersonal.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.event.AddressEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.address.mvp.AddressContract;
import com.peldetec.modulepersonal.ui.address.mvp.AddressPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreditAddManagerActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, AddCreditAdapte.AddressClickListener {
    private static String TAG = "AddressManager";

    private SimpleToolBar toolBar;
    private StateView stateView;
    private LinearLayout llAddress;
    private RecyclerView rvAddContent;
    private TextView tvAddAddress;
    /**
     * True until a list first arrives. It decides whether loading and errors take over the whole
     * page.
     */
    private boolean isFirst;
    private List<AddressListBean.AddressBean> addressList;
    /**
     * Read from the address_id extra and handed to each new AddCreditAdapte.
     */
    private String addressId;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_creditmanager;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        stateView = findViewById(R.id.stateView);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        llAddress = findViewById(R.id.ll_address);
        rvAddContent = findViewById(R.id.rv_add_content);
        tvAddAddress = findViewById(R.id.tv_add_address);
        initRecyclerView();
        // Marks the first load, so initNet shows the loading page and showError shows the retry
        // page.
        isFirst = true;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddContent.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The billing title is set only when extras are present. Without them, addressId stays
            // null.
            addressId = bundle.getString("address_id");
            toolBar.setTitle(getResources().getString(R.string.address_billing_address));
        }
    }

    @Override
    protected void initListener() {
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the shared add-address route with isManager false, while the manager
                // screen passes true. The toolbar's right text below does the same.
                bundle.putBoolean("isManager",false);
                ARouterUtil.goActivity("/personal/add_address_activity", bundle);
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initNet();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isManager",false);
                ARouterUtil.goActivity("/personal/add_address_activity", bundle);
            }
        });
    }

    @Override
    public void showError(String message, boolean isShowPage) {
        ReminderUtils.showMessage(message);
        // After the first list has arrived, errors only show a message and keep the current rows
        // visible.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showAddAddress(Object o) {


    }

    @Override
    public void showPersonAddress(AddressListBean addressListBean) {
        // The first-load flag is cleared even for a null bean, which only shows the content view.
        isFirst = false;
        stateView.showContent();
        if (null == addressListBean) {
            return;
        }
        addressList = addressListBean.getAddress();
        // A missing or empty list posts AddressEvent(true) on the default EventBus, removes the
        // adapter and shows the ll_address panel in place of rows.
        if (null == addressList || addressList.size() <= 0) {
            EventBus.getDefault().post(new AddressEvent(true));
            rvAddContent.setAdapter(null);
            llAddress.setVisibility(View.VISIBLE);
            return;
        }
        llAddress.setVisibility(View.GONE);
        // Each response gets a new adapter, so every reload rebinds all rows from scratch.
        AddCreditAdapte addressAdapte = new AddCreditAdapte(this, addressList, addressId);
        rvAddContent.setAdapter(addressAdapte);
        addressAdapte.setOnAddessListener(this);
    }

    @Override
    public void showAddressCountryRegionList(AddressCountryRegionInfo addressCountryRegionInfo) {

    }

    @Override
    public void showAddressCountryCountyList(AddressCountryCountryInfo addressCountryCountryInfo) {

    }

    @Override
    public void showAddressCountryPlacenameList(AddressCountryPlaceInfo addressCountryPlaceInfo) {

    }

    @Override
    public void showAddressCountryPostalcodeDetail(AddressCountryPostalcodeInfo addressCountryPostalcodeInfo) {

    }

    @Override
    public void showDelAddress(String message) {
        // A delete or set-default reply reloads the full list from the presenter.
        mPresenter.requestPersonAddress(AppConstants.T);
    }

    @Override
    public void showDefaultAddress(String message) {
        mPresenter.requestPersonAddress(AppConstants.T);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added on the add-address screen.
        initNet();
    }

    private void initNet() {
        // When offline, a message is shown and the retry page replaces the list even after a first
        // load, and retry calls back here.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            mPresenter.requestPersonAddress(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    public void onSelListener(int position, String addressId, AddressListBean.AddressBean addressBean) {
        // Returns the selected bean under order_choose_address with RESULT_OK and finishes, so the
        // caller reads it in its activity result.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_choose_address", addressBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


}
