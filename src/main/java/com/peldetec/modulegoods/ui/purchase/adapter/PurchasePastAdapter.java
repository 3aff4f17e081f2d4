/*
 * Shows finished free-shopping rounds as cards, each read from a PurchaseGoodHistoryInfo.DataBean
 * entry. A card shows the cover image, the user portrait, the price, the name, the winning code
 * and the end time. The list comes from the constructor or from setData, which redraws every row.
 * Tapping a card opens the purchase detail screen through ARouterUtil and passes along that row's
 * activity id.
 */
package com.peldetec.modulegoods.ui.purchase.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.PurchaseGoodHistoryInfo;
import com.peldetec.modulegoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PurchasePastAdapter extends RecyclerView.Adapter <PurchasePastAdapter.ViewHolder>{

    /**
     * Created only for a non-null context; onCreateViewHolder inflates every card with it.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * setData replaces this reference; a null list is shown as empty.
     */
    private List<PurchaseGoodHistoryInfo.DataBean> mHistoryList;
    private PurchasePastAdapter.OnTagClickLintener mListener = null;

    public PurchasePastAdapter(Context context, List<PurchaseGoodHistoryInfo.DataBean> historyList){
        mContext = context;
        mHistoryList = historyList;
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public PurchasePastAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_purchase_goods_past, parent, false);
        return new PurchasePastAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasePastAdapter.ViewHolder holder, final int position) {
        PurchaseGoodHistoryInfo.DataBean purchaseGoodHistoryInfo = mHistoryList.get(position);
        String coverUrl = purchaseGoodHistoryInfo.getCover();
        int endTime = purchaseGoodHistoryInfo.getEnd_time();
        String goodName = purchaseGoodHistoryInfo.getName();
        String winCode = purchaseGoodHistoryInfo.getWin_code();
        double nowPrice = purchaseGoodHistoryInfo.getNow_price();
        String icon = purchaseGoodHistoryInfo.getPortrait();
        // Final so the click listener below can capture it. Each bind captures the id of its own
        // row, so a recycled view opens the item it currently shows.
        final String productId = purchaseGoodHistoryInfo.getActivity_id();

        GlideUtils.display(mContext, coverUrl, holder.iv_goods_img);
        GlideUtils.display(mContext, icon, holder.iv_user_img);
        // Concatenating with an empty string turns the double into Java's text form, so 12.5 shows
        // as "12.5" and 12 as "12.0"; the same concatenation shows a null name as "null".
        holder.tv_goods_price.setText(""+nowPrice);
        holder.tv_goods_name.setText(""+goodName);
        // The localized winning-code label is joined directly to the code, with no separator added
        // here.
        holder.tv_win_code.setText(mContext.getResources().getString(R.string.purchase_activity_winning_code) + winCode);
        // The end time is held as an int and converted to a string, because
        // DataUtils.getTimeBySecond takes a string and returns the displayed time text.
        holder.tv_time.setText(DataUtils.getTimeBySecond(""+endTime));

        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // The detail screen reads the id under the key activity_id.
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", productId);
                ARouterUtil.goActivity("/goods/purchase_detail_activity", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    public void setData(List<PurchaseGoodHistoryInfo.DataBean> historyList){
        this.mHistoryList = historyList;
        notifyDataSetChanged();
    }

    public void setOnTopClickListener(PurchasePastAdapter.OnTagClickLintener listener) {
        mListener = listener;
    }

    public interface OnTagClickLintener {
        void OnImgClick(int position);
    }

    /**
     * Looks up all seven card views once when the item is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_win_code;
        TextView tv_time;
        CircleImageView iv_user_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_win_code = itemView.findViewById(R.id.tv_win_code);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_user_img = itemView.findViewById(R.id.iv_user_img);
        }
    }

}
