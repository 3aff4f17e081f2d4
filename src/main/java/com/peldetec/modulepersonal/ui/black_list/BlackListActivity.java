/*
 * Shows the user's block list as a paged, pull-to-refresh list and lets each entry be unblocked
 * after a confirm dialog. initData asks the presenter for page mPage, and the reply comes back
 * through showBlackList or showError, which keep mPage, mLoadedPage and isFirst in step. Pull to
 * refresh resets to page 1, load-more bumps the page, and a successful unblock reloads from page
 * 1. A page 1 reply replaces the adapter's list, while later pages are appended to it.
 */
package com.peldetec.modulepersonal.ui.black_list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.BlackListBean;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.black_list.mvp.BlackListContract;
import com.peldetec.modulepersonal.ui.black_list.mvp.BlackListPresenter;

public class BlackListActivity extends BaseActivity<BlackListPresenter> implements BlackListContract.View {

    private SimpleToolBar mToolbar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mStateView;
    private BlackListAdapter mAdapter;
    /**
     * Page currently requested. During a load-more it runs one ahead of mLoadedPage, and it is
     * pulled back when that load fails.
     */
    private int mPage = 1;
    /**
     * Last page whose reply has been shown.
     */
    private int mLoadedPage = 1;
    /**
     * True until a reply has been shown; a failed first load then takes the loading view down.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init();
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mStateView = findViewById(R.id.state_view);

        mAdapter = new BlackListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The loading view stays up until the first reply or failure replaces it.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        // Without a network only page 1 shows the retry view. A failed later page leaves the list
        // as it is, with mPage set back to the last shown page.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPresenter.requestBlackList(mPage);
        } else {
            if (mPage == 1)
                mStateView.showRetry(true);
            // For example, with page 2 shown, a load-more sets mPage to 3. Offline, it drops back
            // to 2, so the next attempt asks for page 3 again.
            if (mPage > mLoadedPage)
                mPage = mLoadedPage;
        }
    }

    @Override
    protected void initListener() {
        mToolbar.setLeftClickListener(this::finish);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData();
                // The footer closes after a fixed 1500 ms delay, not when the reply arrives.
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
                refreshLayout.finishRefresh(1500);
            }
        });
        // Tapping an entry's remove control opens the confirm dialog first, and no request is sent
        // until it is confirmed.
        mAdapter.setOnItemChildClickListener(this::showConfirmDialog);
    }

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    /**
     * 移除黑名单
     *
     * @param bean bean
     */
    private void showConfirmDialog(BlackListBean.DateBean bean) {
        int isEn;
        String title;
        String greetings;
        // The language check picks the dialog text and also the isEn flag passed to the dialog,
        // which is 0 for English and 1 otherwise.
        if (GlobalUtils.getLanguageType().contains("en")) {
            isEn = 0;
            title = "Unblock";
            greetings = "This user's posts won't be hidden";
        } else {
            isEn = 1;
            title = "移除黑名单";
            greetings = "移除后，该用户的帖子将不再被隐藏";
        }
        new ConfirmLanguageDialog(BlackListActivity.this
                , title
                , greetings
                , isEn).show(new ConfirmLanguageDialog.onClick() {
            @Override
            public void commit(ConfirmLanguageDialog dialog) {
                dialog.dismiss();
                // The request is keyed by the entry's black-list id, not by its row position.
                mPresenter.requestRemoveBlackList(bean.getBlack_list_id());
            }

            @Override
            public void cancel(ConfirmLanguageDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {
        // For example, if loading page 3 fails after page 2 was shown, mPage returns to 2, so the
        // next load-more asks for page 3 again.
        if (mPage > mLoadedPage)
            mPage = mLoadedPage;
        if (isFirst)
            mStateView.showContent();
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showBlackList(BlackListBean data) {
        // Marks this page as shown and clears isFirst, so later failures no longer change the
        // state view.
        mLoadedPage = mPage;
        isFirst = false;
        if (mPage == 1) {
            // A null or empty first page shows the empty view and passes nothing to the adapter.
            if (data.getData() == null || data.getData().isEmpty()) {
                mStateView.showEmpty();
            } else {
                mStateView.showContent();
                mAdapter.setData(data.getData());
            }
        } else {
            // Later pages are appended, and a null page list is ignored by addData.
            mAdapter.addData(data.getData());
        }
        // Load-more stays on while pages remain. For example, current page 2 of last page 3 keeps
        // it on, while page 3 of 3 turns it off.
        mSmartRefreshLayout.setEnableLoadMore(data.getCurrent_page() < data.getLast_page());
    }

    @Override
    public void showRemoveBlackList() {
        if (GlobalUtils.getLanguageType().contains("en")) {
            // The success text goes through showError, which also pulls mPage back to the last
            // shown page before showing the message.
            showError("Successfully", false);
        } else {
            showError("该用户已移除您的黑名单", false);
        }
        // Reloads from page 1 so the list is fetched again from the start.
        mPage = 1;
        initData();
    }
}
