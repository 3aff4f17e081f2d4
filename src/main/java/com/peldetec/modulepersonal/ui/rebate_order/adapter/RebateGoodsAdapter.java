/*
 * Lists goods with their cover image, name and price from HomeLike.GoodsBean. A tap on an item's
 * content area reports its goods_id to the listener registered through setOnRebateClickListener,
 * and with no listener the tap does nothing. setData and setEdit each store their argument and
 * then redraw every row.
 */
package com.peldetec.modulepersonal.ui.rebate_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.coupons.adapter.CouponUnusedContentAdapter;

import java.util.List;

public class RebateGoodsAdapter extends RecyclerView.Adapter<RebateGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnRebataOrderClickLintener mListener = null;
    private List<HomeLike.GoodsBean> mRebateOrderList;
    private String mLanguageType;
    private boolean mEditState;
    private CouponUnusedContentAdapter couponUnusedContentAdapter;
    private int type;

    /**
     * Keeps the list by reference along with the language code; a null list shows no rows.
     */
    public RebateGoodsAdapter(Context context, List<HomeLike.GoodsBean> datas, String languageType) {
        mContext = context;
        mRebateOrderList = datas;
        mLanguageType = languageType;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }


    public void setEdit(boolean editState) {
        mEditState = editState;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rebate_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row's fields are read once per bind. goods_id is captured by the click listener
        // below, so each row reports the id it was last bound with.
        HomeLike.GoodsBean good = mRebateOrderList.get(position);
        String name = good.getName();
        String cover = good.getCover();
        String price = good.getPrice();
        String goods_id = good.getGoods_id();
        if (holder instanceof RebateGoodsAdapter.ViewHolder) {
            holder.tv_goods_name.setText(name);
            holder.tv_goods_price.setText(price);
            GlideUtils.display(mContext, cover, holder.iv_goods_img);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is looked up at tap time, so one registered after binding still
                    // receives clicks.
                    if (mListener != null) {
                        mListener.OnGoodsClick(goods_id);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRebateOrderList == null ? 0 : mRebateOrderList.size();
    }

    /**
     * Stores the new list reference without copying and redraws all rows.
     */
    public void setData(List<HomeLike.GoodsBean> datas) {
        mRebateOrderList = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        RCImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        }

    }

    public void setOnRebateClickListener(OnRebataOrderClickLintener listener) {
        mListener = listener;
    }

    /**
     * Callback for goods taps; it is a separate type from RebateOrderAdapter's interface of the
     * same name.
     */
    public interface OnRebataOrderClickLintener {
        void OnGoodsClick(String goods_id);
    }
}
