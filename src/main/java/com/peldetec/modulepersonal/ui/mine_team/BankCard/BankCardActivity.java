/*
 * Shows the user's debit cards in a pull-to-refresh list. From it the user can delete a card, open
 * the add-card screen, or pick a card to return to the caller. initData sends the list request,
 * and showBankcardInfo or showError ends it. isFirst decides whether the full-screen loading and
 * retry states are used: only on the first load and after a retry tap, while pull-to-refresh and
 * later reloads keep the list on screen. An RxBus subscription reloads the list after
 * AddDrawCardActivity posts its add event, and onDestroy releases that subscription and any queued
 * handler work.
 */
package com.peldetec.modulepersonal.ui.mine_team.BankCard;

import android.content.Intent;
import android.os.Handler;

import androidx.collection.ArrayMap;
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
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.databean.BankCardInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.BankCardListAdapte;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class BankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View, BankCardListAdapte.CardClickListener {

    private StateView stateView;
    private BankCardListAdapte bankCardListAdapte;
    private RecyclerView rvBankCard;
    private SimpleToolBar toolBar;
    private Disposable disposable;
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();

    private List<BankCardInfo.CardBean> cardBeanList;

    private SmartRefreshLayout refreshLayout;
    /**
     * True until the first successful list reply; while it is true, loading and errors use the
     * full-screen state view instead of the refresh header alone.
     */
    private boolean isFirst;

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
        rvBankCard = findViewById(R.id.rv_bank_card);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateView = findViewById(R.id.stateView);
        isFirst = true;
        initRecyclerView();
        toolBar.setTitle(getResources().getString(R.string.personal_bank_card));

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBankCard.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // When offline, no request is made; a toast and the retry state view appear instead.
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUtils.showShort(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        } else {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            // Asks only for debit cards, the same type that AddDrawCardActivity submits.
            map.put("type", AppConstants.CARD_TYPE_DEBIT);
            mPresenter.requestBankcardInfo(map);
        }
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resetting isFirst makes this retry show the loading view and, if it fails, the
                // retry view again.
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
                ARouterUtil.goActivity("/team/addcard_activity");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isFirst is left unchanged, so a pull after the first success only uses the
                // refresh header.
                initData();
            }
        });

        // reload the list after a card has been added
        disposable = RxBus.getDefault().toObservable(BankCardEvent.class).subscribe(new Consumer<BankCardEvent>() {
            @Override
            public void accept(final BankCardEvent event) throws Exception {
                // Posting through mHandler runs the reload on the main thread, whichever thread
                // the bus delivers the event on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String type = event.getType();
                        // Only ADD_BANK_CARD events trigger a reload, and only while connected; a
                        // null or empty type is ignored.
                        if (!FormatUtil.isNull(type) && type.equals(AppConstants.ADD_BANK_CARD)) {
                            if (NetworkUtils.isConnected(BankCardActivity.this))
                                initData();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNet) {
        ReminderUtils.showMessage(msg);
        refreshLayout.finishRefresh();
        // After the first success, an error keeps the current list visible and only shows the
        // message.
        if (isFirst) {
            stateView.showRetry(false);
        }
    }


    @Override
    public void showBankcardInfo(BankCardInfo response) {
        // Content is shown before the null check, so a null reply leaves the old list, or a blank
        // screen on the first load, with no empty-state view.
        isFirst = false;
        stateView.showContent();
        refreshLayout.finishRefresh();
        if (null == response)
            return;
        cardBeanList = response.getCard();
        // The adapter is created on the first reply and reused after that, with setData replacing
        // its list.
        if (bankCardListAdapte == null) {
            bankCardListAdapte = new BankCardListAdapte(this, cardBeanList);
            rvBankCard.setAdapter(bankCardListAdapte);
            bankCardListAdapte.setOnCardListener(this);
        } else {
            bankCardListAdapte.setData(cardBeanList);
            refreshLayout.finishRefresh();
        }
        // A missing or empty card list switches the state view to empty after the adapter has been
        // given the data.
        if (response.getCard() == null || response.getCard().size() == 0) {
            stateView.showEmpty();
        }
    }

    @Override
    public void showBankDelInfo(Object response) {
        // After a delete, the whole list is fetched again instead of removing the row locally;
        // isFirst is already false at that point, so the list stays visible during the reload.
        ReminderUtils.showMessage(R.string.personal_footprint_choose_del_success);
        initData();
    }

    @Override
    public void showBankDefInfo(Object response) {

    }

    @Override
    public void showAddBankInfo(Object response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling back into a destroyed activity, and clearing the
        // handler drops reloads that were posted but have not yet run.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDelListener(int position, int id) {
        // The position is not used; the card id alone identifies the card to delete.
        mPresenter.requestBankDelInfo(AppConstants.T, id);
    }

    @Override
    public void onSelListener(int id, String cardNum) {
        // Returns the chosen card's number and id to the activity that started this one for a
        // result, then closes.
        Intent intent = new Intent();
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("cardId", id);
        setResult(RESULT_OK, intent);
        finish();
    }

}
