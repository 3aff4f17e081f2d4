/*
 * Shows free-shopping goods as RecyclerView cards and highlights one chosen position with a
 * distinct background. Each card is labelled by its status in Chinese or English, and a tap on a
 * card is reported by position to a registered listener. The list and the chosen index come from
 * the constructor and can be replaced through setData and setPositon, and each of those redraws
 * every row with notifyDataSetChanged. Binding reads all card content from the
 * PurchaseGoodTypeInfo at the bound position.
 */
package com.peldetec.modulegoods.ui.purchase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.PurchaseGoodTypeInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter <PurchaseListAdapter.ViewHolder>{

    /**
     * Created only when the constructor receives a non-null context, and onCreateViewHolder needs
     * it to inflate each card.
     */
    private LayoutInflater inflater;
    private Context mContext;
    private List<PurchaseGoodTypeInfo> mGoodTypeInfoList;
    /**
     * Index of the highlighted row; a value outside 0 to count minus one leaves every row with the
     * plain background.
     */
    private int mChoseTag;
    /**
     * Optional tap callback; while it is null, taps on cards do nothing.
     */
    private OnTagClickLintener mListener = null;

    public PurchaseListAdapter(Context context, List<PurchaseGoodTypeInfo> goodTypeList, int chosed){
        mContext = context;
        mGoodTypeInfoList = goodTypeList;
        mChoseTag = chosed;
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public PurchaseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_purchase_goods_list, parent, false);
        return new PurchaseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseListAdapter.ViewHolder holder, final int position) {
        // Both branches set a background because a recycled holder keeps the background of the row
        // it showed before.
        if (position == mChoseTag){
            holder.ll_content.setBackgroundResource(R.drawable.shape_white_black_radius_5);
        } else {
            holder.ll_content.setBackgroundResource(R.drawable.shape_white_radius_5);
        }

        PurchaseGoodTypeInfo goodTypeInfo = mGoodTypeInfoList.get(position);
        String imgUrl = goodTypeInfo.getImage();
        int state = goodTypeInfo.getStatus();
        String lang = GlobalUtils.getLanguageType();
        String time = goodTypeInfo.getTime();
        
        // The time string goes into the tag view, whose background is then coloured by status
        // below.
        holder.tv_goods_tag.setText(time);
        // Only status 2 counts as in progress; any other value, including 0 or an unknown code, is
        // shown as about to start.
        if (state == 2){
            // English is the default. A language that FormatUtil.isNull reports as null, or one
            // without "zh" such as "en", gets the English text, while "zh-CN" gets the Chinese
            // equivalent.
            if (FormatUtil.isNull(lang) || !lang.contains("zh")) {
                holder.tv_goods_state.setText("Processing");
            } else {
                holder.tv_goods_state.setText("进行中");
            }
            holder.tv_goods_tag.setBackgroundResource(R.drawable.gradient_orange_purchase_2);
            holder.tv_goods_state.setTextColor(Color.parseColor("#333333"));
        } else {
            if (FormatUtil.isNull(lang) || !lang.contains("zh")) {
                holder.tv_goods_state.setText("About to start");
            } else {
                holder.tv_goods_state.setText("即将开始");
            }
            holder.tv_goods_tag.setBackgroundResource(R.drawable.gradient_gray_purchase_2);
            holder.tv_goods_state.setTextColor(Color.parseColor("#999999"));
        }
        GlideUtils.display(mContext, imgUrl, holder.iv_goods_img);

        // The listener is read when the tap happens, so one registered after binding still
        // receives taps; the index passed on is the position captured at this bind.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.OnImgClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mGoodTypeInfoList == null ? 0 : mGoodTypeInfoList.size();
    }

    public void setData(List<PurchaseGoodTypeInfo> goodTypeList){
        this.mGoodTypeInfoList = goodTypeList;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row removes the highlight from the old card and adds it to the new one.
     */
    public void setPositon(int position){
        mChoseTag = position;
        notifyDataSetChanged();
    }

    public void setOnTopClickListener(OnTagClickLintener listener) {
        mListener = listener;
    }

    /**
     * Receives the adapter position of a tapped card.
     */
    public interface OnTagClickLintener {
        void OnImgClick(int position);
    }

    /**
     * Looks up the four views once per inflated item, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_goods_tag;
        TextView tv_goods_state;
        ImageView iv_goods_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_goods_tag = itemView.findViewById(R.id.tv_goods_tag);
            tv_goods_state = itemView.findViewById(R.id.tv_goods_state);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
        }
    }
}
