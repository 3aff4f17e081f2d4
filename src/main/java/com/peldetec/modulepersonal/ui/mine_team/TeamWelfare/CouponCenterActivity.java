/*
 * Shows the coupon center as one vertical list: a top picture section followed by the coupon
 * entries. The user can take coupons, open a coupon's shop or share the page from here. initView
 * binds the views and builds the list, and initData asks the presenter for the coupon center. The
 * presenter answers through showCouponCenter, which pushes the coupon list and top picture into
 * the two section adapters. Taking a coupon goes through requestRecivedCoupon, and its answer in
 * showRecivedCoupon reloads the whole center.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare;

import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.databean.CouponCenterInfo;
import com.peldetec.libdata.databean.CouponNumInfo;
import com.peldetec.libdata.mybean.CouponTypeInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter.CouponContentAdapte;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter.CouponTopAdapte;

import java.util.List;
import java.util.Map;

/**
 * 优惠券领取中心
 */

public class CouponCenterActivity extends BaseActivity<TeamWelfarePresenter> implements TeamWelfareContract.View, CouponContentAdapte.OnCouponClickLintener {

    private SimpleToolBar toolBar;
    private DelegateAdapter delegateAdapter;
    private CouponTopAdapte couponTopAdapte;
    private CouponContentAdapte couponContentAdapte;
    private RecyclerView rv_customer_coupon;
    private SmartRefreshLayout refreshLayout;
    private List<CouponCenterInfo.CouponBean> couponBeanList;
    private String languageType;
    private  String  top_pic;
    private String userName;
    private AutoFixImageView iv_head;
    private ShareDialog mShareDialog;
    /**
     * The share button returns at once while this is null, so sharing only works after it holds a
     * share config.
     */
    private CouponTypeInfo.ShareBean shareInfo;


    @Override
    protected TeamWelfarePresenter createPresenter() {
        return new TeamWelfarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void initView() {
        toolBar =  findViewById(R.id.toolbar);
        refreshLayout =  findViewById(R.id.refreshLayout);
        rv_customer_coupon =  findViewById(R.id.rv_customer_coupon);
        ImmersionBar.with(this)
                .titleBar(toolBar)                  //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .init();
        // Read once here and kept for the coupon adapter and for the lang parameter of the share
        // link.
        languageType = GlobalUtils.getLanguageType();
        // Defaults to an empty string, which then goes into the share link's name parameter.
        userName = GlobalUtils.get("userName", "");

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // DelegateAdapter shows its sub-adapters in the order they are added, so the top picture
        // section sits above the coupons.
        VirtualLayoutManager manager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rv_customer_coupon.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager);
        rv_customer_coupon.setAdapter(delegateAdapter);
        // top_pic and couponBeanList are still null here; showCouponCenter later hands the real
        // values to both adapters through setData.
        couponTopAdapte = new CouponTopAdapte(this, top_pic);
        delegateAdapter.addAdapter(couponTopAdapte);
        couponContentAdapte = new CouponContentAdapte(this, couponBeanList, languageType);
        delegateAdapter.addAdapter(couponContentAdapte);
        couponContentAdapte.setOncouponClickListener(this);
        // Only pull-to-refresh is used, because the request sends no page parameter.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Without a connection no request is sent and only the no_net message appears, so the list
        // keeps what it already shows.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            mPresenter.requestCouponcenter(map);

        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed before the reload starts, so it does not wait
                // for showCouponCenter.
                refreshLayout.finishRefresh();
                initData();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Sharing needs a share config and a login token; without a token the login screen
                // opens instead.
                if (shareInfo == null)
                    return;
                String token = GlobalUtils.getToken();
                String userId = GlobalUtils.get("userId", "");
                if (FormatUtil.isNull(token)) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                String desc = shareInfo.getShare_desc();
                String imgUrl = shareInfo.getShare_image();
                String share_title = shareInfo.getShare_title();
                String url = shareInfo.getShare_url();
                String share_logo = shareInfo.getShare_logo();
                String share_big_image = shareInfo.getShare_big_image();
                ShareGoodsBean shareGoods = new ShareGoodsBean();
                shareGoods.setShare_desc(desc);
                shareGoods.setShare_title(share_title);
                shareGoods.setShare_big_image(share_big_image);
                shareGoods.setShare_image(imgUrl);
                shareGoods.setShare_logo(share_logo);
                // The user id goes in twice, as customer_id and pid, and the name is URL-encoded.
                // For example, url /coupon with userId 42 becomes
                // /coupon?customer_id=42&name=…&lang=…&pid=42. If url already holds a '?', the
                // same pairs follow an '&'. An empty url leaves the share bean without a URL.
                if (!FormatUtil.isNull(url)) {
                    if (url.contains("?")) {
                        shareGoods.setUrl(url + "&customer_id=" + userId + "&name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId);
                    } else {
                        shareGoods.setUrl(url + "?customer_id=" + userId + "&name=" + Uri.encode(userName) + "&lang=" + languageType + "&pid=" + userId);
                    }
                }
                ShareUtil.share(CouponCenterActivity.this, 3, shareGoods);
            }
        });
    }


    @Override
    public void showError(String errMsg, boolean isError) {
        ReminderUtils.showMessage(errMsg);
    }

    /**
     * Left empty because this screen does not use country area results from the shared view
     * contract.
     */
    @Override
    public void showCountryArea(CouponTypeInfo couponcenterInfo) {

    }

    @Override
    public void showCouponCenter(CouponCenterInfo couponcenterInfo) {
        // A null answer leaves the list unchanged. The adapters exist once initView has run, and
        // each one receives its new data there.
        if (couponcenterInfo != null) {

            couponBeanList = couponcenterInfo.getCoupon();
            top_pic = couponcenterInfo.getTop_pic();
            if (couponContentAdapte != null) {
                couponContentAdapte.setData(couponBeanList);
            }
            if (couponTopAdapte != null) {
                couponTopAdapte.setData(top_pic);
            }

        }
    }


    @Override
    public void showCouponNumInfo(CouponNumInfo couponcenterInfo) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo info) {

    }

    /**
     * The answer body is ignored; after a coupon is taken, the whole center is reloaded so the
     * coupon shows its new state.
     */
    @Override
    public void showRecivedCoupon(Object couponcenterInfo) {
        initData();
    }

    @Override
    public void OnCouponClick(String couponId, int type, String shopId, String classifyName) {
        // Type 1 takes the coupon by its id. Any other type opens the merchant store with the
        // clicked coupon's shop id and classify name.
        if (type == 1) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("coupon_ids", couponId);
            mPresenter.requestRecivedCoupon(map);
        } else {
            //跳转到店铺
            Bundle bundle = new Bundle();
            bundle.putString("classify_name", classifyName);
            bundle.putString("shop_id", shopId);
            ARouterUtil.goActivity("/goods/merchant_store", bundle);
        }

    }
}
