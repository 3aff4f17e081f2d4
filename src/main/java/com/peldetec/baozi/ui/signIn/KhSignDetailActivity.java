/*
 * Shows the user's point balance and a paged list of point records under a collapsing app bar
 * whose toolbar fades to white as it collapses. One RecyclerView stacks three adapters: a header,
 * the record list and a description footer. initData and the refresh and load-more listeners call
 * requestSignDetailData, and results return through showPlatformCurrencyInfo or showError. The
 * isLoadMore and pageIndex fields, shared between requests and callbacks, decide whether a
 * response replaces the list or is appended to it. showType tracks whether the footer has been
 * switched to its end-of-list form. Apart from showError and showPlatformCurrencyInfo, the
 * SignContract.View callbacks are empty here.
 */
package com.peldetec.baozi.ui.signIn;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.signIn.adapter.SignDesAdapte;
import com.peldetec.baozi.ui.signIn.adapter.SignDetailAdapte;
import com.peldetec.baozi.ui.signIn.mvp.SignContract;
import com.peldetec.baozi.ui.signIn.mvp.SignPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;
import com.peldetec.libdata.bean.home.SignCouponList;
import com.peldetec.libdata.bean.home.SignCusInfo;
import com.peldetec.libdata.bean.home.SignDayInfo;
import com.peldetec.libdata.bean.home.SignInfo;
import com.peldetec.libdata.bean.home.SignKhCoinInfo;

import java.util.List;
import java.util.Map;

