/*
 * Shows a list of rebate orders, one row per order, each with a countdown to the order's end time,
 * a selection checkbox and a nested vertical list of the order's goods. Each bind measures how far
 * the server clock is from the device clock and keeps that offset on the holder. When a row is
 * reattached, its countdown restarts from the device clock plus that offset. Checked rows are
 * recorded by position in mCheckStates and mirrored into each bean, and a registered
 * OnShopChooseListener is told after every recorded change.
 */
package com.peldetec.moduleorder.ui.rebate_order.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.databean.PubRebOrdersInfo;
import com.peldetec.libdata.databean.RebateIdIInfo;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.rebate_order.adapter.child.ChildGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RebOrderAdapter extends RecyclerView.Adapter<RebOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<PubRebOrdersInfo.RebateListBean> mRebateOrderlist;
    private LayoutInflater inflater;
    private List<RebateIdIInfo> mList = new ArrayList<>();
    /**
     * Positions of checked rows. A missing key reads as false, and unchecking deletes the key, so
     * only checked positions are stored.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Checkbox of each bound row, keyed by adapter position. A later bind at the same position
     * overwrites the entry.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    /**
     * True only while a bind is running. It is cleared before the checkbox listeners are attached.
     */
    private boolean isOnBind;
    private OnShopChooseListener mShopChooseListener;

    public RebOrderAdapter(Context context, List<PubRebOrdersInfo.RebateListBean> rebateOrders) {
        this.mContext = context;
        this.mRebateOrderlist = rebateOrders;
        // With a null context the inflater stays null, and onCreateViewHolder cannot inflate rows.
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RebOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_rabate_shop_order, parent, false);
        return new RebOrderAdapter.ViewHolder(inflate);
    }

    //重新挂载时按当前时间重新开始倒计时
    @Override
    public void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        // This restart uses the device clock shifted by the server offset recorded at bind.
        // end_date is in seconds, so an end 1000 s from now starts at 1,000,000 ms.
        int adapterPosition = holder.getAdapterPosition();
        // A holder attached while a data-set change is pending has no adapter position. It is
        // rebound, which starts its countdown, or its row is gone.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // A value that is not an integer string throws NumberFormatException here.
        int endDate = Integer.parseInt(mRebateOrderlist.get(adapterPosition).getEnd_date());
        // Example: a device time of 1,000 s with a stored offset of 50 gives an estimated server
        // time of 1,050 s.
        long endTimes = (System.currentTimeMillis()) / 1000 + holder.serverTimeOffset;
        long time = endDate - endTimes;
        holder.cv_countdownView.start(time * 1000);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        isOnBind = true;
        holder.bCheckBox.setTag(position);
        PubRebOrdersInfo.RebateListBean rebateListBean = mRebateOrderlist.get(position);
        // Both fields are server times in seconds, parsed from strings. Their difference drives
        // the first countdown.
        int endDate = Integer.parseInt(rebateListBean.getEnd_date());
        int timeNow = Integer.parseInt(rebateListBean.getTime_now());
        // Server now minus device now, in seconds. A server time of 1,700,000,100 against a device
        // time of 1,700,000,000 stores 100, which onViewAttachedToWindow adds back.
        holder.serverTimeOffset = timeNow - System.currentTimeMillis() / 1000;
        // Multiplying by 1000L makes the product a long, so spans longer than about 24.8 days
        // (2,147,483 s) do not overflow int. An end already past gives a negative time.
        long time = (endDate - timeNow) * 1000L;
        holder.cv_countdownView.start(time);
        List<PubRebOrdersInfo.RebateListBean.ShopBean> shop = rebateListBean.getShop();
        List<PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean> goodsBeanList = new ArrayList<>();
        // Flattens every shop's goods into one list in shop order and copies the shop name onto
        // each shop's first item, so the child list shows a header once per shop. Example: shop A
        // with two goods and shop B with one give [A1 named A, A2, B1 named B]. A shop with no
        // goods throws IndexOutOfBoundsException at get(0).
        for (int i = 0; i < shop.size(); i++) {
            PubRebOrdersInfo.RebateListBean.ShopBean shopBean = shop.get(i);
            String shop_name = shopBean.getShop_name();
            List<PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean> goods1 = shopBean.getGoods();
            PubRebOrdersInfo.RebateListBean.ShopBean.GoodsBean goodsBean1 = goods1.get(0);
            goodsBean1.setShop_name(shop_name);
            goodsBeanList.addAll(goods1);
        }
        // A new layout manager and child adapter are built on every bind, because the holder may
        // have been recycled from another order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ChildGoodsAdapter ChildGoodsAdapter = new ChildGoodsAdapter(mContext, goodsBeanList);
        holder.rvContent.setLayoutManager(linearLayoutManager);
        holder.rvContent.setAdapter(ChildGoodsAdapter);
        holder.rvContent.setFocusableInTouchMode(false);
        isOnBind = false;
        mBCheckBoxMap.put(holder.getAdapterPosition(), holder.bCheckBox);
        holder.bCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.bCheckBox.setChecked(!holder.bCheckBox.isChecked());
            }
        });
        // The listener captures this bind's position and bean, so a toggle updates the order bound
        // here.
        holder.bCheckBox.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox bCheckBox, boolean isCheck) {
                // With no listener registered, a toggle changes only the box. mCheckStates and the
                // bean are left as they were.
                if (mShopChooseListener != null) {
                    if (isCheck) {
                        mCheckStates.put(position, true);
                    } else {
                        mCheckStates.delete(position);
                    }
                    // The bean carries the state too, so the selection can be read from the order
                    // list itself.
                    rebateListBean.setChecked(isCheck);
                    mShopChooseListener.onChoose();
                }
            }
        });
        // Holders are recycled, so the box is reset from mCheckStates. Positions that were never
        // selected default to unchecked.
        holder.bCheckBox.setChecked(mCheckStates.get(position, false));
        /**
         * post方法用来在执行完生命周期后的操作
         */
        holder.bCheckBox.post(new Runnable() {
            @Override
            public void run() {
                //用来保存矩形的 4 个 int 坐标的容器
                Rect rect = new Rect();
                // Each bind replaces the parent's touch delegate, since a view holds only one.
                View view = (View) holder.bCheckBox.getParent();
                //取得子view所占的矩形区域，即左上右下的坐标
                view.getHitRect(rect);
                //给view设置触摸事件代理
                view.setTouchDelegate(new TouchDelegate(rect, holder.bCheckBox));
            }
        });

    }
    /**
     * Register this before rows are toggled. onChoose runs after each recorded change.
     */
    public void setShopChooseListener(OnShopChooseListener listener) {
        this.mShopChooseListener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mRebateOrderlist == null ? 0 : mRebateOrderlist.size();
    }

    /**
     * The list reference is kept as given, and mCheckStates is not cleared, so checks stay
     * attached to positions across a data change.
     */
    public void setData(List<PubRebOrdersInfo.RebateListBean> rebateOrders) {
        this.mRebateOrderlist = rebateOrders;
        notifyDataSetChanged();
    }

    /**
     * onChoose carries no arguments. The receiver reads each bean's checked flag to find the
     * selection.
     */
    public interface OnShopChooseListener {
        void onChoose();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvContent;
        TextView tv_rebate_time;
        BCheckBox bCheckBox;
        CountdownView cv_countdownView;
        /**
         * Server seconds minus device seconds. It is set at bind and used when the row is
         * reattached.
         */
        long serverTimeOffset;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rvContent = (RecyclerView) itemView.findViewById(R.id.rv_content);
            tv_rebate_time = (TextView) itemView.findViewById(R.id.tv_rebate_time);
            bCheckBox = (BCheckBox) itemView.findViewById(R.id.cb_choose);
            cv_countdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
        }
    }
}
