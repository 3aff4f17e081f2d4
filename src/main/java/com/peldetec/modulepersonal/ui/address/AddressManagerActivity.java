/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete, set a default or,
 * when opened in choose mode, pick one and return it to the caller. Each resume checks the network
 * and asks AddressPresenter for the list. The list is delivered to showPersonAddress, which builds
 * a fresh AddressAdapte, and failures go to showError. Row taps come back through the
 * AddressClickListener methods. Delete and set-default replies arrive at showDelAddress and
 * showDefaultAddress, and both refetch the list. The isFirst flag limits the full-page loading and
 * retry states to the time before the first list arrives.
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

public class AddressManagerActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, AddressAdapte.AddressClickListener {
    private static String TAG = "AddressManager";

    private SimpleToolBar toolBar;
    private StateView stateView;
    private LinearLayout llAddress;
    private RecyclerView rvAddContent;
    private TextView tvAddAddress;
    /**
     * True until a list first arrives. While it is true, a load shows the full-page loading state,
     * and an error switches to the retry page as well as showing a message.
     */
    private boolean isFirst;
    private List<AddressListBean.AddressBean> addressList;

    /**
     * Set from the isChose extra. It picks the title, decides whether a row tap returns the
     * address instead of opening it for editing, and is handed to each new adapter.
     */
    private boolean isChose = false;
    /**
     * Read from the address_id extra and passed into each new adapter.
     */
    private String addressId;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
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
            // Without extras, isChose stays false, addressId stays null and no title is set here.
            isChose = bundle.getBoolean("isChose", false);
            addressId = bundle.getString("address_id");
            if (isChose) {
                toolBar.setTitle(getResources().getString(R.string.personal_address_manager_chose));
            } else {
                toolBar.setTitle(getResources().getString(R.string.personal_address_manager_title));
            }
        }
    }

    @Override
    protected void initListener() {
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The add screen is reached by route path with isManager true. The toolbar's right
                // text below opens the same route with the same flag.
                bundle.putBoolean("isManager",true);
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
                bundle.putBoolean("isManager",true);
                ARouterUtil.goActivity("/personal/add_address_activity", bundle);
            }
        });
    }

    @Override
    public void showError(String message, boolean isShowPage) {
        ReminderUtils.showMessage(message);
        // Once a list has arrived, later errors only show the message and leave the current list
        // on screen.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showAddAddress(Object o) {


    }

    @Override
    public void showPersonAddress(AddressListBean addressListBean) {
        // The first-load flag is cleared even when the bean is null; in that case the content view
        // is shown and nothing else changes.
        isFirst = false;
        stateView.showContent();
        if (null == addressListBean) {
            return;
        }
        addressList = addressListBean.getAddress();
        // A missing or empty list posts AddressEvent(true) on the default EventBus, removes the
        // adapter so old rows disappear, and shows the ll_address panel instead.
        if (null == addressList || addressList.size() <= 0) {
            EventBus.getDefault().post(new AddressEvent(true));
            rvAddContent.setAdapter(null);
            llAddress.setVisibility(View.VISIBLE);
            return;
        }
        llAddress.setVisibility(View.GONE);
        // A new adapter is built for each response instead of calling setData, so every refetch
        // after a delete or set-default rebinds all rows from scratch.
        AddressAdapte addressAdapte = new AddressAdapte(this, addressList, addressId, isChose);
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
        // A delete reply reloads the whole list so the removed row goes away. Because isFirst is
        // already false, no loading page appears.
        mPresenter.requestPersonAddress(AppConstants.T);
    }

    @Override
    public void showDefaultAddress(String message) {
        mPresenter.requestPersonAddress(AppConstants.T);
    }

    @Override
    public void onEditListener(int position, String addressId) {
        // Reached from a row's tv_default tap. It asks the presenter to make this id the default,
        // and showDefaultAddress then reloads the list.
        mPresenter.requestDefaultAddress(AppConstants.T, addressId);
    }

    @Override
    public void onDelListener(int position, String addressId) {
        mPresenter.requestdDelAddress(AppConstants.T, addressId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the add or edit
        // screens.
        initNet();
    }

    private void initNet() {
        // When offline, a message is shown and the retry page replaces the list, even after a
        // first load. The retry button calls back into this method.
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
        // The edit button opens AddAddressActivity2 with is_edite true and the bean as a
        // parcelable, in either mode.
        Intent intent = new Intent(AddressManagerActivity.this, AddAddressActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edite", true);
        bundle.putParcelable("address", addressBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onJumListener(int position, String addressId, AddressListBean.AddressBean addressBean) {
        // In manage mode a row tap also opens the edit screen. In choose mode the bean is returned
        // under order_choose_address with RESULT_OK, and the activity finishes.
        if (!isChose) {
            Intent intent = new Intent(AddressManagerActivity.this, AddAddressActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_edite", true);
            bundle.putParcelable("address", addressBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("order_choose_address", addressBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
