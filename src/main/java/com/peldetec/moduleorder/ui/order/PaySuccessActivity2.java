/*
 * Builds another payment-success layout from a vertical VirtualLayoutManager and one
 * DelegateAdapter. initView sets up the toolbar and then calls initRecyclerView before
 * setDelegateAdapter. That order matters, because setDelegateAdapter adds sub-adapters to the
 * DelegateAdapter created in initRecyclerView. Two sub-adapters are built on one shared, initially
 * empty string list.
 */
package com.peldetec.moduleorder.ui.order;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order.adapter.IndexPaySuccessBottomAdapte;
import com.peldetec.moduleorder.ui.order.adapter.IndexPaySuccessNpAdapte;
import com.peldetec.moduleorder.ui.order.adapter.IndexPaySuccessTopAdapte;

import java.util.ArrayList;

public class PaySuccessActivity2 extends BaseActivity  implements IndexPaySuccessTopAdapte.ItemOnClickLintener {


    private DelegateAdapter delegateAdapter;
    private RecyclerView rvPaySuccess;
    private IndexPaySuccessTopAdapte indexHomeTopAdapter;
    private boolean isChanged;

    private SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success2;
    }

    @Override
    protected void initView() {

        toolBar = findViewById(R.id.toolbar);

        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();


        rvPaySuccess = findViewById(R.id.rv_pay_success);

        initRecyclerView();
        setDelegateAdapter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this,RecyclerView.VERTICAL);
        rvPaySuccess.setLayoutManager(layoutManager);
        // DelegateAdapter gets the same VirtualLayoutManager that is set on the RecyclerView, so
        // both work from one layout manager.
        delegateAdapter = new DelegateAdapter(layoutManager);

        rvPaySuccess.setAdapter(delegateAdapter);
    }

    /**
     * 设置适配器
     */
    private void setDelegateAdapter() {
        // The same list instance is handed to both sub-adapters, and it starts empty.
        ArrayList<String> guessGoodsList = new ArrayList<>();
        IndexPaySuccessNpAdapte paySuccessAdapte = new IndexPaySuccessNpAdapte(this,guessGoodsList);
        // Sub-adapters are stacked in the order they are added: the Np section comes above the
        // bottom section.
        delegateAdapter.addAdapter(paySuccessAdapte);
        IndexPaySuccessBottomAdapte paySuccessBottomAdapte = new IndexPaySuccessBottomAdapte(this, guessGoodsList);
        delegateAdapter.addAdapter(paySuccessBottomAdapte);

    }
    @Override
    public void OnChangeTagClick(boolean isChange) {
        // Stores the tag state reported through the top adapter's click callback.
        this.isChanged = isChange;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String message, boolean toast) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; nothing in this screen issues network requests.
        return null;
    }


}
