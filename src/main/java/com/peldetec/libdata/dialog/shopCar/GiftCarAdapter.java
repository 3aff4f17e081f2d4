/*
 * Shows gift items as rows in a RecyclerView and lets the user change each item's quantity with
 * plus and minus buttons. The adapter reads each GoodsBean from the list it was given and writes
 * the new count straight back into that same bean, so the count survives when a row is rebound.
 * After each change it tells the registered OnCarClickLintener through one of three callbacks:
 * add, subtract, or delete once the count drops to zero. The host can swap the whole list with
 * setData, which redraws every row.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;

import java.util.List;

public class GiftCarAdapter extends RecyclerView.Adapter<GiftCarAdapter.ViewHolder> {
    /**
     * The list is shared with the caller, not copied; count changes made by the click handlers
     * appear in the caller's beans.
     */
    private List<GoodsMainInfo.GoodsBean> mGoodsList;
    private Context mContext;
    private OnCarClickLintener mListener;
    /**
     * Built only when a non-null Context is passed in. onCreateViewHolder depends on it, so a
     * non-null context is a precondition for creating any row.
     */
    private LayoutInflater inflater;

    public GiftCarAdapter(Context context, List<GoodsMainInfo.GoodsBean> mGoodsList) {
        this.mContext = context;
        this.mGoodsList = mGoodsList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_gift_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // goods_id and limit_num are read once here and captured by the click handlers below. The
        // live count, by contrast, is read from the bean on every tap.
        GoodsMainInfo.GoodsBean goodsBean = mGoodsList.get(position);
        String name = goodsBean.getName();//名称
        String goods_id = goodsBean.getGoods_id();
        int limit_num = goodsBean.getLimit_num();//限购数量
        int goodsNumer = goodsBean.getGoodsNumer();
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        holder.tv_goods_num.setText("" + goodsNumer);
        String goodsOptionDes = goodsBean.getGoodsOptionDes();
        String cover = goodsBean.getCover();//图片
        GlideUtils.display(mContext, cover, holder.iv_goods_img);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_option.setText(goodsOptionDes);

        // Only the last row shows the divider. For example, with 3 items only position 2 gets
        // VISIBLE; the rest get GONE, which resets recycled views.
        if (position == (mGoodsList.size() - 1)) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }

        //增加事件
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int goodsNumer1 = goodsBean.getGoodsNumer();
                // Counts go up only while below the limit. With limit_num 3 and a count of 2, a
                // tap raises it to 3 and fires OnCarAddClick. The next tap fails the check and
                // shows the limit message with 3 appended.
                if (goodsNumer1 < limit_num) {
                    goodsNumer1++;
                    goodsBean.setGoodsNumer(goodsNumer1);
                    holder.tv_goods_num.setText("" + goodsNumer1);
                    if (mListener != null) {
                        mListener.OnCarAddClick(goods_id);
                    }
                } else {
                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.shop_order_limited) + limit_num);
                }
            }
        });

        //删减事件
        holder.iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int goodsNumer12 = goodsBean.getGoodsNumer();
                // The decrement runs before the zero check, so a count of 1 becomes 0 and takes
                // the delete branch.
                goodsNumer12--;
                goodsBean.setGoodsNumer(goodsNumer12);
                holder.tv_goods_num.setText("" + goodsNumer12);
                if (goodsNumer12 == 0) {
                    //移除该条
                    if (mListener != null) {
                        // Passes the position this row had when it was bound, along with the goods
                        // id.
                        mListener.OnCarDeleteClick(position, goods_id);
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnCarSubClick(goods_id);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setData(List<GoodsMainInfo.GoodsBean> mGoodsList) {
        this.mGoodsList = mGoodsList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_add, iv_sub, iv_goods_img;
        TextView tv_goods_name, tv_goods_option, tv_goods_num;
        View view_line;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_option = (TextView) itemView.findViewById(R.id.tv_goods_option);
            view_line = itemView.findViewById(R.id.view_line);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            iv_sub = (ImageView) itemView.findViewById(R.id.iv_sub);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * A null listener is allowed; each callback site checks for null before calling it.
     */
    public void setOnCarClickListener(OnCarClickLintener MListener) {
        mListener = MListener;
    }

    /**
     * The add and sub callbacks fire only after the bean's count has already changed. Delete fires
     * when the count reaches zero, and this adapter does not remove the row itself.
     */
    public interface OnCarClickLintener {
        void OnCarDeleteClick(int position, String goodsId);

        void OnCarAddClick(String goods_id);

        void OnCarSubClick(String goodsId);
    }
}
