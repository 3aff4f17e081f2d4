/*
 * Binds an order's coupon codes into a list where only the first row shows the discount label and
 * the combined discount amount, prefixed "-$". Every row shows one code. The total is a single
 * string given at construction. The code list decides the row count and can be swapped through
 * setData.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.moduleorder.R;

import java.util.List;

public class DetailDiscountAdapter extends RecyclerView.Adapter<DetailDiscountAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> coupon_code_list;
    private String all_coupon_code_amount;
    private int screenWidth;
    private String mLanguageType;

    public DetailDiscountAdapter(Context context, List<String> mList, String _amount) {
        this.mContext = context;
        this.coupon_code_list = mList;
        this.all_coupon_code_amount = _amount;
        // With a null context the inflater stays null and onCreateViewHolder cannot inflate rows,
        // so a non-null context is a precondition.
        if (mContext != null) inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_detail_discount, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the code list without notifying the RecyclerView, so the caller must request a
     * refresh before the change shows.
     */
    public void setData(List<String> mList) {
        this.coupon_code_list = mList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: amount "12.50" with codes A and B gives row 0 "-$12.50" beside A, and row 1 an
        // empty amount beside B. INVISIBLE keeps the label's space, so the codes stay aligned.
        if (position == 0) {
            holder.tv_discount_des.setVisibility(View.VISIBLE);
            holder.tv_discount_money.setText("-$" + all_coupon_code_amount);
        } else {
            holder.tv_discount_money.setText("");
            holder.tv_discount_des.setVisibility(View.INVISIBLE);

        }
        String item = coupon_code_list.get(position);
        holder.tv_discount_code.setText("" + item);
    }

    @Override
    public int getItemCount() {
        return coupon_code_list == null ? 0 : coupon_code_list.size();
    }

    private OnCouponClickLintener mListener;

    public void setOnCouponClickListener(OnCouponClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnCouponClickLintener {
        void OnGoodsClick(String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discount_des;
        TextView tv_discount_code;
        TextView tv_discount_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_discount_des = itemView.findViewById(R.id.tv_discount_des);
            tv_discount_code = itemView.findViewById(R.id.tv_discount_code);
            tv_discount_money = itemView.findViewById(R.id.tv_discount_money);

        }
    }
}
