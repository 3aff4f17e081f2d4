/*
 * Binds recommended users into cards of one view type for a nested, horizontally scrolled list,
 * sizing each portrait from dimensions embedded in its URL. On every bind the image first gets
 * half the screen width and the height read from the layout when the holder was created. When the
 * URL carries a usable height and width, these are replaced by a width derived from the screen and
 * a height scaled from that width. Each card also shows the nickname, loads the portrait with
 * Glide, picks a follow icon and forwards taps on the follow area to the registered listener with
 * the customer id.
 */
package com.peldetec.baozi.ui.khforum.adapter.child;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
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

public class OrderRecommendChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * This is the only view type; getItemViewType returns it for every position, so
     * onCreateViewHolder always builds a HeadViewHolder and the instanceof check below always
     * holds.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private Context mContext;
    private List<IntelligentPersonInfo.IntelligentPersonListBean> mSelectedTopicList;
    private OnCategoryClickListener mListener;

    public OrderRecommendChildAdapte(Context context, List<IntelligentPersonInfo.IntelligentPersonListBean> selectedTopicList) {
        this.mContext = context;
        this.mSelectedTopicList = selectedTopicList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_recommend_child, parent, false);
        RecyclerView.ViewHolder holder = new HeadViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list binds nothing; getItemCount already returns 0 in both cases, so no
        // existing row is skipped by this check.
        if (mSelectedTopicList != null && mSelectedTopicList.size() != 0) {
            final IntelligentPersonInfo.IntelligentPersonListBean intelligentPersonListBean = mSelectedTopicList.get(position);
            final String customer_id = intelligentPersonListBean.getCustomer_id();
            String is_follow = intelligentPersonListBean.getIs_follow();
            String nickname = intelligentPersonListBean.getNickname();
            String portrait = intelligentPersonListBean.getPortrait();
            RequestOptions myOptions = GlideHelper.getNormalOptions(mContext);
            if (holder instanceof HeadViewHolder) {
                ((HeadViewHolder) holder).tv_user_name.setText(nickname);
                ViewGroup.LayoutParams layoutParams1 = ((HeadViewHolder) holder).iv_user_img.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // Both dimensions are reset on each bind so that a recycled holder does not keep
                // the size computed for a previous user.
                layoutParams1.width = screenWidth / 2;
                layoutParams1.height = ((HeadViewHolder) holder).defaultImgHeight;
                // Example: on a screen 1080 wide, the default width is 540 and itemImgWidth is
                // (1080 - 45) / 2 = 517 in integer division.
                int itemImgWidth = (screenWidth - 45) / 2;
                // The URL is read as "...?H&W": the text between "?" and the first "&" is the
                // height, and the text after that "&" is the width. Both must parse as numbers,
                // otherwise the default size is kept.
                if (!FormatUtil.isNull(portrait) && portrait.contains("?")
                        && portrait.indexOf("&") > portrait.indexOf("?")) {
                    // The condition above puts "?" before the first "&", so both substrings have
                    // valid bounds; a URL ending "?400&600" gives imgHight "400" and imgWidth
                    // "600".
                    String imgWidth = portrait.substring(portrait.indexOf("&") + 1, portrait.length());
                    String imgHight = portrait.substring(portrait.indexOf("?") + 1, portrait.indexOf("&"));
                    int mhight;
                    int mwidth;
                    try {
                        // Each value is parsed as a double and then truncated, so "400.9" becomes
                        // 400; text that is not a number goes to the catch.
                        mhight = (int) Double.parseDouble(imgHight);
                        mwidth = (int) Double.parseDouble(imgWidth);
                    } catch (NumberFormatException e) {
                        // Zeros fail the check below, which leaves the default size set by the
                        // reset above.
                        mhight = 0;
                        mwidth = 0;
                    }
                    if (mhight > 0 && mwidth > 0) {
                    // The height is itemImgWidth times the value FormatUtil.div returns for mwidth
                    // and mhight; if that were 1.5, the height would be (int) (517 * 1.5) = 775
                    // and the width 517.
                    double scale = FormatUtil.div(mwidth, mhight, 1);
                    layoutParams1.height = (int) (itemImgWidth * scale);
                    layoutParams1.width = itemImgWidth;
                    }
                }

                // No Glide request is started when ActivityUtils reports the context as destroyed.
                if (!ActivityUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(portrait).apply(myOptions).into(((HeadViewHolder) holder).iv_user_img);
                }

                // A follow value containing "1" shows the unattention icon; any other value, or
                // one that FormatUtil.isNull rejects, shows the attention icon.
                if (!FormatUtil.isNull(is_follow) && is_follow.contains("1")) {
                    ((HeadViewHolder) holder).iv_attention.setBackgroundResource(R.drawable.icon_forum_unattention);
                } else {
                    ((HeadViewHolder) holder).iv_attention.setBackgroundResource(R.drawable.icon_forum_attention);
                }

                ((HeadViewHolder) holder).ll_attention.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Without a registered listener the tap is ignored.
                        if (mListener != null) {
                            mListener.OnAttentionClick(customer_id);
                        }
                    }
                });

            }
        }
    }

    public void setData(List<IntelligentPersonInfo.IntelligentPersonListBean> selectedTopicList) {
        // NewestRecommendAdapte calls this on every rebind of its row after the first one, passing
        // its current list reference.
        this.mSelectedTopicList = selectedTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public int getItemCount() {
        return mSelectedTopicList == null ? 0 : mSelectedTopicList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        RCImageView iv_user_img;
        TextView tv_user_name;
        ImageView iv_attention;
        LinearLayout ll_attention;
        int defaultImgHeight;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_user_img = (RCImageView) itemView.findViewById(R.id.iv_user_img);
            // The height is captured once from the freshly inflated layout, before any bind
            // changes these params, so each reset in onBindViewHolder returns to the original
            // height.
            defaultImgHeight = iv_user_img.getLayoutParams().height;
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            iv_attention = (ImageView) itemView.findViewById(R.id.iv_attention);
            ll_attention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.mListener = listener;
    }

    public interface OnCategoryClickListener {
        void OnGoodsClick(String categoryId, String title);

        void OnAttentionClick(String customerId);
    }

}
