/*
 * Shows a vertical ranking list inside a vlayout DelegateAdapter. Each row shows the portrait
 * (loaded through GlideUtils), the nickname and the total amount with a "$" in front. The first
 * three positions show a medal image and hide the numeric rank. Later positions hide the image and
 * show a 1-based rank number. Rows come from the list given to the constructor or to setData, and
 * a null list gives zero rows.
 */
package com.peldetec.baozi.ui.distribution.ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.DisrankingListInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexDisRankingContentAdapte extends DelegateAdapter.Adapter<IndexDisRankingContentAdapte.MyHolder> {
    private List<DisrankingListInfo> mLikegoodsList;
    private onHotgoodsClickLintener mListener = null;
    private LayoutInflater inflater;
    private Context context;
    private String mSymbol;
    private int mScreenWidth;
    private String mLanguageType;

    /**
     * Keeps the caller's list reference; it is read on every bind and count, so later changes to
     * that list only show after setData or a notify call.
     */
    public IndexDisRankingContentAdapte(Context context, List<DisrankingListInfo> likegoodsList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLikegoodsList = likegoodsList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_dis_ranking_content, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Position indexes the list directly, so the list must not shrink between getItemCount and
        // binding unless a notify call follows.
        DisrankingListInfo disrankingListInfo = mLikegoodsList.get(position);
        String nickname = disrankingListInfo.getNickname();
        String portrait = disrankingListInfo.getPortrait();
        String total_amout = disrankingListInfo.getTotal_amout();
        GlideUtils.display(context, portrait, holder.iv_rank_imge);
        holder.tv_rank_money.setText("$"+total_amout);
        holder.tv_rank_name.setText(nickname);
        // Holders are recycled, so both branches set the visibility of the medal and the rank
        // text. Without that, a row reused from the top three could keep its medal at a lower
        // position.
        if (position<=2){
            holder.iv_rank_no.setVisibility(View.VISIBLE);
            holder.tv_ranking_ranking.setVisibility(View.GONE);
            if (position==0){
                holder.iv_rank_no.setBackgroundResource(R.drawable.icon_ranking_1st);
            }else if (position==1){
                holder.iv_rank_no.setBackgroundResource(R.drawable.icon_ranking_2st);
            }else  if (position==2) {
                holder.iv_rank_no.setBackgroundResource(R.drawable.icon_ranking_3st);

            }
            // Clears the hidden rank text so a recycled holder does not carry an old number.
            holder.tv_ranking_ranking.setText("");
        }else {
            // Position is 0-based, so the fourth row (position 3) shows "4".
            holder.tv_ranking_ranking.setText((position + 1) + "");
            holder.iv_rank_no.setVisibility(View.GONE);
            holder.tv_ranking_ranking.setVisibility(View.VISIBLE);
        }






    }
    /**
     * Swaps in the new list reference and redraws every row; no per-item change events are sent.
     */
    public void setData(List<DisrankingListInfo> likegoodsList) {
        this.mLikegoodsList = likegoodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any data arrives.
        return mLikegoodsList==null?0:mLikegoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the rows in a single column within the vlayout.
        return  new LinearLayoutHelper();
    }


    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_rank_name,tv_ranking_ranking,tv_rank_money;
        CircleImageView iv_rank_imge;
        ImageView iv_rank_no;
        public MyHolder(View inflate) {
            super(inflate);
            tv_rank_name = inflate.findViewById(R.id.tv_rank_name);
            tv_ranking_ranking = inflate.findViewById(R.id.tv_ranking_ranking);
            iv_rank_imge = inflate.findViewById(R.id.iv_rank_imge);
            tv_rank_money = inflate.findViewById(R.id.tv_rank_money);
            iv_rank_no = inflate.findViewById(R.id.iv_rank_no);


        }
    }

    public void setOnHotClickListener(onHotgoodsClickLintener mListener){
        this.mListener=mListener;
    }

    public interface onHotgoodsClickLintener {

    }





}
