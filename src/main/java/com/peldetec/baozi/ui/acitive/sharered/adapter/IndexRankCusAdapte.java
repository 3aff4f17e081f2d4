/*
 * Feeds a RecyclerView with account entries that repeat without end. getItemCount reports
 * Integer.MAX_VALUE whenever the list has data, and onBindViewHolder maps each position back onto
 * the list with a modulo. Each row loads the entry's portrait through GlideUtils and shows its
 * nickname followed by a fixed suffix. setData swaps the list and redraws all rows.
 */
package com.peldetec.baozi.ui.acitive.sharered.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexGalleryAdapte;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 排行滚动
 */
public class IndexRankCusAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. It may be null or replaced by setData, and getItemCount returns 0 for both
     * null and empty, so no bind happens in those cases.
     */
    private List<RedBagDetailInfo.SuccessAccountBean> mRankList;
    private LayoutInflater inflater;
    private Context mContext;
    private IndexGalleryAdapte.TopicGoodsClickListener mTopicClickListener;

    private static final int HEAD_VIEWTYPE = 0;

    public IndexRankCusAdapte(Context context, List<RedBagDetailInfo.SuccessAccountBean> ranks) {

        this.mContext = context;
        this.mRankList = ranks;

        // The inflater is only created for a non-null context, and onCreateViewHolder uses it
        // without a check, so the adapter must be built with a context.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_child_rank_cus, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadViewHolder) {
            // num cannot be zero here, because an empty list gives a count of 0 and no bind.
            // Example: with 3 entries, position 7 gives index 7 % 3 = 1, the second entry.
            int num = mRankList.size();
            int index = position % num;
            RedBagDetailInfo.SuccessAccountBean child = mRankList.get(index);
            String nickname = child.getNickname();
            String portrait = child.getPortrait();
            // The context is cast to Activity, so the adapter expects an Activity context. Image
            // loading is skipped when GlideUtils reports it destroyed, but the name text is still
            // set.
            if (!GlideUtils.isDestroy((Activity) mContext)) {
                GlideUtils.displaywithErr(mContext, portrait, ((HeadViewHolder) holder).iv_user_img, R.drawable.icon_sign_erro);
            }
            ((HeadViewHolder) holder).tv_user_name.setText(nickname + " 已成功到账");
        }
    }

    public void setData(List<RedBagDetailInfo.SuccessAccountBean> ranks) {
        this.mRankList = ranks;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 无限循环滚动
        return mRankList == null || mRankList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Finds the row's views once per inflated item_child_rank_cus layout, so binding only fills
     * them.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_user_name, tv_user_price, tv_user_no;

        public HeadViewHolder(View itemView) {
            super(itemView);

            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_price = itemView.findViewById(R.id.tv_user_price);
            tv_user_no = itemView.findViewById(R.id.tv_user_no);
        }
    }

    public interface TopicGoodsClickListener {
        void onTopicGoodsClick(String url);
    }

    /**
     * 接口
     *
     * @param listener
     */
    public void setOnTopicListener(IndexGalleryAdapte.TopicGoodsClickListener listener) {
        this.mTopicClickListener = listener;
    }

    /**
     * Both branches return 0, the same value as HEAD_VIEWTYPE, so all positions share one view
     * type and onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEWTYPE;
        } else {
            return 0;
        }
    }

}
