/*
 * Shows discount codes in a RecyclerView, one row per code with the code and its amount as "-$"
 * plus the amount. Only row 0 shows the title label. When the look type is 3 the adapter reports
 * exactly three rows, and the third row carries a "look more" link that calls the listener with 1.
 * Any other look type shows one row per list entry with no link. setData swaps the list and mode
 * together and redraws every row.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 优惠码信息显示
 */
public class OrderCouponDiscountAdapter extends RecyclerView.Adapter<OrderCouponDiscountAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private String mLanguageType;
    private OnMoreClickLintener mListener;

    /**
     * Value 3 selects the three-row mode with a look-more link; every other value shows the whole
     * list.
     */
    private int mLooktype;
    private List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> mCodeBeanList;

    public OrderCouponDiscountAdapter(Context context, List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> codeBeanList, int looktype) {
        mContext = context;
        mCodeBeanList = codeBeanList;
        mLooktype = looktype;
        // With a null context the inflater stays null, and onCreateViewHolder uses it without a
        // check.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_order_coupon_discount, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * The list and mode change together because getItemCount and onBindViewHolder both read the
     * mode.
     */
    public void setData(List<GoodsBalanceInfo3.SummaryDataBean.CodeBean> codeBeanList, int looktype) {
        mCodeBeanList = codeBeanList;
        mLooktype = looktype;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //第一个 才显示标题 其它为空
        if (position == 0) {
            holder.tv_discount_des.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the title's layout space, unlike GONE, so every row reserves the
            // same room.
            holder.tv_discount_des.setVisibility(View.INVISIBLE);
        }
        if (mLooktype == 3) {
            if (position == 2) {
                //第三个 才显示查看更多
                holder.tv_look_more.setVisibility(View.VISIBLE);
            } else {
                holder.tv_look_more.setVisibility(View.GONE);
            }
        } else {
            holder.tv_look_more.setVisibility(View.GONE);
        }
        // Set on every bind, even when the link is hidden; mListener is read at click time, so a
        // listener set after binding still gets the call.
        holder.tv_look_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnLookMoreClick(1);
                }
            }
        });

        // The position indexes the list directly; in mode 3 rows 0 to 2 read entries 0 to 2.
        GoodsBalanceInfo3.SummaryDataBean.CodeBean codeBean = mCodeBeanList.get(position);
        String code = codeBean.getCode();
        String preferential_amount = codeBean.getPreferential_amount();

        // The amount string is used as it comes, so "5.00" shows as "-$5.00".
        holder.tv_discount_money.setText("-$" + preferential_amount);
        holder.tv_discount_code.setText(code + "");
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (mLooktype == 3) {
            //只显示3条
            size = 3;
        } else {
            // A null list counts as zero rows.
            size = mCodeBeanList == null ? 0 : mCodeBeanList.size();
        }
        return size;
    }


    /**
     * Holds the four text views of item_order_coupon_discount, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discount_des;
        TextView tv_discount_code;
        TextView tv_discount_money;
        TextView tv_look_more;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_discount_des = itemView.findViewById(R.id.tv_discount_des);
            tv_discount_code = itemView.findViewById(R.id.tv_discount_code);
            tv_discount_money = itemView.findViewById(R.id.tv_discount_money);
            tv_look_more = itemView.findViewById(R.id.tv_look_more);
        }
    }

    public void setOnMoreClickListener(OnMoreClickLintener listener) {
        mListener = listener;
    }

    public interface OnMoreClickLintener {
        void OnLookMoreClick(int i);
    }

}
