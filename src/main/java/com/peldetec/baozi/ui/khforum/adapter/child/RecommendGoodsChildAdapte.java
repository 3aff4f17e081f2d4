/*
 * Displays a list of related goods entries as rows, each showing a name, a dollar-prefixed price
 * and a cover image, and reports taps back as a goods id. Data arrives through the constructor or
 * setData, and getItemCount treats a null list as empty. onCreateViewHolder builds every row from
 * one layout, and onBindViewHolder fills it from the entry at the bound position. A listener
 * registered through setOnGoodsClickListener receives the id of the tapped row.
 */
package com.peldetec.baozi.ui.khforum.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class RecommendGoodsChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ForumDetialNewInfo.RelevantGoodsListDTO> mForumGoodsList;
    private LayoutInflater inflater;
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after rows are already
     * shown still receives taps.
     */
    private RecommendGoodsChildAdapte.OnGoodsClickListener mListener;

    public RecommendGoodsChildAdapte(Context context,List<ForumDetialNewInfo.RelevantGoodsListDTO> list) {
        mContext = context;
        mForumGoodsList = list;
        // The inflater is only created for a non-null context, and onCreateViewHolder uses it
        // without a check, so a context must be supplied.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=null;
        RecyclerView.ViewHolder holder=null;
        view = inflater.inflate(R.layout.item_forum_recommend_goods_child, viewGroup, false);
        holder = new HeadViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one layout and any holder can be
        // reused for any position.
        return HEAD_VIEWTYPE;

    }

    private static final int HEAD_VIEWTYPE = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Position i is within range because getItemCount reports the size of this same list.
        ForumDetialNewInfo.RelevantGoodsListDTO relevantGoodsListDTO = mForumGoodsList.get(i);
        String cover = relevantGoodsListDTO.getCover();
        // Final so the click handler created below keeps this row's id; binding a recycled holder
        // installs a new handler with the new id.
        final String goods_id = relevantGoodsListDTO.getGoodsId();
        String price = relevantGoodsListDTO.getPrice();
        String name = relevantGoodsListDTO.getName();
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            headViewHolder.tv_goods_name.setText(name);
            // The price string is shown unchanged after a dollar sign, e.g. "12.50" becomes
            // "$12.50"; a null price would show "$null".
            headViewHolder.tv_goods_price.setText("$"+price);
            GlideUtils.displayRadios(mContext,cover,headViewHolder.iv_goods_pic,5);
            headViewHolder.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener!=null){
                        mListener.OnGoodsClick(goods_id);
                    }

                }
            });
        }
    }

    /**
     * Stores the given reference rather than a copy, and notifyDataSetChanged makes every visible
     * row bind again.
     */
    public void setData(List<ForumDetialNewInfo.RelevantGoodsListDTO> mForumGoodsList) {
        this.mForumGoodsList = mForumGoodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mForumGoodsList == null ? 0 : mForumGoodsList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        RCImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_price;
        RelativeLayout rl_content;

        public HeadViewHolder(@NonNull View view) {
            super(view);
            iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }

    public interface OnGoodsClickListener{
        public void OnGoodsClick(String goods_id);
    }

    public void setOnGoodsClickListener(RecommendGoodsChildAdapte.OnGoodsClickListener listener){
        mListener = listener;
    }

}
