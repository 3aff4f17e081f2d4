/*
 * Binds the user's saved goods, one CollectionBean per row. Each row shows a price, a sold-out
 * badge, a selection box, an add-to-cart button and an unfavourite button. Rows are diffed by the
 * default DiffCallBack unless a caller passes its own. The edit flag decides whether the selection
 * frame is visible, and each box writes its state back into its bean. Network calls go through one
 * NetRequest made lazily and released by onDestroy, and results and detail taps reach the caller
 * through OnDataChangeListener.
 */
package com.peldetec.modulepersonal.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.personal.MyCollectionBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.R;

import java.util.List;
import java.util.Map;

public class CollectionAdapter extends BaseAdapter<MyCollectionBean.CollectionBean> {

    private NetRequest mNetRequest;
    /**
     * Read only during binding, so a change made through setEdit shows on each row when that row
     * is next bound.
     */
    private boolean edit = false;

    private String languageType = GlobalUtils.getLanguageType();

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public CollectionAdapter(List<MyCollectionBean.CollectionBean> listData, int layoutResId, int layoutEmptyResId) {
        // Rows count as the same item when their collection ids match, and as unchanged when name,
        // id and cover all match; price and stock are not compared. equals is called on the old
        // item's values, so those must be non-null.
        this(listData, layoutResId, layoutEmptyResId, new DiffCallBack<MyCollectionBean.CollectionBean>() {
            @Override
            public boolean areItemsTheSame(MyCollectionBean.CollectionBean oldItem, MyCollectionBean.CollectionBean newItem) {
                return oldItem.getCollection_id().equals(newItem.getCollection_id());
            }

            @Override
            public boolean areContentsTheSame(MyCollectionBean.CollectionBean oldItem, MyCollectionBean.CollectionBean newItem) {
                return oldItem.getName().equals(newItem.getName())  &&
                        oldItem.getCollection_id().equals(newItem.getCollection_id()) &&
                        oldItem.getCover().equals(newItem.getCover());
            }
        });
    }

    public CollectionAdapter(List<MyCollectionBean.CollectionBean> listData, int layoutResId, int layoutEmptyResId, DiffCallBack<MyCollectionBean.CollectionBean> callBack) {
        super(listData, layoutResId, layoutEmptyResId, callBack);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, final int position) {
        if (mNetRequest == null) {
            mNetRequest = new NetRequest(mContext);
        }
        // The currency symbol comes from the global settings, with "$" used when none is stored.
        String currency = GlobalUtils.get(AppConstants.CURRENCY_TYPE, "$");
        FrameLayout flChoose = holder.getView(R.id.fl_choose);
        TextView tvPrice = holder.getView(R.id.tv_goods_price);
        if (edit) {
            flChoose.setVisibility(View.VISIBLE);
        } else {
            flChoose.setVisibility(View.GONE);
        }
        MyCollectionBean.CollectionBean collectionBean = getItem(position);
        // A null item ends binding once the selection frame is set and leaves the rest of the row
        // as it was.
        if (collectionBean == null) {
            return;
        }
        BCheckBox cbChoose = holder.getView(R.id.cb_choose);
        ImageView imageView = holder.getView(R.id.iv_goods_empty);
        // The listener is replaced before the state is restored, so any change it reports goes to
        // this row's bean and not to a bean from an earlier use of the recycled box.
        cbChoose.setOnCheckedChangeListener((bCheckBox, isChecked) -> collectionBean.setChecked(isChecked));
        cbChoose.setChecked(collectionBean.isChecked(), true);

        double amount = collectionBean.getPrice();
        String languageType = GlobalUtils.getLanguageType();
        String default_option = collectionBean.getDefault_option();
        String goodsId = collectionBean.getGoods_id();

        // For out-of-stock goods the badge depends on the language. A type such as en_US, or no
        // type at all, gives the English sold-out icon, while zh_CN gives ic_goods_empty. Both
        // click handlers are cleared so a recycled row does not keep an in-stock row's actions.
        if (collectionBean.getStock() == 0) {
            if (FormatUtil.isNull(languageType) || !languageType.contains("zh")) {
                imageView.setBackgroundResource(R.drawable.icon_en_sold_out);
            } else {
                imageView.setBackgroundResource(R.drawable.ic_goods_empty);
            }
            imageView.setVisibility(View.VISIBLE);
            holder.getBinding().getRoot().setOnClickListener(null);
            holder.getView(R.id.iv_goods_car).setOnClickListener(null);
        } else {
            imageView.setVisibility(View.GONE);
            holder.getBinding().getRoot().setOnClickListener(v -> {
                // The detail page is not opened while the bean is in edit mode.
                if (!collectionBean.isEdit()) {
                    if (listener!=null){
                        listener.onGoodsDetail(goodsId);
                    }
                }
            });
            holder.getView(R.id.iv_goods_car).setOnClickListener(v -> {
                // Adds one unit of the goods' default option to the cart; the only response to a
                // result is the success toast.
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("goods_id", goodsId);
                map.put("option_id", default_option);
                map.put("quantity", "1");
                mNetRequest.requestWithDialog(ServiceInject.APP_SERVICE.joinToCar(map), result -> {
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.goods_goods_add_car_success));
                }, true);
            });

        }
        tvPrice.setText(currency + NumberUtils.keep2money(amount));
        // Tapping the frame sets the box to the opposite of the bean's current state, and the
        // box's listener then stores the new state.
        holder.getView(R.id.fl_choose).setOnClickListener(v -> {
            if (collectionBean.isChecked()){
                cbChoose.setChecked(false,true);
            }else {
                cbChoose.setChecked(true,true);
            }
        });
        holder.getView(R.id.iv_goods_collection).setOnClickListener(v->{
            // Asks for confirmation first; only the positive button sends the delete request.
            new AlertDialog.Builder(mContext)
                    .setMessage(R.string.personal_my_collection_collection_message)
                    .setNegativeButton(R.string.personal_my_collection_del_cancel, null)
                    .setPositiveButton(R.string.personal_my_collection_del_sure, (dialog, which) -> {
                        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.delCollection(AppConstants.T, collectionBean.getCollection_id()), result -> {
                            ReminderUtils.showMessage(mContext.getResources().getString(R.string.personal_my_collection_del_success2));
                            // Removes the entry at the position captured during binding, then
                            // leaves redrawing to the listener's onDataChange.
                            mListData.remove(position);
                            if (listener!=null){
                                listener.onDataChange();
                            }
                        }, true);
                    })
                    .show();
        });
    }

    /**
     * Call this when the owning screen ends, to release the request helper; it does nothing if no
     * row was ever bound.
     */
    public void onDestroy() {
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    private OnDataChangeListener listener;

    /**
     * onDataChange follows a removal; onGoodsDetail carries the goods id of an in-stock row that
     * was tapped.
     */
    public interface OnDataChangeListener {
        void onDataChange();

        void onGoodsDetail(String goodsId);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.listener = listener;
    }
}
