/*
 * Shows ranking entries as a list that never ends. getItemCount reports Integer.MAX_VALUE whenever
 * there is at least one entry, and onBindViewHolder maps each adapter position back to an entry
 * with a modulo, so scrolling keeps cycling through the same rankings. Every row uses one layout
 * and one holder type. Each row shows the avatar, the name, the price with a "$" prefix and "NO."
 * plus the rank, with all three texts colored by the color string given to the constructor.
 * setData swaps the list and redraws every row.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.HomeRankingInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexHomeRanklAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;
    private List<HomeRankingInfo.RankBeanX.RankBean> mRankList;
    private IndexGalleryAdapte.TopicGoodsClickListener mTopicClickListener;
    /**
     * Parsed with Color.parseColor on every bind, so it must be in a format that method accepts,
     * such as "#333333"; setData leaves it unchanged.
     */
    private String mTextColor;

    /**
     * With a null context the inflater stays null, and onCreateViewHolder depends on it, so a real
     * context is needed before the first row is created.
     */
    public IndexHomeRanklAdapte( Context context, List<HomeRankingInfo.RankBeanX.RankBean> rankList, String textColor) {
        mContext = context;
        mRankList = rankList;
        mTextColor = textColor;
        if(context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.item_home_child_rank, parent, false);
        viewHolder = new HeadViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // The modulo wraps the huge position range onto the real entries: with 3 entries,
            // position 7 gives 7 % 3 = 1, the second entry. An empty list never reaches this line
            // because getItemCount then returns 0.
            HomeRankingInfo.RankBeanX.RankBean rankBean = mRankList.get(position%mRankList.size());
            String nickname = rankBean.getNickname();
            String portrait = rankBean.getPortrait();
            String total_price = rankBean.getTotal_price();
            int paiming = rankBean.getPaiming();
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tv_user_name.setText(nickname);
            // total_price is shown exactly as the bean returns it, with only "$" added and no
            // number formatting.
            headViewHolder.tv_user_price.setText("$"+total_price);
            GlideUtils.display(mContext,portrait,headViewHolder.iv_user_img);
            headViewHolder.tv_user_no.setText("NO."+paiming);
            // The same parsed color is applied to all three texts, so the whole row shares one
            // text color.
            headViewHolder.tv_user_no.setTextColor(Color.parseColor(mTextColor));
            headViewHolder.tv_user_price.setTextColor(Color.parseColor(mTextColor));
            headViewHolder.tv_user_name.setTextColor(Color.parseColor(mTextColor));
        }
    }

    @Override
    public int getItemCount() {
        // endless list: positions wrap around the ranking entries
        return mRankList == null || mRankList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * A null or empty list makes getItemCount return 0, which clears the list.
     */
    public void setData(List<HomeRankingInfo.RankBeanX.RankBean> rankList) {
        mRankList = rankList;
        notifyDataSetChanged();
    }


    public void setOnTopicListener(IndexGalleryAdapte.TopicGoodsClickListener listener) {
        this.mTopicClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Looks up the avatar and the three text views once, so binding does not search the layout
     * again.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_user_name,tv_user_price,tv_user_no;
        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_user_img = (CircleImageView) itemView.findViewById(R.id.iv_user_img);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_user_price = (TextView) itemView.findViewById(R.id.tv_user_price);
            tv_user_no = (TextView) itemView.findViewById(R.id.tv_user_no);

        }
    }
    public interface TopicGoodsClickListener{
        void onTopicGoodsClick(String goodsId);
    }

}
