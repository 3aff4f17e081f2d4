/*
 * Fragment for one balance category, chosen by the int passed to getFragment. That value picks the
 * header icon and is sent as "type" in the record request. Each load sends two requests through
 * BalancePresenter. One fetches the user's balance summary, which showCustomerAssets turns into
 * amount and hint texts by type and language. The other fetches a page of records, which
 * showAssetsDetail uses to replace the list. pageIndex is never changed in this class, so only
 * page 1 is requested; the "look more" row opens the detail activity for the full paged list.
 */
package com.peldetec.modulepersonal.ui.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.AssetsDetailInfo;
import com.peldetec.libdata.bean.home.AssetsUserInfo;
import com.peldetec.libdata.bean.home.NewsInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.balance.mvp.BalanceContract;
import com.peldetec.modulepersonal.ui.balance.mvp.BalancePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BalanceFragment extends BaseFragment<BalancePresenter> implements BalanceContract.View {

    private RecyclerView rvNews;
    private BalanceAdapter balanceAdapter;
    private List<NewsInfo.NewsListBean> news_list;
    private RelativeLayout rl_look_more;
    /**
     * Bundle key under which getFragment stores the type and initData reads it back.
     */
    private static final String STATE = "balanceState";
    private SmartRefreshLayout slRefresh;
    private ImageView ivBalance;
    private List<AssetsDetailInfo.BalanceListBean> balance_list;
    private TextView tv_balance_money, tv_money_limmit, tv_balance_hint;
    /**
     * 2 shows total balance with a pending hint, 3 shows the withdrawable balance, and any other
     * value shows the frozen balance with a review text.
     */
    private int balanceType;
    private boolean isFirst;
    private StateView stateView;
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Read once in initView. A language change is only picked up when the view is built again.
     */
    private String languageType;

    /**
     * Create the fragment through this factory. initData reads its type from the arguments set
     * here, and without them getArguments returns null.
     */
    public static BalanceFragment getFragment(int type) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void initView(View view) {
        rvNews = view.findViewById(R.id.rv_balance);
        stateView = view.findViewById(R.id.stateview);
        slRefresh = view.findViewById(R.id.refreshLayout);
        ivBalance = view.findViewById(R.id.iv_balance);
        tv_money_limmit = view.findViewById(R.id.tv_money_limmit);
        tv_balance_money = view.findViewById(R.id.tv_balance_money);
        tv_balance_hint = view.findViewById(R.id.tv_balance_hint);
        rl_look_more = view.findViewById(R.id.rl_look_more);
        isFirst = true;
        // Stored for showCustomerAssets, which picks the Chinese or English texts from it.
        languageType = GlobalUtils.getLanguageType();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        balanceType = bundle.getInt(STATE);
        // 1 and 2 each have their own icon; every other value, including 3, gets the wait icon.
        if(balanceType == 1) {
            ivBalance.setBackgroundResource(R.drawable.icon_balance_success);
        }else if(balanceType == 2) {
            ivBalance.setBackgroundResource(R.drawable.icon_balance_arrival);
        }else {
            ivBalance.setBackgroundResource(R.drawable.icon_balance_wait);
        }
        // initData is also run on retry, so the icon is set again before reloading.
        loadData();
    }

    private void loadData() {
        if(NetworkUtils.isConnected(getActivity())) {
            if(isFirst) {
                stateView.showLoading();
            }
            // The summary and record requests are sent separately. Their responses arrive
            // independently, in no fixed order, to showCustomerAssets and showAssetsDetail.
            Map<String, String> assetsparams = new ArrayMap<>();
            assetsparams.put("t", "2");
            mPresenter.requestAssetsUserData(assetsparams);

            Map<String, String> params = new ArrayMap<>();
            // The record request uses AppConstants.T for "t", while the summary request above
            // sends the literal "2".
            params.put("t", AppConstants.T);
            params.put("page", pageIndex + "");
            params.put("limit", pageSize + "");
            params.put("type", balanceType + "");
            mPresenter.requestAssetsDetailData(params);
        }else {
            // Unlike showError, the offline case shows the retry view even after content has
            // loaded.
            stateView.showRetry(false);
        }
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        rl_look_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the paged detail screen by its router path.
                ARouterUtil.goActivity("/personal/balance_detail_activity");
            }
        });

        slRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // The gesture is closed right after the requests are sent, before either response
                // arrives.
                slRefresh.finishRefresh();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean fail) {
        ReminderUtils.showMessage(errorMsg);
        // Only before the first summary arrives does a failure switch to the retry view; after
        // that only the message appears.
        if(isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showCustomerAssets(AssetsUserInfo info) {
        // Content is shown and isFirst cleared as soon as the summary responds, whether or not
        // info is null.
        stateView.showContent();
        isFirst = false;
        if(info != null) {
            AssetsUserInfo.BalanceInfoBean balanceBean = info.getBalance_info();
            // getBalance_info() is read without a null check, so the summary is expected to always
            // include it.
            double freeze_balance = balanceBean.getFreeze_balance();
            double total_balance = balanceBean.getTotal_balance();
            double balance = balanceBean.getBalance();
            String withdrawal_lower_limit = balanceBean.getWithdrawal_lower_limit();
            if(balanceType == 2) {
                // With no language set, the Chinese texts are used and freeze_balance is
                // concatenated as a raw double. For example, 3.5 prints as "3.5" instead of going
                // through keep2money.
                if(FormatUtil.isNull(languageType)) {
                    tv_balance_hint.setText("还有$" + freeze_balance +"未入账");
                    tv_money_limmit.setText("（满$" + withdrawal_lower_limit +"可提现）");
                }else {
                    // Only an exact "zh" selects Chinese; every other language code gets the
                    // English texts.
                    if(TextUtils.equals("zh", languageType)) {
                        tv_balance_hint.setText("还有$" + NumberUtils.keep2money(freeze_balance) +"未入账");
                        tv_money_limmit.setText("（满$" + withdrawal_lower_limit +"可提现）");
                    }else {
                        tv_balance_hint.setText("$" + NumberUtils.keep2money(freeze_balance) +" Pending");
                        tv_money_limmit.setText("Withdrawal over $" + withdrawal_lower_limit);
                    }
                }
                // For type 2 the large figure is total_balance, while the hint carries the frozen
                // part.
                tv_balance_money.setText("" + NumberUtils.keep2money(total_balance));
            }else if(balanceType == 3) {
                //可提现余额
                if(FormatUtil.isNull(languageType)) {
                    tv_balance_hint.setText("（满$" + withdrawal_lower_limit +"可提现）");
                }else {
                    if(TextUtils.equals("zh", languageType)) {
                        tv_balance_hint.setText("（满$" + withdrawal_lower_limit +"可提现）");
                    }else {
                        tv_balance_hint.setText("Withdrawal over $" + withdrawal_lower_limit);
                    }
                }
                // The withdrawable balance is formatted with keep2money.
                tv_balance_money.setText("" + NumberUtils.keep2money(balance));
                // Blanked because for type 3 the withdrawal limit is already in the hint text.
                tv_money_limmit.setText("");
            }else {
                // 待入账余额
                tv_balance_money.setText("" + NumberUtils.keep2money(freeze_balance));
                // Any other type shows the frozen amount with a fixed review message and no
                // withdrawal limit.
                tv_balance_hint.setText(getResources().getString(R.string.personal_KHcash_review));
                tv_money_limmit.setText("");
            }

        }
    }

    @Override
    public void showAssetsDetail(AssetsDetailInfo info) {
        if(info != null) {
            balance_list = info.getBalance_list();
                // A null or empty page clears the rows the adapter already shows; no empty state
                // is set here.
                if(balance_list != null && balance_list.size() > 0) {
                    // The first non-empty page creates the adapter; after that, setData swaps in
                    // each new list. showAssetsDetail never touches stateView or isFirst.
                    if (balanceAdapter == null) {
                        balanceAdapter = new BalanceAdapter(getActivity(), balance_list);
                        rvNews.setAdapter(balanceAdapter);
                    } else {
                        balanceAdapter.setData(balance_list);
                        }
                    } else if (balanceAdapter != null) {
                        balanceAdapter.setData(new ArrayList<AssetsDetailInfo.BalanceListBean>());
                    }
                }
    }
}
