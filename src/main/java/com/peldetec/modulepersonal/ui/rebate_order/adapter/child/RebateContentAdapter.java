/*
 * Binds a list of goods to RecyclerView rows, showing each item's cover image, name, option label
 * and quantity label. The list and a type flag come from the constructor or from setData, which
 * swaps both and redraws every row. When the type is 2 the adapter reports two rows whatever the
 * list length; otherwise it shows the whole list. Labels are built by putting resource strings in
 * front of the item's values.
 */
package com.peldetec.modulepersonal.ui.rebate_order.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.MineRebateOrderInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

/**
 * Description : content item adapter
 */
public class RebateContentAdapter extends RecyclerView.Adapter<RebateContentAdapter.ViewHolder> {

    private Context mContext;
    //当前语言类型
    private String mLanguageType;

    /**
     * Set only when the constructor receives a non-null context; onCreateViewHolder relies on it
     * being set.
     */
    private LayoutInflater inflater;

    private List<MineRebateOrderInfo.RebateListBean.GoodsListBean> mConsumeList;
    /**
     * Display mode: 2 fixes the row count at two, and any other value uses the list size.
     */
    private int type;

    public RebateContentAdapter(Context context, List<MineRebateOrderInfo.RebateListBean.GoodsListBean> list, int type, String mLanguageType) {
        this.mContext = context;
        this.type = type;
        this.mLanguageType = mLanguageType;
        this.mConsumeList = list;
        if (null != mContext) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View contentView = inflater.inflate(R.layout.item_child_rebate_order, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineRebateOrderInfo.RebateListBean.GoodsListBean goodsListBean = mConsumeList.get(position);
        if (type == 2) {
            if (position == 2) {
                return;
            }
        }

        String goods_img = goodsListBean.getCover();
        String goods_name = goodsListBean.getName();
        String goods_norm = goodsListBean.getOption_name();
        String goods_num = goodsListBean.getQuantity();

        holder.tv_goods_name.setText(goods_name);
        holder.tv_goods_norm.setText(mContext.getResources().getString(R.string.shop_car_spec_1) + goods_norm);
        holder.tv_goods_num.setText(mContext.getResources().getString(R.string.home_goods_quantity) + goods_num);
        GlideUtils.displayRadios(mContext, goods_img, holder.iv_goods_img, 5);
    }

    @Override
    public int getItemCount() {
        // With type 2 the count is two whatever the list holds, so a five-item list shows items 0
        // and 1; other types show every item, or nothing when the list is null.
        if (type == 2) {
            return 2;
        }
        return mConsumeList == null ? 0 : mConsumeList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_norm;
        TextView tv_goods_num;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_norm = (TextView) itemView.findViewById(R.id.tv_goods_norm);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
        }
    }

    /**
     * Keeps the given list reference rather than a copy and redraws all rows, since no item-level
     * change is reported.
     */
    public void setData(List<MineRebateOrderInfo.RebateListBean.GoodsListBean> mConsumeList, int type) {
        this.mConsumeList = mConsumeList;
        this.type = type;
        notifyDataSetChanged();
    }
}
