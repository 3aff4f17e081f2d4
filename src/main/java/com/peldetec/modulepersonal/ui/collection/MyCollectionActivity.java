/*
 * Shows the user's collected goods held by MyCollectionModel, lets the toolbar's right text switch
 * an edit mode on and off, and sends checked items to the cart or deletes them. start() sets up
 * the toolbar, binds this activity and the injected model into the layout, loads the first page,
 * and then attaches the edit and retry listeners. The model's int codes (RESTORE_EDIT_STATE,
 * DATA_CHANGE, DELETE_CUSSESS_DATA, DATA_GOODS_DETAIL) arrive in update(what, obj), which adjusts
 * the toolbar text and empty view or opens goods detail. The refresh and load-more listeners
 * register a get-data callback on the model, so the model can end the pull animation once it has
 * handled the response.
 */
package com.peldetec.modulepersonal.ui.collection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.MyCollectionBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityMyCollectionBinding;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity<PersonalActivityMyCollectionBinding> {

    @Inject
    MyCollectionModel mMyCollectionModel;

    private StateView stateView;
    private SimpleToolBar toolbarHead;

    /**
     * Set when a delete succeeds. The next DATA_CHANGE with a non-empty list clears it instead of
     * resetting the toolbar text to edit, so the text stays on finish while the user is still
     * editing.
     */
    private boolean isDelete;
    /**
     * Created at the end of start() and used only by the DATA_GOODS_DETAIL branch of update().
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_my_collection;
    }

    @Override
    protected void start() {
        toolbarHead = mDataBinding.toolbarHead;
        ImmersionBar.with(this)
                .titleBar(toolbarHead)
                .statusBarDarkFont(true)
                .init();

        stateView = mDataBinding.getRoot().findViewById(R.id.stateView);
        toolbarHead.setLeftClickListener(new SimpleFuncListener(){
            @Override
            public void run() {
                onBackPressed();
            }
        });

        mDataBinding.setCollection(this);
        mDataBinding.setModel(mMyCollectionModel);
        toolbarHead.setTitle(getResources().getString(R.string.personal_my_collection_title));

        initDatas();
        initEditListener();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * 初始化网络请求
     */
    private void initDatas() {
        // Online, the first page loads through the model's state-view request path. Offline, the
        // retry state and a no-network toast are shown, and the retry listener calls this method
        // again.
        if(NetWorkUtils.isNetConnected(this)){
            mMyCollectionModel.requestGetCollection(true);
        }else{
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 初始化编辑功能
     */
    private void initEditListener() {
        toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
        // Empty right text hides the edit action while there is nothing to edit. update() sets it
        // back to edit on a DATA_CHANGE that brings items.
        if(mMyCollectionModel.getCollectionList() == null || mMyCollectionModel.getCollectionList().isEmpty()){
            toolbarHead.setRightText("");
        }

        toolbarHead.setRightTextClickListener(() -> {
            // With no items, a tap does nothing. Otherwise it flips the model's edit state and
            // swaps the label between edit and finish to match.
            if (mMyCollectionModel.getCollectionList() == null || mMyCollectionModel.getCollectionList().isEmpty()) {}else{
                if (mMyCollectionModel.isEditState()) {
                    mMyCollectionModel.setEditState(false);
                    toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
                }else{
                    mMyCollectionModel.setEditState(true);
                    toolbarHead.setRightText(getString(R.string.personal_footprint_finish));
                }
            }
        });

        // Retrying checks the network again rather than requesting directly.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initDatas();
            }
        });
    }

    @Override
    public void update(int what, Object obj) {
        // RESTORE_EDIT_STATE, which the model sends when a first page comes back empty, acts only
        // while editing. Outside edit mode it matches none of the branches and is ignored.
        if(mMyCollectionModel.isEditState() && what == MyCollectionModel.RESTORE_EDIT_STATE){
            mMyCollectionModel.setEditState(false);
            stateView.showEmpty(R.drawable.ic_collect_empty, getResources().getString(R.string.base_no_data));
            toolbarHead.setRightText("");
        }else if(what == MyCollectionModel.DATA_CHANGE){
            if(mMyCollectionModel.getCollectionList() == null || mMyCollectionModel.getCollectionList().isEmpty()){
                toolbarHead.setRightText("");
                stateView.showEmpty(R.drawable.ic_collect_empty, getResources().getString(R.string.base_no_data));
            }else{
                if(isDelete){
                    isDelete = false;
                }else{
                    toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
                }
            }
        }else if(what == MyCollectionModel.DELETE_CUSSESS_DATA){
            isDelete = true;
            toolbarHead.setRightText(getString(R.string.personal_footprint_finish));
        }else if(what == MyCollectionModel.DATA_GOODS_DETAIL){
            // obj is the goods id the adapter passes through the model. The tap is logged with
            // from=collect before the detail route is opened with that id.
            String goods_id = (String) obj;
            Bundle bundle = new Bundle();
            bundle.putString("from", "collect");
            mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putString("goods_id", goods_id);
            ARouterUtil.goActivity("/goods/goods_detail",bundle2);
        }
    }

    /**
     * 下拉刷新
     */
    public OnRefreshListener getOnRefreshListener(){
        return refreshLayout -> {
            // The callback is set before the request so that disposeData can end this header's
            // refresh. It stays registered until load-more replaces it.
            mMyCollectionModel.setGetDataListener(() -> refreshLayout.finishRefresh());
            mMyCollectionModel.refreshRequest();
        };
    }

    /**
     * 加载更多
     */
    public OnLoadMoreListener getOnLoadMoreListener(){
        return refreshLayout -> {
            // The request is for the model's current pageIndex, which disposeData advances after
            // each non-empty page.
            mMyCollectionModel.setGetDataListener(() -> refreshLayout.finishLoadMore());
            mMyCollectionModel.requestGetCollection(false);
        };
    }

    /**
     * 全部加入购物车
     */
    public View.OnClickListener getOnJoinCarListener(){
        return v -> {
            List<MyCollectionBean.CollectionBean> allChooseGoods = mMyCollectionModel.getAllChooseGoods();
            // Nothing is sent when no item is checked.
            if (!allChooseGoods.isEmpty()) {
                mMyCollectionModel.requestJoinCar(allChooseGoods);
            }
        };
    }

    /**
     * 删除收藏的商品
     */
    public View.OnClickListener getOnDelCollectionListener(){
        return v -> {
            // The checked items are captured before the dialog, so confirming deletes this
            // snapshot.
            List<MyCollectionBean.CollectionBean> allChooseGoods = mMyCollectionModel.getAllChooseGoods();
            if (!allChooseGoods.isEmpty()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.personal_my_collection_del_message)
                        .setNegativeButton(R.string.personal_my_collection_del_cancel, null)
                        .setPositiveButton(R.string.personal_my_collection_del_sure, (dialog, which) -> {
                            mMyCollectionModel.delAllChooseGoods(allChooseGoods);
                        }).show();
            }
        };
    }

    @Override
    protected boolean useImmersion() {
        return true;
    }
}
