/*
 * Shows order goods as rows, each with a name and a cover image, and reports the goods id and name
 * of a tapped row to an optional listener. The list is held by reference and read on every count
 * and bind. onCreateViewHolder inflates a row that ContentHolder wraps, and onBindViewHolder fills
 * it and sets a new click handler.
 */
package com.peldetec.modulepersonal.ui.photoView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ForumGoodsBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's own list and is not copied. A null list is allowed and shows as zero
     * rows.
     */
    private List<ForumOrderGoodsInfo.GoodsListBean> mCategtoryList ;
    private LayoutInflater inflater;


    public ForumGoodsBuyAdapter(Context context, List<ForumOrderGoodsInfo.GoodsListBean> list) {
        this.mContext = context;
        this.mCategtoryList = list;
        // With a null context the inflater stays unset, so rows can only be created when a context
        // was given.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_goods_buy,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is in range because getItemCount reports the size of this same list.
        ForumOrderGoodsInfo.GoodsListBean goodsListBean = mCategtoryList.get(position);
        String urlPic = goodsListBean.getCover();
        String goodsName = goodsListBean.getName();
        String goodsId = goodsListBean.getGoods_id();
        if(holder instanceof ContentHolder) {
            ((ContentHolder) holder).tv_goods_name.setText(goodsName);
            GlideUtils.displayRadios(mContext,urlPic,((ContentHolder) holder).iv_goods_pic,5);

            ((ContentHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read at tap time, so one set after binding still gets
                    // clicks. With none set, the tap does nothing.
                    if(null != mListener){
                        mListener.OnGodosClickListener(goodsId,goodsName);
                    }
                }
            });
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name;
        ImageView iv_goods_pic;
        LinearLayout ll_content;

        public ContentHolder(View view) {
            super(view);

            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }

    public void setData(List<ForumOrderGoodsInfo.GoodsListBean> list){
        // Only the reference is swapped, and then every row is rebound.
        mCategtoryList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategtoryList != null ? mCategtoryList.size() : 0;
    }

    public interface OnGoodsClickListener {
        void OnGodosClickListener(String goodsId,String goodsName);
    }

    private OnGoodsClickListener mListener;

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mListener = listener;
    }

}
