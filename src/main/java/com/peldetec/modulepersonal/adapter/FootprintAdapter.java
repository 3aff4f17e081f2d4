/*
 * Binds footprint goods rows and handles their selection and deletion. Each bind sets the row's
 * price with a currency prefix and, when stock is zero, a sold-out badge chosen by language. It
 * also shows the choose frame only in delete mode. Checkbox changes write the choice back into the
 * item and notify the choose listener; the onBind flag keeps changes made during binding from
 * counting. Deleting asks for confirmation and then sends a request. On its result the row's time
 * header is handed on to the next row, the row is removed, and the data-change listener is told; a
 * refresh is requested once the list is empty. onDestroy releases the shared request object.
 */
package com.peldetec.modulepersonal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.personal.FootprintBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.R;

import java.util.List;

/**
 * @Description 足迹
 */
public class FootprintAdapter extends BaseAdapter<FootprintBean.FootmarkBean> {
    /**
     * 是否删除模式
     */
    private boolean edit = false;
    /**
     * 网络请求
     */
    private NetRequest mNetRequest;
    /**
     * 数据变化监听
     */
    private OnDataChangeListener listener;
    /**
     * 刷新数据监听
     */
    private OnRefreshDataListener mOnRefreshDataListener;
    /**
     * 是否正在绑定数据,如果正在绑定数据,CheckBox选中状态不回调
     */
    private boolean onBind;
    /**
     * 商品选择监听
     */
    private OnChooseListener mOnChooseListener;
    /**
     * 当前语言
     */
    private String languageType = GlobalUtils.getLanguageType();

    /**
     * @param list            适配器数据源
     * @param layoutId        Recycler 的 layout item id
     * @param layoutEmptyView 数据为空显示
     */
    public FootprintAdapter(List<FootprintBean.FootmarkBean> list, int layoutId, int layoutEmptyView) {
        // Rows count as the same item when their footmark ids match. equals is called on the old
        // item's values, so old items need non-null ids and fields here.
        this(list, layoutId, layoutEmptyView, new DiffCallBack<FootprintBean.FootmarkBean>() {
            @Override
            public boolean areItemsTheSame(FootprintBean.FootmarkBean oldItem, FootprintBean.FootmarkBean newItem) {
                return oldItem.getFootmark_id().equals(newItem.getFootmark_id());
            }

            @Override
            public boolean areContentsTheSame(FootprintBean.FootmarkBean oldItem, FootprintBean.FootmarkBean newItem) {
                // Price, stock and the choose flag are not compared, so a change only in those
                // does not mark a row's contents as changed.
                return oldItem.getDate_add().equals(newItem.getDate_add()) &&
                        oldItem.getGoods_id().equals(newItem.getGoods_id()) &&
                        oldItem.getName().equals(newItem.getName()) &&
                        oldItem.getCover().equals(newItem.getCover()) &&
                        oldItem.getFootprint_time().equals(newItem.getFootprint_time());
            }
        });
    }

    public FootprintAdapter(List<FootprintBean.FootmarkBean> list, int layoutId, int layoutEmptyView, DiffCallBack<FootprintBean.FootmarkBean> diffCallback) {
        super(list, layoutId, layoutEmptyView, diffCallback);
    }

