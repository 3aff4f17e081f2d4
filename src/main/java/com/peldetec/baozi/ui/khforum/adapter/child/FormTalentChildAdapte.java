/*
 * Binds a list of IntelligentPersonInfo entries into rows for a vlayout DelegateAdapter, each
 * showing a portrait, a nickname and a follow icon. The two-argument onBindViewHolder draws the
 * whole row, while the payload overload takes an int follow flag, writes it back into the item and
 * redraws just the icon. A tap on a row goes to the registered onRecommendClickLintener with the
 * customer id, the position and the item's current follow flag. The caller can then send the new
 * flag back as a payload. setData swaps the backing list and refreshes all rows.
 */
package com.peldetec.baozi.ui.khforum.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.glide.GlideHelper;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.IntelligentPersonInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FormTalentChildAdapte extends DelegateAdapter.Adapter<FormTalentChildAdapte.MyHolder> {

    private LayoutInflater inflater;

    /**
     * The caller's list is used as it is, and getItemCount treats a null list as empty.
     */
    private List<IntelligentPersonInfo> mSelectedTopicList;

    private Context                 mContext;
    /**
     * Stays null until setOnRecommendClickListener is called, and taps are dropped while it is
     * null.
     */
    private onRecommendClickLintener mListener = null;

    public FormTalentChildAdapte(Context context, List<IntelligentPersonInfo> dataList) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mSelectedTopicList = dataList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View localViews = inflater.inflate(R.layout.item_form_talent_child, parent, false);
        return new MyHolder(localViews);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list means only the follow state changed, so only the icon is
        // redrawn and the portrait is not loaded again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            IntelligentPersonInfo recommendGoodsListBean = mSelectedTopicList.get(position);
            // The first payload must be an Integer follow flag, and any other type fails the cast.
            // The flag is stored on the item so the next full bind and the click handler also read
            // it. Example: payload 1 sets isFollowed to 1 and shows icon_forum_unattention.
            int data = (int) payloads.get(0);
            recommendGoodsListBean.setIsFollowed(data);
            if (data == 1) {
                holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_unattention);
            } else {
                holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_attention);
            }
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        IntelligentPersonInfo intelligentPersonInfo = mSelectedTopicList.get(position);
        String customer_id = intelligentPersonInfo.getCustomerId();
        int isFollowed = intelligentPersonInfo.getIsFollowed();
        String nickname = intelligentPersonInfo.getNickname();
        String portrait = intelligentPersonInfo.getPortrait();

        RequestOptions circleOptions = GlideHelper.getNormalOptions(mContext);
        holder.tv_user_name.setText(nickname);
        // The portrait is loaded only while ActivityUtils.isDestroy reports the context as not
        // destroyed.
        if (!ActivityUtils.isDestroy(mContext)) {
            Glide.with(mContext).load(portrait).apply(circleOptions).into(holder.iv_user_img);
        }
        if (isFollowed == 1) {
            holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_unattention);
        } else {
            holder.iv_attention.setBackgroundResource(R.drawable.icon_forum_attention);
        }
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // The flag is read again at tap time instead of using the copy taken at bind,
                    // so a flag written by a later payload update reaches the listener.
                    int isFollowed = intelligentPersonInfo.getIsFollowed();
                    mListener.OnAttentionClick(customer_id, position, isFollowed);
                }
            }
        });
    }

    public void setData(List<IntelligentPersonInfo> mSubSelectedTopicList) {
        mSelectedTopicList = mSubSelectedTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mSelectedTopicList ? 0 : mSelectedTopicList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper lays the rows out one after another in a single column inside the
        // vlayout page.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_user_img;
        TextView        tv_user_name;
        ImageView       iv_attention;
        LinearLayout    ll_content;

        public MyHolder(View view) {
            super(view);
            iv_user_img  = view.findViewById(R.id.iv_user_img);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            iv_attention = view.findViewById(R.id.iv_attention);
            ll_content   = view.findViewById(R.id.ll_content);

        }
    }
    public void setOnRecommendClickListener(onRecommendClickLintener recommendClickLintener) {
        mListener = recommendClickLintener;
    }

    public interface onRecommendClickLintener {
        void OnAttentionClick(String custom_id, int position, int type);
    }
}
