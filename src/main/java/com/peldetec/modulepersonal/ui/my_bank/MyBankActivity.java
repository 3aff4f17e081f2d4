/*
 * Shows the user's saved cards in a pull-to-refresh list and lets the user delete or edit a card.
 * When opened in selection mode, it returns the tapped card to the caller. A load runs from
 * initData to presenter.requestBankInfo, then to showBankCardInfo or showError. Every reload path
 * (retry, pull, a successful deletion, an add-card RxBus event) calls initData again. isFirst
 * decides whether the full-screen loading and retry states appear. It stays true until the first
 * successful load and is set again by retry, so a later pull-refresh failure shows only a message.
 */
package com.peldetec.modulepersonal.ui.my_bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.libdata.event.SelectedBankDataEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.BankCreditListAdapte;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡列表 展示
 */
public class MyBankActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View
        , BankCreditListAdapte.CardClickListener {
    private SimpleToolBar toolBar;

    private RecyclerView rvBankCard;
    private BankCreditListAdapte bankCardListAdapte;
    /**
     * Holds the card list from the latest response, replaced whole on each load.
     */
    private List<BankBean.CardBean> cardBeanList;
    private SmartRefreshLayout refreshLayout;
    private boolean isFirst;
    private StateView stateView;
    /**
     * Created with the activity on the main thread, so RxBus events posted through it run on the
     * main thread where views can be touched.
     */
    private Handler mHandler = new Handler();
    private Disposable disposable;
    private boolean isAdd; //为 true 时点击卡片返回所选卡

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank2;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        rvBankCard = findViewById(R.id.rv_bank_card);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        // Set before the first initData so the first load shows the full-screen loading state.
        isFirst = true;
        initRecyclerView();

        //读取传入参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            // Defaults to false, so when neither extra is given, tapping a card returns nothing.
            // The lottery sign-up opens this screen with is_lottery 1 to pick its card.
            isAdd = bundle.getBoolean("is_show_add_button", false) || bundle.getInt("is_lottery") == 1;
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBankCard.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Offline, the retry view is shown whatever isFirst holds, and no request is made.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            mPresenter.requestBankInfo(AppConstants.T);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst = true;
                initData();
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                //添加银行卡
                ARouterUtil.goActivity("/personal/addbank_activity");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The subscription is kept so onDestroy can dispose it. Events are reposted to mHandler
        // because they may arrive on any thread. Only the ADD_BANK_CREDIT_CARD type triggers a
        // reload, and types that FormatUtil.isNull rejects are ignored.
        disposable = RxBus.getDefault().toObservable(BankCardEvent.class)
                .subscribe(new Consumer<BankCardEvent>() {
                    @Override
                    public void accept(BankCardEvent bankCardEvent) throws Exception {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = bankCardEvent.getType();
                                if (!FormatUtil.isNull(type)) {
                                    if (type.equals(AppConstants.ADD_BANK_CREDIT_CARD)) {
                                        // Skipping the reload when offline keeps an event from
                                        // replacing the list with the retry view.
                                        if (NetworkUtils.isConnected(MyBankActivity.this)) {
                                            initData();
                                        }
                                    }
                                }
                            }
                        });

                    }
                });
    }

    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
        refreshLayout.finishRefresh();
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showBankCardInfo(BankBean addressBean) {
        // Clearing isFirst makes later pull or event reloads keep the current content on failure.
        isFirst = false;
        stateView.showContent();
        refreshLayout.finishRefresh();
        if (addressBean != null) {
            cardBeanList = addressBean.getCard();
            // The adapter is created and given this listener only once; later loads push the new
            // list into it through setData. Null content leaves the list as it was, with only the
            // loading state hidden.
            if (bankCardListAdapte == null) {
                bankCardListAdapte = new BankCreditListAdapte(this, cardBeanList);
                rvBankCard.setAdapter(bankCardListAdapte);
                bankCardListAdapte.setOnCardListener(this);
            } else {
                bankCardListAdapte.setData(cardBeanList);
                refreshLayout.finishRefresh();
            }
            // The empty view replaces the content shown above. For example, deleting the last card
            // reloads with 0 cards and shows the empty state.
            if (addressBean.getCard() == null || addressBean.getCard().size() == 0) {
                stateView.showEmpty();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the RxBus subscription and dropping queued posts stops initData from running
        // after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 删除成功
     */
    @Override
    public void showBankDelInfo(Object object) {
        // The list is reloaded from the server instead of removing the card locally.
        ReminderUtils.showMessage(getResources().getString(R.string.personal_footprint_choose_del_success));
        initData();
    }

    /**
     * 监听 删除
     */
    @Override
    public void onDelListener(int pos, String cardId) {
        // The card is removed only on the server here; the list changes after showBankDelInfo
        // reloads it.
        mPresenter.requestBankDelInfo(AppConstants.T, cardId);
    }

    /**
     * 监听 选择
     */
    @Override
    public void onSelListener(int pos, BankBean.CardBean bean) {
        // Selection only works when the screen was opened with is_show_add_button set to true
        // or is_lottery 1. Otherwise taps are ignored.
        if (!isAdd) {
            return;
        }
        // These are the fields the caller reads from the activity result.
        String cardId = bean.getCardId();
        String numStr = bean.getNumber();

        String exp_month = bean.getExpMonth();
        String exp_year = bean.getExpYear();
        //返回当前卡数据
        Intent card_intent = new Intent();
        card_intent.putExtra("cardNum", numStr);
        card_intent.putExtra("cardId", cardId);
        // the lottery sign-up reads the card's id as stripe_id
        card_intent.putExtra("stripe_id", cardId);
        card_intent.putExtra("exp_month", exp_month);
        card_intent.putExtra("exp_year", exp_year);
        // The result is set before finish so the caller receives it. The same card is also posted
        // on EventBus for receivers that do not use the activity result.
        setResult(Activity.RESULT_OK, card_intent);

        //发送当前data
        EventBus.getDefault().post(new SelectedBankDataEvent(bean));

        finish();
    }

    /**
     * 监听 编辑
     */
    @Override
    public void onEditeListener(int pos, BankBean.CardBean bean) {
        // Edits go to the same route as the toolbar's add button; here the bundle carries the
        // card's id, number, holder name, expiry and address.
        String cardId = bean.getCardId();
        String numStr = bean.getNumber();
        String exp_month = bean.getExpMonth();
        String exp_year = bean.getExpYear();
        String firstName = bean.getFirstName();
        String lastName = bean.getLastName();
        Bundle bundle = new Bundle();
        bundle.putString("cardNum", numStr);
        bundle.putString("cardId", cardId);
        bundle.putString("first_name", firstName);
        bundle.putString("last_name", lastName);
        bundle.putString("exp_month", exp_month);
        bundle.putString("exp_year", exp_year);
        bundle.putParcelable("address", bean.getAddress());
        bankCardListAdapte.notifyDataSetChanged(); //重置状态
        ARouterUtil.goActivity("/personal/addbank_activity", bundle);
    }

    @Override
    public void showorderPay(PayBean2 payBean2) {

    }
}
