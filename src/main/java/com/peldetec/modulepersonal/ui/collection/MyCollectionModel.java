/*
 * Holds the collection list, the paging position, the edit flag and the adapter for the collection
 * screen, and reports changes to observers through four int codes. requestGetCollection fetches
 * page pageIndex. disposeData replaces the list on page 1, creating or refilling the adapter, or
 * appends on later pages. It then advances the page, sets whether load-more is enabled, and calls
 * the registered OnGetDataListener. The checked flags on the beans drive the cart and delete
 * requests, and a delete that empties the list reloads from page 1. The bindable setters fire BR
 * property changes for the layout.
 */
package com.peldetec.modulepersonal.ui.collection;

import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.bean.personal.MyCollectionBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.request_bean.RequestJoinCarGoods;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionModel extends BaseViewModel {
    //恢复编辑状态
    public static final int RESTORE_EDIT_STATE = 0x01;
    //数据变化
    public static final int DATA_CHANGE = 0x02;
    //删除成功刷新数据
    public static final int DELETE_CUSSESS_DATA = 0x03;
    //跳转详情
    public static final int DATA_GOODS_DETAIL = 0x04;

    /**
     * 1-based index of the next page to fetch. Only disposeData advances it, and refreshRequest
     * resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * The load-more check in disposeData uses a literal 8 rather than this field, so the two must
     * change together.
     */
    private int pageSize = 8;

    @Bindable
    private CollectionAdapter mCollectionAdapter;
    /**
     * Null until the first page arrives, which is why the activity null-checks it.
     * getAllChooseGoods iterates it without a check.
     */
    private List<MyCollectionBean.CollectionBean> mCollectionList;

    @Bindable
    private boolean editState;

    @Bindable
    private boolean isEnableLoadMore = true;

    public MyCollectionModel(BaseActivity activity) {
        super(activity);
        mNetRequest.getModeStateView().setEmptyLayout(R.layout.personal_view_collection_empty);
    }

    /**
     * 刷新数据
     */
    public void refreshRequest() {
        pageIndex = 1;
        requestGetCollection(false);
    }

    /**
     * 请求收藏列表
     */
    public void requestGetCollection(boolean showState) {
        if(showState){
            // The initial load uses the state-view request. Refresh and load-more use the dialog
            // path with false as its last argument.
            mNetRequest.requestWithState(ServiceInject.PERSONAL_SERVICE.getMyCollection("2", pageIndex, pageSize),
                    myCollectionBean -> disposeData(myCollectionBean));
        }else{
            mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getMyCollection("2", pageIndex, pageSize),
                    myCollectionBean -> disposeData(myCollectionBean), false);
        }
    }

    /**
     * 处理获取到的数据
     */
    public void disposeData(MyCollectionBean myCollectionBean) {
        List<MyCollectionBean.CollectionBean> collectionList = myCollectionBean.getCollection();
        if (pageIndex == 1) {
            // Page 1 replaces the list with the copy from getNewRegisterList. DATA_CHANGE is sent
            // before the adapter sees the new list.
            mCollectionList = BaseAdapter.getNewRegisterList(collectionList);
            notifyObservers(DATA_CHANGE);
            // The adapter is only created from a non-empty first page. An empty page just empties
            // an existing adapter and asks the activity to leave edit mode.
            if(collectionList.isEmpty()){
                if (mCollectionAdapter != null) {
                    mCollectionAdapter.setListData(mCollectionList);
                }
                notifyObservers(RESTORE_EDIT_STATE);
            }else{
                checkAdapter();
            }
        } else {
            // Later pages are appended to the same list object, and no adapter call is made here.
            mCollectionList.addAll(collectionList);
            notifyObservers(DATA_CHANGE);
        }
        // An empty page leaves pageIndex unchanged, so that page is requested again next time.
        if(!collectionList.isEmpty()){
            pageIndex++;
        }
        // A page of 8 items keeps load-more enabled, while a page of 5 disables it. A full last
        // page therefore costs one more request, which returns empty.
        setIsEnableLoadMore(collectionList.size() < 8 ? false : true);
        if (mGetDataListener != null) {
            mGetDataListener.onGetData();
        }
    }

    /**
     * 检查适配器
     */
    private void checkAdapter() {
        // Built once, with a listener that forwards item changes as DATA_CHANGE and detail taps as
        // DATA_GOODS_DETAIL carrying the goods id. Later first pages only call setListData.
        if (mCollectionAdapter == null) {
            CollectionAdapter collectionAdapter = new CollectionAdapter(mCollectionList, R.layout.personal_item_my_collection,
                    BR.collectionBean);
            collectionAdapter.setOnDataChangeListener(new CollectionAdapter.OnDataChangeListener() {
                @Override
                public void onDataChange() {
                    notifyObservers(DATA_CHANGE);
                }

                @Override
                public void onGoodsDetail(String goods_id) {
                    notifyObservers(DATA_GOODS_DETAIL, goods_id);
                }
            });
            setCollectionAdapter(collectionAdapter);
        } else {
            mCollectionAdapter.setListData(mCollectionList);
        }
    }

    /**
     * 获取所有选中的商品
     */
    public List<MyCollectionBean.CollectionBean> getAllChooseGoods() {
        // Returns the checked beans in list order. The result can be empty, and mCollectionList
        // must be non-null.
        List<MyCollectionBean.CollectionBean> collectionBeans = new ArrayList<>();
        for (MyCollectionBean.CollectionBean bean : mCollectionList) {
            if (bean.isChecked()) {
                collectionBeans.add(bean);
            }
        }
        return collectionBeans;
    }

    /**
     * 请求加入购物车
     *
     * @param allChooseGoods 所有选中的商品
     */
    public void requestJoinCar(List<MyCollectionBean.CollectionBean> allChooseGoods) {
        List<RequestJoinCarGoods> carGoods = new ArrayList<>();
        for (MyCollectionBean.CollectionBean chooseGood : allChooseGoods) {
            RequestJoinCarGoods requestGoods = new RequestJoinCarGoods();
            requestGoods.setGoods_id(chooseGood.getGoods_id());
            // Each item goes to the cart with option_id "0" and quantity "1". The list is sent as
            // JSON made by Gson, and success only shows a toast.
            requestGoods.setOption_id("0");
            requestGoods.setQuantity("1");
            carGoods.add(requestGoods);
        }
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.joinCar(AppConstants.T,
                new Gson().toJson(carGoods)), result -> {
            ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_my_collection_join_car_success));
        },true);
    }

    /**
     * 删除所有选中的商品
     */
    public void delAllChooseGoods(List<MyCollectionBean.CollectionBean> allChooseGoods) {
        StringBuilder ids = new StringBuilder();
        for (MyCollectionBean.CollectionBean chooseGood : allChooseGoods) {
            ids.append(chooseGood.getCollection_id() + ",");
        }

        // Collection ids 12 and 34 build "12,34,", and the substring trims the trailing comma to
        // "12,34". An empty list would make the substring end at -1, so callers check for
        // emptiness first.
        String id = ids.substring(0, ids.length() - 1);
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.delCollection(AppConstants.T, id), result -> {
            ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_my_collection_del_success));
            // Removal relies on the beans' equals. When nothing is left, refreshRequest reloads
            // page 1, so the empty view and RESTORE_EDIT_STATE follow.
            mCollectionList.removeAll(allChooseGoods);
            mCollectionAdapter.notifyDataSetChanged();
            notifyObservers(DELETE_CUSSESS_DATA);
            if (mCollectionList.isEmpty()) {
                refreshRequest();
            }
        }, true);
    }

    public void setCollectionList(List<MyCollectionBean.CollectionBean> collectionList) {
        mCollectionList = collectionList;
    }

    public List<MyCollectionBean.CollectionBean> getCollectionList() {
        return mCollectionList;
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        // The adapter is switched and redrawn before the field changes and editState is notified.
        if (mCollectionAdapter != null) {
            mCollectionAdapter.setEdit(editState);
            mCollectionAdapter.notifyDataSetChanged();
        }
        this.editState = editState;
        notifyPropertyChanged(BR.editState);
    }

    public CollectionAdapter getCollectionAdapter() {
        return mCollectionAdapter;
    }

    public void setCollectionAdapter(CollectionAdapter collectionAdapter) {
        mCollectionAdapter = collectionAdapter;
        notifyPropertyChanged(BR.collectionAdapter);
    }

    public boolean getIsEnableLoadMore() {
        return isEnableLoadMore;
    }

    public void setIsEnableLoadMore(boolean enableLoadMore) {
        this.isEnableLoadMore = enableLoadMore;
        notifyPropertyChanged(BR.isEnableLoadMore);
    }

    /**
     * Kept until it is replaced, and called at the end of every disposeData.
     */
    private OnGetDataListener mGetDataListener;

    public void setGetDataListener(OnGetDataListener getDataListener) {
        mGetDataListener = getDataListener;
    }

    /**
     * 网络请求返回结果回调
     */
    public interface OnGetDataListener {
        void onGetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCollectionAdapter != null){
            mCollectionAdapter.onDestroy();
        }
    }
}
