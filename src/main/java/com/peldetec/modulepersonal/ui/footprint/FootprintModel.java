/*
 * Holds the footprint list's state: the loaded items, paging, edit mode, selection and the
 * adapter. requestGetFootprint fetches the page at pageIndex. disposeData labels the first item of
 * each day, then replaces the list on page 1 or appends to it, advances the page, sets load-more
 * and calls the data listener. Observers such as the activity receive the int codes below through
 * notifyObservers. For selection, the adapter's choose callback recomputes chooseAll and
 * chooseAllOrNone marks every item. checkHaveChooseItem builds the id string that requestDelFoot
 * sends before refreshing from page 1.
 */
package com.peldetec.modulepersonal.ui.footprint;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.bean.personal.FootprintBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.FootprintAdapter;

import java.util.ArrayList;
import java.util.List;

public class FootprintModel extends BaseViewModel {
    /**
     * Message codes passed to observers' update(); DATA_GOODS_DETAIL carries the goods id as its
     * object.
     */
    public static final int RESTORE_EDIT_STATE = 1;
    public static final int DATA_CHANGE = 2;
    public static final int DELETE_CUSSESS_DATA = 3;
    public static final int DATA_GOODS_DETAIL = 4;
    @Bindable
    private boolean enableLoadMore = true;
    /**
     * One-based index of the next page to request; reset by refreshRequest and advanced only when
     * a page returns items.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size. Load-more stays enabled only when a page returns at least 8 items, a
     * literal in disposeData.
     */
    private int pageSize = 8;
    @Bindable
    private boolean editState;

    @Bindable
    private FootprintAdapter mFootprintAdapter;

    private List<FootprintBean.FootmarkBean> mFootmarkBeanList;
    private OnGetDataListener mGetDataListener;
    /**
     * Day labels already given out across all loaded pages, so a day spanning two pages is
     * labelled once; cleared on refresh.
     */
    private List<String> mTimeList = new ArrayList<>();

    @Bindable
    private boolean chooseAll;
    /**
     * Comma-joined ids of the selected items, written by checkHaveChooseItem and read by
     * requestDelFoot, so the check must run first.
     */
    private String mChooseFootId;


    public FootprintModel(BaseActivity baseActivity) {
        super(baseActivity);
        mNetRequest.getModeStateView().setEmptyLayout(R.layout.personal_view_footprint_empty);
    }

    /**
     * No-op before the adapter exists, which also guarantees the list is non-null, or when the
     * state already matches. chooseAll is set without a property notification, since the box
     * already shows it.
     */
    public void chooseAllOrNone(boolean choose) {
        if (mFootprintAdapter == null) {
            return;
        }
        if (choose == chooseAll) {
            return;
        }
        for (FootprintBean.FootmarkBean bean : mFootmarkBeanList) {
            bean.setChoose(choose);
        }
        mFootprintAdapter.notifyDataSetChanged();
        chooseAll = choose;
    }

    /**
     * Resetting the page and the day labels before fetching makes disposeData treat the response
     * as a fresh first page.
     */
    public void refreshRequest() {
        pageIndex = 1;
        mTimeList.clear();
        requestGetFootprint(false);
    }

