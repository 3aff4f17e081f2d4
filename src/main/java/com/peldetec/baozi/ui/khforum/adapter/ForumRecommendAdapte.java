/*
 * Lays out recommended forum users as a three-column grid inside a vlayout DelegateAdapter, one
 * cell per entry of the list given to the constructor or to setData. Each bind reads the nickname,
 * portrait URL, follow flag and customer id from its entry, then fills the name, loads the
 * portrait with Glide and picks the follow icon. Taps on the follow area go to the registered
 * listener with the customer id and position. The adapter never changes the follow state itself,
 * so the caller must update the list and call setData before a new icon appears.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.mybean.IntelligentPersonInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class ForumRecommendAdapte extends DelegateAdapter.Adapter<ForumRecommendAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<IntelligentPersonInfo.IntelligentPersonListBean> mSelectedTopicList;

    private onRecommendClickLintener mListener = null;


    public ForumRecommendAdapte(Context context, List<IntelligentPersonInfo.IntelligentPersonListBean> forumHotList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mSelectedTopicList = forumHotList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_recommend_child, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // This reads the entry at the bound position; getItemCount keeps every position within the
        // list size.
        final IntelligentPersonInfo.IntelligentPersonListBean intelligentPersonListBean = mSelectedTopicList.get(position);
        final String customer_id = intelligentPersonListBean.getCustomer_id();
        String is_follow = intelligentPersonListBean.getIs_follow();
        String nickname = intelligentPersonListBean.getNickname();
        String portrait = intelligentPersonListBean.getPortrait();

        RequestOptions myOptions = GlideHelper.getNormalOptions(mContext);

        holder.tv_user_name.setText(nickname);

        // The Glide load is skipped when ActivityUtils reports the context as destroyed, so no
        // request is started for a closed screen.
        if (!ActivityUtils.isDestroy(mContext)) {
            Glide.with(mContext).load(portrait).apply(myOptions).into(holder.iv_user_img);
        }

        // Any follow value containing "1", such as "1" or "10", shows the unattention icon; any
        // other value, or one that FormatUtil.isNull rejects, shows the attention icon.
        if (!FormatUtil.isNull(is_follow) && is_follow.contains("1")) {
            holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_unattention);
        } else {
            holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_attention);
        }

        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a registered listener the tap is ignored.
                if (mListener != null) {
                    // This passes the position captured at bind time; setData calls
                    // notifyDataSetChanged, which rebinds the rows and refreshes this value.
                    mListener.OnAttentionClick(customer_id, position);
                }
            }
        });

    }

    public void setData(List<IntelligentPersonInfo.IntelligentPersonListBean> forumHotList) {
        // The reference is replaced rather than copied, and every cell is redrawn.
        mSelectedTopicList = forumHotList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells until setData supplies one.
        return mSelectedTopicList == null ? 0 : mSelectedTopicList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid has three columns, with a horizontal gap of 15 between cells and a margin of 15
        // on each side.
        GridLayoutHelper gHelper = new GridLayoutHelper(3, 3);
        gHelper.setHGap(15);
        gHelper.setMarginLeft(15);
        gHelper.setMarginRight(15);
        return gHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RCImageView iv_user_img;
        TextView tv_user_name;
        ImageView iv_attention;
        LinearLayout ll_attention;

        public MyHolder(View itemView) {
            super(itemView);
            iv_user_img = (RCImageView) itemView.findViewById(R.id.iv_user_img);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_attention = (ImageView) itemView.findViewById(R.id.iv_attention);
            ll_attention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
        }
    }

    public void setOnRecommendClickListener(onRecommendClickLintener listener) {
        this.mListener = listener;
    }

    public interface onRecommendClickLintener {
        void OnAttentionClick(String customerId, int position);
    }
}
