/*
 * Lists goods as RecyclerView rows. Each row shows a GoodsBean's cover image loaded via
 * GlideUtils, its name, and its price prefixed with a dollar sign. The adapter holds the caller's
 * list by reference, and setData swaps in a new list and refreshes every row. A listener for
 * comment clicks can be registered through setOnCusCommentClickListener.
 */
package com.peldetec.modulepersonal.ui.mine_forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;

public class ForumAddGoodsAdapter extends RecyclerView.Adapter<ForumAddGoodsAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<GoodsBean> mConsumeList;
    private LayoutInflater inflater;

    /**
     * A non-null context is needed, because the inflater used by onCreateViewHolder is only set
     * when one is given.
     */
    public ForumAddGoodsAdapter(Context context, ArrayList<GoodsBean> mConsumeList) {
        mContext = context;
        this.mConsumeList = mConsumeList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_forum_add_goods, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean goodsBean = mConsumeList.get(position);
        String iamgePic=goodsBean.getCover();
        String price=goodsBean.getPrice();
        String title=goodsBean.getName();
        holder.tv_goods_name.setText(title);
        GlideUtils.display(mContext,iamgePic,holder.iv_goods_pic);
        // This is plain string concatenation, so a price of "12.50" shows as "$12.50" and a null
        // price shows as "$null"; no number formatting is applied.
        holder.tv_goods_price.setText("$"+price);
        if (position % 2 == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,0,0);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins( 10,0,0,0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter may be built, or setData called, with
        // null without breaking the count.
        return mConsumeList == null ? 0 : mConsumeList.size();
    }
    /**
     * Stores the given list itself rather than a copy, so later edits to it show up only after
     * another notify call.
     */
    public void setData(ArrayList<GoodsBean> consumeList) {
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RCImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_price;
        RelativeLayout rl_content;

        public ViewHolder(View v) {
            super(v);
            iv_goods_pic =  v.findViewById(R.id.iv_goods_pic);
            tv_goods_name= v.findViewById(R.id.tv_goods_name);
            tv_goods_price= v.findViewById(R.id.tv_goods_price);
            rl_content= v.findViewById(R.id.rl_content);
        }
    }

    private onCusCommentClickLintener mListener = null;

    public interface onCusCommentClickLintener {
        void onCusClick(String customerId);

        void onDetailClick(String commentId, String goodId, String GroupId, String customerId);

        void onReplyClick(String sonCommentId, String pCommentId, String customerId);

    }



    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnCusCommentClickListener(onCusCommentClickLintener mListener) {
        this.mListener = mListener;

    }

}