    /**
     * true uses the state-view request for the initial load; refresh and load-more use the dialog
     * variant.
     */
    public void requestGetFootprint(boolean hasStateView) {
        if (hasStateView) {
            mNetRequest.requestWithState(ServiceInject.PERSONAL_SERVICE.getFootMark("2", pageIndex, pageSize), bean -> {

                disposeData(bean);

            });
        } else {
            mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getFootMark("2", pageIndex, pageSize), bean -> {

                disposeData(bean);

            }, false);
        }

    }

    /**
     * Example: page 1 with days A, A, B labels items 1 and 3; page 2 with B, C then labels only
     * the C item.
     */
    private void disposeData(FootprintBean bean) {
        List<FootprintBean.FootmarkBean> footmarkBeanList = bean.getFootmark();

        // Only the first item of each day carries the day label
        for (FootprintBean.FootmarkBean footmarkBean : footmarkBeanList) {
            String time = DataUtils.getTimeBySecondToName(footmarkBean.getDate_add());

            if (!mTimeList.contains(time)) {
                mTimeList.add(time);
                footmarkBean.setFootprint_time(time);
            }
        }

        // Page 1 replaces the list and notifies first. An empty page clears the adapter and sends
        // RESTORE_EDIT_STATE so the activity leaves edit mode; otherwise the adapter is created or
        // refilled.
        if (pageIndex == 1) {

            mFootmarkBeanList = BaseAdapter.getNewRegisterList(footmarkBeanList);
            notifyObservers(DATA_CHANGE);
            if (footmarkBeanList.isEmpty()) {
                if (mFootprintAdapter != null) {
                    mFootprintAdapter.setListData(mFootmarkBeanList);
                }
                notifyObservers(RESTORE_EDIT_STATE);
            } else {
                checkAdapter();
            }

        } else {
            // Reached only after a non-empty page 1, so the list already exists.
            mFootmarkBeanList.addAll(footmarkBeanList);
            notifyObservers(DATA_CHANGE);

        }

        // An empty load-more leaves pageIndex alone, so a later attempt asks for the same page.
        // Example: 8 items means page 2 next with load-more on; 5 items advances the page but
        // turns load-more off.
        if (!footmarkBeanList.isEmpty()) {
            pageIndex += 1;
        }
        setEnableLoadMore(footmarkBeanList.size() >= 8);

        // Called last, once the list and paging are settled, to end the refresh or load-more
        // animation.
        if (mGetDataListener != null) {
            mGetDataListener.onGetData();
        }
    }

    /**
     * Creates the adapter once and maps its callbacks to observer messages; later first pages
     * reuse it via setListData.
     */
    private void checkAdapter() {
        if (mFootprintAdapter == null) {

            FootprintAdapter footprintAdapter = new FootprintAdapter(mFootmarkBeanList, R.layout.personal_item_footprint, BR.footmarkBean);
            footprintAdapter.setOnDataChangeListener(new FootprintAdapter.OnDataChangeListener() {
                @Override
                public void onDataChange() {
                    notifyObservers(DATA_CHANGE);
                }

                @Override
                public void onGoodsDetail(String goodsId) {
                    notifyObservers(DATA_GOODS_DETAIL, goodsId);
                }
            });
            setFootprintAdapter(footprintAdapter);
        } else {
            mFootprintAdapter.setListData(mFootmarkBeanList);

        }
    }

    /**
     * Example: selected ids 12 and 40 give "12,40," and the trailing comma is cut to "12,40". With
     * nothing selected it returns false and the previous mChooseFootId is left in place.
     */
    public boolean checkHaveChooseItem() {
        StringBuilder sb = new StringBuilder();
        for (FootprintBean.FootmarkBean bean : mFootmarkBeanList) {
            if (bean.isChoose()) {
                sb.append(bean.getFootmark_id() + ",");
            }
        }
        if (TextUtils.isEmpty(sb)) {
            return false;
        }

        mChooseFootId = sb.substring(0, sb.length() - 1);
        return true;
    }

    public void requestDelFoot() {
        // On success it shows a message, sends DELETE_CUSSESS_DATA, then reloads from page 1.
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.delFootprint(AppConstants.T, mChooseFootId), baseResponse -> {
            ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_footprint_choose_del_success));
            notifyObservers(DELETE_CUSSESS_DATA);
            refreshRequest();
        }, true);
    }

    public List<FootprintBean.FootmarkBean> getFootmarkBeanList() {
        return mFootmarkBeanList;
    }

    public boolean isEditState() {
        return editState;
    }

    /**
     * The adapter is switched before the flag is stored. Load-more is disabled while editing and
     * re-enabled on leaving edit mode.
     */
    public void setEditState(boolean editState) {
        if (mFootprintAdapter != null) {
            mFootprintAdapter.setEdit(editState);
            mFootprintAdapter.notifyDataSetChanged();
        }
        this.editState = editState;
        setEnableLoadMore(!editState);
        notifyPropertyChanged(BR.editState);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
        notifyPropertyChanged(BR.enableLoadMore);
    }

    public FootprintAdapter getFootprintAdapter() {
        return mFootprintAdapter;
    }

    /**
     * Any selection change recomputes chooseAll, which keeps the choose-all box in sync; the
     * adapter's refresh request reloads page 1.
     */
    public void setFootprintAdapter(FootprintAdapter mFootprintAdapter) {
        this.mFootprintAdapter = mFootprintAdapter;

        mFootprintAdapter.setOnChooseListener(() -> setChooseAll(checkIsAllChoose()));
        mFootprintAdapter.setOnRefreshDataListener(() -> refreshRequest());

        notifyPropertyChanged(BR.footprintAdapter);
    }

    /**
     * Returns true for an empty list.
     */
    private boolean checkIsAllChoose() {
        for (FootprintBean.FootmarkBean bean : mFootmarkBeanList) {
            if (!bean.isChoose()) {
                return false;
            }
        }
        return true;
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
        notifyPropertyChanged(BR.chooseAll);
    }

    public void setGetDataListener(OnGetDataListener getDataListener) {
        mGetDataListener = getDataListener;
    }

    /**
     * Releases the adapter, if one was created, when the model is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFootprintAdapter != null) {
            mFootprintAdapter.onDestroy();
        }
    }

    public interface OnGetDataListener {
        void onGetData();
    }
}
