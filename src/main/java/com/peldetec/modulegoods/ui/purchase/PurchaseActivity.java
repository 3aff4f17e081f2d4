/*
 * Shows free-purchase activities as a horizontal tab list over a pager that holds one content
 * fragment per activity. initData asks the presenter for the activity list, and
 * showFreeShoppinglist fills the tab adapter and builds the pager, while showError handles failed
 * requests. OnImgClick keeps the pager and the tab highlight on the same position. An EventBus
 * subscription either rebuilds every fragment and reloads, or updates one entry's button style and
 * requests that activity's code list. The global "isOnshare" flag is set when the screen opens and
 * cleared on both toolbar exits and in onDestroy.
 */
package com.peldetec.modulegoods.ui.purchase;

import android.util.DisplayMetrics;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.PurchaseCodeData;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.libdata.bean.goods.PurchaseCodeShareData;
import com.peldetec.libdata.bean.goods.PurchaseGoodDetailInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.event.PurchaseEvent;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.purchase.adapter.PurchaseListAdapter;
import com.peldetec.modulegoods.ui.purchase.adapter.PurchasePagerAdapter;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchaseContract;
import com.peldetec.modulegoods.ui.purchase.mvp.PurchasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View, PurchaseListAdapter.OnTagClickLintener {

    private SimpleToolBar toolBar;
    private RecyclerView rv_goods_list;
    private NoScrollViewPager vp_pager;
    private StateView stateView;
    private String languageType;
    /**
     * The adapter is built over this initially empty list; showFreeShoppinglist later swaps in the
     * loaded list, and onGoodsEvent indexes into whichever list is current.
     */
    private List<PurchaseGoodTypeInfo> goodTypeInfoList = new ArrayList<>();
    private List<PurchaseCodeInfo> goodCodeList = new ArrayList<>();
    private PurchaseListAdapter purchaseListAdapter;
    /**
     * Filled from the first entry of each loaded list, together with jump_value, activity_id and
     * action_id.
     */
    private String moudle_image;
    private int activity_id;
    private JumpValueBean jump_value;
    private int action_id;
    /**
     * True until the first list arrives; while it is true, loading and retry views cover the
     * screen, and after that errors only show a message.
     */
    private boolean isfirst;

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initView() {
        toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        rv_goods_list = (RecyclerView) findViewById(R.id.rv_goods_list);
        vp_pager = (NoScrollViewPager) findViewById(R.id.vp_pager);
        stateView = (StateView) findViewById(R.id.stateView);
        // Registered here and unregistered in onDestroy, so events reach onGoodsEvent only while
        // the activity exists.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        isfirst = true;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The flag stays true while this screen is open; both toolbar buttons set it to false
        // before leaving, and onDestroy clears it however the screen is closed.
        GlobalUtils.put("isOnshare", true);
        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goods_list.setLayoutManager(linearlayoutManager);
        // Starts with the empty list and position 0; real entries arrive through setData once the
        // presenter answers.
        purchaseListAdapter = new PurchaseListAdapter(this, goodTypeInfoList, 0);
        rv_goods_list.setAdapter(purchaseListAdapter);
        purchaseListAdapter.setOnTopClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a connection no request is made: the retry view and a no-network message appear
        // instead.
        if (NetWorkUtils.isNetConnected(this)) {
            // Only the first load shows the loading view; a reload from onGoodsEvent runs after
            // isfirst is cleared, so the current content stays visible.
            if (isfirst) {
                stateView.showLoading();
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            mPresenter.requestFreeShoppinglistData(params);

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The flag is cleared before leaving, so it is already false when the previous
                // screen resumes.
                GlobalUtils.put("isOnshare", false);
                PurchaseActivity.this.onBackPressed();
            }
        });

        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                GlobalUtils.put("isOnshare", false);
                ARouterUtil.goActivity("/goods/purchase_past_activity");


            }
        });

    }

    @Override
    public void showFreeShoppinglist(List<PurchaseGoodTypeInfo> data) {
        // Cleared first so that any later showError keeps the content and only shows a message.
        isfirst = false;
        stateView.showContent();
        if (data != null && data.size() > 0) {
            goodTypeInfoList = data;
            if (purchaseListAdapter != null) {
                purchaseListAdapter.setData(data);
                // Tab selection is reset to 0 to match the pager, which is also moved to item 0
                // below.
                purchaseListAdapter.setPositon(0);
            }
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PurchaseGoodTypeInfo purchaseGoodTypeInfo = data.get(i);
                int activity_id = purchaseGoodTypeInfo.getActivity_id();
                // Each entry records its index; onGoodsEvent uses the event's goods position to
                // look entries up in this same list, so for three entries, positions 0, 1 and 2
                // map to fragments 0, 1 and 2, each built with its own activity id.
                purchaseGoodTypeInfo.setGoodsPosition(i);
                fragmentList.add(PurchaseContentFragment.getNewInstance(i, activity_id));
            }
            PurchaseGoodTypeInfo purchaseGoodTypeInfo = data.get(0);
            moudle_image = purchaseGoodTypeInfo.getMoudle_image();
            jump_value = purchaseGoodTypeInfo.getJump_value();
            activity_id = purchaseGoodTypeInfo.getActivity_id();
            action_id = purchaseGoodTypeInfo.getAction_id();
            if (fragmentList.size() > 0) {
                // A new pager adapter with freshly created fragments is installed on every
                // successful load.
                PurchasePagerAdapter pagerAdapter = new PurchasePagerAdapter(getSupportFragmentManager(), fragmentList);
                vp_pager.setAdapter(pagerAdapter);
                vp_pager.setCurrentItem(0, false);
            }
        } else {
            if (purchaseListAdapter != null) {
                // The null or empty list is passed on unchanged before the empty-state view
                // replaces the content.
                purchaseListAdapter.setData(data);
            }

            stateView.showEmpty(R.drawable.ic_no_purchase, getResources().getString(R.string.personal_merchant_nothing));
        }

    }

    @Override
    public void showFreeShoppingDetail(PurchaseGoodDetailInfo data) {


    }


    @Override
    public void showFreeShoppingHistorylist(PurchaseGoodHistoryInfo data) {


    }

    @Override
    public void showJoinFreeShoppingAction(PurchaseCodeData data) {


    }

    @Override
    public void showFreeShoppingCodeList(List<PurchaseCodeInfo> data) {

    }

    @Override
    public void showshareFreeShopping(PurchaseCodeShareData data) {


    }


    @Override
    public void showError(String msg, boolean requestType) {
        // The retry view appears only if nothing has been shown yet; otherwise the loaded pages
        // stay and only the message is shown.
        if (isfirst) {
            stateView.showRetry(false);
        }
        ReminderUtils.showMessage(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here as well, because the screen can close without either toolbar button
        // running.
        GlobalUtils.put("isOnshare", false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGoodsEvent(PurchaseEvent event) {
        if (event.isRefresh()) {
            // A refresh removes every fragment the support manager holds in one transaction, then
            // reloads; showFreeShoppinglist afterwards builds new fragments and a new pager
            // adapter.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
                initData();
            }

        } else {
            int shoppingtype = event.getGoodstype();
            int buttonstate = event.getJoinstate();
            int goodsposition = event.getGoodsposition();
            // goodsposition must be a valid index into the current list, matching the positions
            // set in showFreeShoppinglist.
            PurchaseGoodTypeInfo purchaseGoodTypeInfo = goodTypeInfoList.get(goodsposition);
            // The style is written to the entry object itself, which is in the same list the tab
            // adapter received through setData.
            purchaseGoodTypeInfo.setButton_style(buttonstate);
            int activity_idd = purchaseGoodTypeInfo.getActivity_id();
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            // The id is sent as its decimal string, so 42 becomes "42".
            params.put("activity_id", "" + activity_idd);
            mPresenter.requestFreeCodelist(params);
        }

    }

    @Override
    public void OnImgClick(int position) {
        // Passing false jumps straight to the page without the swipe animation, and the tab
        // highlight is then moved to the same position.
        vp_pager.setCurrentItem(position, false);
        if (purchaseListAdapter != null) {
            purchaseListAdapter.setPositon(position);
        }
    }
}
