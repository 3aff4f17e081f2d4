/*
 * Shows the user's paged list of viewed goods ("footprints") with pull-to-refresh, load-more, an
 * edit mode for multi-select deletion, and a jump to a goods detail page. start() binds the views
 * and the injected FootprintModel, sets this activity as the binding's footprint variable and
 * starts the first load. The model reports back through update() with its message codes. The
 * activity reacts by switching the toolbar's right text between "edit", "finish" and empty, and by
 * driving the state view. Refresh, load-more, choose-all and delete handlers are exposed as public
 * getters returning listeners that call into the model.
 */
package com.peldetec.modulepersonal.ui.footprint;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.AnimUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityFootprintBinding;

public class FootprintActivity extends BaseActivity<PersonalActivityFootprintBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_footprint;
    }

    /**
     * Looked up by the cb_choose id; it is unchecked after a delete succeeds.
     */
    private BCheckBox bCheckBox;
    private StateView stateView;

    private BCheckBox mCbChooseAll;
    /**
     * Set when a delete succeeds so the next non-empty DATA_CHANGE keeps the "finish" label
     * instead of resetting it to "edit"; that change clears it again.
     */
    private boolean isDelete;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    FootprintModel mFootprintModel;
    private SimpleToolBar toolbarHead;

    @Override
    protected void start() {
        ImmersionBar.with(this)
                .titleBar(mDataBinding.viewStatus)
                .statusBarDarkFont(true)
                .init();


        toolbarHead = mDataBinding.toolbarHead;

        bCheckBox = mDataBinding.getRoot().findViewById(R.id.cb_choose);
        stateView = mDataBinding.getRoot().findViewById(R.id.stateView);

        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        mDataBinding.setFootprint(this);
        mDataBinding.setModel(mFootprintModel);
        mCbChooseAll = mDataBinding.cbChoose;

        // Pushes each checked-state change of the choose-all box to the model, which ignores it
        // when nothing has loaded yet or the state is unchanged.
        mCbChooseAll.setOnCheckedChangeListener((checkBox, isChange) -> mFootprintModel.chooseAllOrNone(isChange));

        toolbarHead.setTitle(getResources().getString(R.string.personal_footprint_title));

        iniDatas();
        initEditListener();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * With a connection it loads the first page through the model's state-view request; without
     * one it shows the retry view and a no-network message. The retry click calls this again.
     */
    private void iniDatas() {
        if (NetWorkUtils.isNetConnected(this)) {
            mFootprintModel.requestGetFootprint(true);

        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initEditListener() {
        toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
        // Hides the edit toggle while the model holds no items, so there is nothing to edit.
        if (mFootprintModel.getFootmarkBeanList() == null || mFootprintModel.getFootmarkBeanList().isEmpty()) {
            toolbarHead.setRightText("");
        }
        // Acts only when items exist: flips the model's edit state, which also turns load-more off
        // while editing, and swaps the label between edit and finish.
        toolbarHead.setRightTextClickListener(() -> {
            if (mFootprintModel.getFootmarkBeanList() != null
                    && !mFootprintModel.getFootmarkBeanList().isEmpty()) {
                boolean editState = mFootprintModel.isEditState();
                AnimUtils.normalSlideAnim((ViewGroup) mDataBinding.getRoot());
                if (editState) {
                    mFootprintModel.setEditState(false);
                    toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
                } else {
                    mFootprintModel.setEditState(true);
                    toolbarHead.setRightText(getString(R.string.personal_footprint_finish));
                }
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                iniDatas();
            }
        });
    }

    @Override
    public void update(int messageWhat, Object obj) {
        // Handled only while editing: a first page came back empty, so edit mode is left, the
        // toggle is hidden and the empty view shown. When not editing, this code matches no other
        // branch and is ignored.
        if (mFootprintModel.isEditState() && messageWhat == FootprintModel.RESTORE_EDIT_STATE) {
            mFootprintModel.setEditState(false);
            toolbarHead.setRightText("");

            stateView.showEmpty(R.drawable.ic_foot_print_empty, getResources().getString(R.string.base_no_data));

        } else if (messageWhat == FootprintModel.DATA_CHANGE) {
            if (mFootprintModel.getFootmarkBeanList() == null || mFootprintModel.getFootmarkBeanList().isEmpty()) {
                stateView.showEmpty(R.drawable.ic_foot_print_empty, getResources().getString(R.string.base_no_data));
                toolbarHead.setRightText("");
            } else {
                // A delete is followed by a refresh whose DATA_CHANGE lands here; skipping the
                // reset once keeps the user in edit mode with the "finish" label.
                if (isDelete) {
                    isDelete = false;
                } else {
                    toolbarHead.setRightText(getString(R.string.personal_footprint_edit));
                }
            }
        } else if (messageWhat == FootprintModel.DELETE_CUSSESS_DATA) {
            // After a delete the screen stays in edit mode and the choose-all box is cleared,
            // since the selected items are gone.
            isDelete = true;
            toolbarHead.setRightText(getString(R.string.personal_footprint_finish));
            bCheckBox.setChecked(false);
        } else if (messageWhat == FootprintModel.DATA_GOODS_DETAIL) {
            // The id comes from the adapter's goods-detail callback; an analytics event tagged
            // with source "footer" is logged before routing to the detail page with goods_id.
            String goodsId = (String) obj;
            Bundle bundle = new Bundle();
            bundle.putString("from", "footer");
            mFirebaseAnalytics.logEvent("Detail_to_details_from", bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putString("goods_id", goodsId);
            ARouterUtil.goActivity("/goods/goods_detail", bundle1);
        }
    }

    /**
     * Replaces the model's data listener so that finishing a refresh stops this layout's refresh
     * animation. refreshRequest restarts paging at page 1.
     */
    public OnRefreshListener getOnRefreshListener() {

        return (RefreshLayout refreshLayout) -> {

            mFootprintModel.setGetDataListener(() -> {
                refreshLayout.finishRefresh();
            });
            mFootprintModel.refreshRequest();

        };
    }

    /**
     * Same pattern for load-more: the listener ends the load-more animation once the next page, at
     * the model's current pageIndex, has been processed.
     */
    public OnLoadMoreListener getOnLoadMoreListener() {
        return (RefreshLayout refreshLayout) -> {

            mFootprintModel.setGetDataListener(() -> {
                refreshLayout.finishLoadMore();
            });
            mFootprintModel.requestGetFootprint(false);

        };
    }

    /**
     * Flips the choose-all box to the opposite of its current state.
     */
    public View.OnClickListener getOnChooseAllListener() {
        return view -> {
            if (mCbChooseAll.isChecked()) {
                mCbChooseAll.setChecked(false, true);
            } else {
                mCbChooseAll.setChecked(true, true);
            }


        };
    }

    /**
     * Does nothing unless at least one item is selected. checkHaveChooseItem also stores the
     * selected ids that requestDelFoot sends, so the confirm button deletes exactly that
     * selection.
     */
    public View.OnClickListener getOnDelChooseFootprintListener() {
        return view -> {
            if (mFootprintModel.checkHaveChooseItem()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.personal_footprint_choose_del_message2)
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .setPositiveButton(R.string.dialog_sure, (dialogInterface, i) -> {
                            mFootprintModel.requestDelFoot();
                        })
                        .show();
            }

        };
    }
}