//积分详情
public class KhSignDetailActivity extends BaseActivity<SignPresenter> implements SignContract.View {
    private RecyclerView rv_sign_recording;
    private DelegateAdapter delegateAdapter;
    private SignDetailTopAdapte signDetailTopAdapte;
    private SignDetailAdapte signDetailAdapte;
    private SmartRefreshLayout refreshLayout;
    /**
     * True while a load-more request is pending; showError and showPlatformCurrencyInfo use it to
     * pick between the refresh and load-more paths.
     */
    private boolean isLoadMore;
    /**
     * Raised before each load-more request and lowered again by showError, so after a failure it
     * points back at the last page that loaded.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private List<KhSignDetailInfo.PlatformCurrencyDetailBean> platformList;
    private StateView stateView;
    /**
     * True until the first response; while true, errors replace the screen with the retry state. A
     * retry click sets it again.
     */
    private boolean isFirst;
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private TextView tv_cus_money;
    private TextView tv_sign_rule;
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView ivBack;
    /**
     * Starts at 0 and is passed to the footer adapter on creation; setDatas sets it to 1 when the
     * first page is short.
     */
    private int showType = 0;
    private SignDesAdapte signDesAdapte;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kh_sign_detail2;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        appbar = findViewById(R.id.appbar);
        ImmersionBar.with(KhSignDetailActivity.this).titleBar(toolbar).statusBarDarkFont(true).barColorTransform(R.color.colorPrimaryDark).init();
        rv_sign_recording = findViewById(R.id.rv_sign_recording);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        tv_cus_money = findViewById(R.id.tv_cus_money);
        tv_sign_rule = findViewById(R.id.tv_sign_rule);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        isFirst = true;
        initRecyclerView();
        // Needs appbar, toolbar, ivBack, tv_title and tv_sign_rule, which are found above.
        setAvatorChange();
        setDelegateAdapter();
    }

    private void setDelegateAdapter() {
        // The header starts in its "has records" form; showPlatformCurrencyInfo switches it with
        // setData(false) when no records come back.
        signDetailTopAdapte = new SignDetailTopAdapte(KhSignDetailActivity.this, true);
        delegateAdapter.addAdapter(signDetailTopAdapte);

        // platformList is still null here; setDatas fills the adapter once data arrives.
        signDetailAdapte = new SignDetailAdapte(KhSignDetailActivity.this, platformList);
        delegateAdapter.addAdapter(signDetailAdapte);

        // Added last so the description footer sits below the records.
        signDesAdapte = new SignDesAdapte(KhSignDetailActivity.this, showType, getResources().getString(R.string.sign_kh_point_line));
        delegateAdapter.addAdapter(signDesAdapte);
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(KhSignDetailActivity.this, 1);
        rv_sign_recording.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rv_sign_recording.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(KhSignDetailActivity.this)) {
            if (isFirst)
                stateView.showLoading();
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("page", pageIndex + "");
            map.put("limit", pageSize + "");
            mPresenter.requestSignDetailData(map);

            isLoadMore = false;

        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; showError undoes this. For example, at
                // page 1 this asks for page 2, and on failure pageIndex returns to 1.
                pageIndex++;
                isLoadMore = true;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                mPresenter.requestSignDetailData(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and replaces the list.
                pageIndex = 1;
                isLoadMore = false;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("page", pageIndex + "");
                map.put("limit", pageSize + "");
                mPresenter.requestSignDetailData(map);
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Setting isFirst makes initData show the full-screen loading state again.
                isFirst = true;
                initData();
            }
        });


        tv_sign_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the sign-in screen through its ARouter path.
                ARouterUtil.goActivity("/base/signin_activity");
            }
        });

        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void showError(String e, boolean isNet) {
        ReminderUtils.showMessage(e);
        if (isLoadMore) {
            // Undoes the advance from onLoadMore, so the next load-more asks for the same page
            // again.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        // The retry state replaces the screen only while no response has arrived.
        if (isFirst)
            stateView.showRetry(false);
    }

    @Override
    public void showsignData(SignInfo signInfo) {
    }


    @Override
    public void showSignCouponList(SignCouponList signCouponList) {

    }


    @Override
    public void showAddShareNumInfo(Object data) {

    }

    @Override
    public void showCusSignInfo(SignCusInfo data) {

    }

    @Override
    public void showcustomerSign(SignDayInfo signInfo) {

    }

    @Override
    public void showSignexchangeCoupon(Object info) {

    }

    /**
     * percent is |offset| divided by the total scroll range, going from 0 when expanded to 1 when
     * collapsed. At 0.7 or more the title, the rule text and the back icon switch to their dark
     * variants, otherwise to white. The toolbar's white background gets alpha in proportion, for
     * example 0.5 gives alpha 127. A scroll range of 0 gives NaN, which selects the white text and
     * a transparent toolbar.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                float percent = Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (percent >= 0.7) {
                    ivBack.setBackgroundResource(R.drawable.icon_back_black_left);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                    tv_sign_rule.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_sign_rule.setTextColor(Color.parseColor("#FFFFFF"));
                    ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
                }
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only the alpha, truncating the result; for Color.WHITE and
     * 0.7 the alpha is (int)(255*0.7) = 178.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    @Override
    public void showPlatformCurrencyInfo(KhSignDetailInfo data) {
        // Any response, even a null one, clears isFirst, so later errors only show a message.
        isFirst = false;
        if (data != null) {
            stateView.showContent();
            if (!isLoadMore) {
                // In replace mode the field takes the first page, and the balance text comes from
                // platform_currency.
                platformList = data.getPlatform_currency_detail();
                String currency = data.getPlatform_currency();
                tv_cus_money.setText(currency);
                // No records: the header switches to its empty form and the empty state appears
                // with its own image and text.
                if (platformList == null || platformList.size() == 0) {
                    if (signDetailTopAdapte != null)
                        signDetailTopAdapte.setData(false);
                    stateView.showEmpty(R.drawable.ic_no_disgoods, getResources().getString(R.string.personal_merchant_sign_des));
                } else {
                    if (signDetailTopAdapte != null)
                        signDetailTopAdapte.setData(true);
                    // setDatas reads this.platformList, which was just assigned above, to size the
                    // first page.
                    setDatas(platformList);
                }
                refreshLayout.finishRefresh();

            } else {
                setDatas(data.getPlatform_currency_detail());
                refreshLayout.finishLoadMore();
            }
        } else if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            // A null response in replace mode is handled like an empty list.
            if (signDetailTopAdapte != null)
                signDetailTopAdapte.setData(false);

            stateView.showEmpty(R.drawable.ic_no_disgoods, getResources().getString(R.string.personal_merchant_sign_des));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showAddedReward(Object info) {

    }

    @Override
    public void showPlatformExchangeInfo(KhExchangeGoodsInfo data) {

    }

    @Override
    public void showPlatformCusExchange(SignKhCoinInfo data) {

    }

    @Override
    public void showCustomerExchangeDetail(KhGoodsRecordInfo data) {

    }


    /**
     * The parameter shadows the field. Replace mode hands the list to the detail adapter, creating
     * it if absent, and turns load-more back on. Append mode adds a non-empty page to
     * this.platformList and re-sends the merged list. An empty appended page turns load-more off
     * and moves the footer to its end form.
     */
    private void setDatas(List<KhSignDetailInfo.PlatformCurrencyDetailBean> platformList) {
        if (!isLoadMore) {
            // A first page with fewer than 10 records switches the footer to showType 1 at once;
            // for example, 6 records on page 1 do this.
            if (this.platformList.size() < 10 && pageIndex == 1) {
                if (signDesAdapte != null) {
                    showType = 1;
                    signDesAdapte.setData(showType);
                }
            }

            // Re-enables load-more, which an earlier empty page may have turned off.
            refreshLayout.setEnableLoadMore(true);
            if (signDetailAdapte == null) {
                signDetailAdapte = new SignDetailAdapte(KhSignDetailActivity.this, platformList);
                delegateAdapter.addAdapter(signDetailAdapte);
            } else {
                signDetailAdapte.setData(platformList);
            }
        } else {
            if (platformList != null && platformList.size() > 0) {
                if (this.platformList != null)
                    this.platformList.addAll(platformList);
                signDetailAdapte.setData(this.platformList);
            } else {
                // No more records: load-more is disabled, and the footer is set to 1 only if the
                // short-first-page rule has not already done so.
                refreshLayout.setEnableLoadMore(false);
                if (signDesAdapte != null) {
                    if (showType == 0) {
                        signDesAdapte.setData(1);
                    }
                }
            }
        }
    }

}