    /**
     * onBind is raised before setChecked below, so a listener left on a recycled holder by an
     * earlier bind ignores that programmatic change if BCheckBox reports it; it is cleared at the
     * end.
     */
    @Override
    protected void onBindViewListener(final BaseViewHolder holder, final int position) {
        //正在绑定列表
        onBind = true;
        //货币类型
        String currency = GlobalUtils.get(AppConstants.CURRENCY_TYPE, "$");
        // Visibility is set on both branches because holders are recycled and keep the previous
        // row's state.
        final FrameLayout flChoose = (FrameLayout) holder.getView(R.id.fl_choose);
        final TextView goodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        ImageView ivGoodsEmpty = (ImageView) holder.getView(R.id.iv_goods_empty);
        //是否删除模式
        if (edit) {
            flChoose.setVisibility(View.VISIBLE);
        } else {
            flChoose.setVisibility(View.GONE);
        }
        final FootprintBean.FootmarkBean item = getItem(position);
        if (item == null) return;
        // Any language tag containing "zh" gets the Chinese sold-out badge; every other language,
        // or none, gets the English one.
        if (item.getStock() == 0) {
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            } else {
                //英文或其他语言版本
                ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            ivGoodsEmpty.setVisibility(View.VISIBLE);
        } else {
            ivGoodsEmpty.setVisibility(View.GONE);
        }
        // The currency prefix is reread on every bind and falls back to "$" when none is stored.
        goodsPrice.setText(currency + NumberUtils.keep2money(item.getPrice()));
        final BCheckBox checkBox = (BCheckBox) holder.getView(R.id.cb_choose);
        checkBox.setChecked(item.isChoose(), true);
        // The item is looked up by holder.getAdapterPosition() at change time, not by the bound
        // position, so the right row is updated after the list has shifted.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //非绑定列表的时候,CheckBox状态更改有效
            if (!onBind) {
                getItem(holder.getAdapterPosition()).setChoose(isChecked);
                if (null != mOnChooseListener) {
                    mOnChooseListener.onChoose();
                }
            }
        });
        // Tapping the frame flips the checkbox from the item's stored choice. The checkbox
        // listener then writes the new state back and notifies mOnChooseListener.
        holder.getView(R.id.fl_choose).setOnClickListener(v -> {
            if (!onBind) {
                if (getItem(holder.getAdapterPosition()).isChoose()) {
                    checkBox.setChecked(false, true);
                } else {
                    checkBox.setChecked(true, true);
                }
            }
        });
        holder.getView(R.id.iv_footprint_del).setOnClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setMessage(R.string.personal_footprint_choose_del_message1)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_sure, (dialog, which) -> {
                        // The position is the row's place now, which a refreshed list may have
                        // moved since this row was bound.
                        requestDelFootprint(item.getFootmark_id(), holder.getAdapterPosition());
                    })
                    .show();
        });
        // This checks the item's own isEdit flag, not the adapter's edit field, before opening the
        // goods detail.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            //可点击 1.不能为编辑状态
            if (!item.isEdit()) {
                if (listener != null) {
                    listener.onGoodsDetail(item.getGoods_id());
                }
            }

        });
        //绑定列表结束
        onBind = false;
    }

    /*************************************删除足迹******************************************************/
    private void requestDelFootprint(String footmarkId, int position) {
        // Created on first delete and reused afterwards; onDestroy releases it.
        if (mNetRequest == null) {
            mNetRequest = new NetRequest(mContext);
        }
        // The item is read before the request so the callback can use its time header even after
        // the list changes.
        FootprintBean.FootmarkBean item = getItem(position);
        if (item == null) {
            return;
        }
        // Example: rows [A "Today", B "", C "Yesterday"] with A deleted at 0 gives B "Today", so
        // the group header survives. The first check makes sure a next row exists.
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.delFootprint(AppConstants.T, footmarkId), result -> {
            //被删除项带有时间标题而下一项没有时,把时间标题移到下一项
            boolean hasFootprintTime = position < mListData.size() - 1
                    && !TextUtils.isEmpty(item.getFootprint_time())
                    && TextUtils.isEmpty(getItem(position + 1).getFootprint_time());
            if (hasFootprintTime) {
                mListData.get(position + 1).setFootprint_time(item.getFootprint_time());
                notifyItemChanged(position + 1);
            }
            // The removal comes after the header move, since position + 1 must still point at the
            // row that follows the deleted one.
            mListData.remove(position);
            if (null != listener) {
                listener.onDataChange();
            }
            //所有数据被清空
            if (mListData.isEmpty()) {
                if (null != mOnRefreshDataListener) {
                    mOnRefreshDataListener.onRefresh();
                }
            }
        }, true);
    }

    public void onDestroy() {
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }

    /**
     * 删除模式
     *
     * @param edit
     */
    public void setEdit(boolean edit) {
        // Only stores the flag; rows show or hide the choose frame on their next bind.
        this.edit = edit;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.listener = onDataChangeListener;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener mOnRefreshDataListener) {
        this.mOnRefreshDataListener = mOnRefreshDataListener;
    }

    public void setOnChooseListener(OnChooseListener mOnChooseListener) {
        this.mOnChooseListener = mOnChooseListener;
    }

    /**
     * onDataChange fires after each successful deletion, and onGoodsDetail fires with the goods id
     * of a tapped row.
     */
    public interface OnDataChangeListener {
        void onDataChange();

        void onGoodsDetail(String goodsId);
    }

    public interface OnRefreshDataListener {
        void onRefresh();
    }

    public interface OnChooseListener {
        void onChoose();
    }
}
