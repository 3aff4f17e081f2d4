/*
 * Lists rebate orders as rows with the user's avatar, nickname, a coloured amount line and a bonus
 * icon. The texts are in Chinese or English depending on the language given at construction. Each
 * row's rebate_help_amount decides both the icon colour and whether a tap reaches the
 * OnRebateOrderClickListener. Only rows whose amount parses to zero show the orange icon and
 * accept taps. setData swaps the list and redraws all rows.
 */
package com.peldetec.baozi.ui.khforum.adapter.child;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.RebateOrderInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderTrainChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int HEAD_VIEWTYPE = 0x00;
    private Context                 mContext;
    private LayoutInflater          inflater;
    private List<RebateOrderInfo.RebateOrderListBean> mSelectedTopicList;
    private OnRebateOrderClickListener mListener = null;
    /**
     * Language code fixed at construction, and any value containing "en" selects the English
     * texts.
     */
    private String                  mLanguageType;

    public OrderTrainChildAdapte(Context context, List<RebateOrderInfo.RebateOrderListBean> dataList, String language) {
        this.mContext = context;
        mSelectedTopicList = dataList;
        mLanguageType = language;
        // Without a context the inflater stays null, and no rows can be created.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View localViews = inflater.inflate(R.layout.item_order_train_child, parent, false);
        return new HeadViewHolder(localViews);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RebateOrderInfo.RebateOrderListBean recommendInfo = mSelectedTopicList.get(position);
        String nickname = recommendInfo.getNickname();
        String portrait = recommendInfo.getPortrait();
        String rebate_id = recommendInfo.getRebate_id();
        // Parsed once per bind, and a null or non-numeric string makes Double.parseDouble throw.
        // Example: "0" or "0.00" gives 0.0 and an orange, clickable row, while "2.5" gives a gray
        // row whose taps are ignored.
        double rebate_help_amount = Double.parseDouble(recommendInfo.getRebate_help_amount());
        String total_rebate_amount = recommendInfo.getTotal_rebate_amount();

        if (holder instanceof HeadViewHolder){
            HeadViewHolder head = (HeadViewHolder) holder;
            head.tv_user_name.setText(nickname);
            // A null or empty language, or one without "en", uses the Chinese texts, while "en_US"
            // for instance takes the English branch.
            if (FormatUtil.isNull(mLanguageType) || !mLanguageType.contains("en")) {
                // Html.fromHtml applies the font tags, so the dollar amount is drawn in #FA7445
                // and the surrounding words in #333333.
                String rebate = "<font color='#333333'>有</font><font color='#FA7445'>$"+total_rebate_amount+"</font>等你<font color='#333333'></font>";
                head.tv_rebate_money.setText(Html.fromHtml(rebate));
                head.tv_rebate_des.setText("“蹭”光TA");
                if (rebate_help_amount==0){
                    head.iv_bonus.setBackgroundResource(R.drawable.icon_zh_orange_bonus);
                }else {
                    head.iv_bonus.setBackgroundResource(R.drawable.icon_zh_gray_bonus);
                }
            } else {
                if (rebate_help_amount==0){
                    head.iv_bonus.setBackgroundResource(R.drawable.icon_en_orange_bonus);
                }else {
                    head.iv_bonus.setBackgroundResource(R.drawable.icon_en_gray_bonus);
                }
                String rebate = "<font color='#FA7445'>$"+total_rebate_amount+"</font>waiting<font color='#333333'></font>";
                head.tv_rebate_money.setText(Html.fromHtml(rebate));
                head.tv_rebate_des.setText(" for you");
            }
            head.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The same zero test guards the click, so a row with a nonzero help amount
                    // never calls the listener, even when one is set.
                    if (mListener!=null && rebate_help_amount==0){
                        mListener.OnRebateOrderClick(rebate_id);
                    }
                }
            });
            GlideUtils.display(mContext,portrait,head.iv_user_img);
        }
    }

    public void setData(List<RebateOrderInfo.RebateOrderListBean> mSubSelectedTopicList) {
        mSelectedTopicList = mSubSelectedTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mSelectedTopicList ? 0 : mSelectedTopicList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_user_img;
        ImageView iv_bonus;
        TextView        tv_user_name;
        TextView        tv_rebate_money;
        TextView        tv_rebate_des;
        LinearLayout ll_content;

        public HeadViewHolder(View view) {
            super(view);
            iv_user_img      = view.findViewById(R.id.iv_user_img);
            tv_user_name      = view.findViewById(R.id.tv_user_name);
            iv_bonus      = view.findViewById(R.id.iv_bonus);
            tv_rebate_des     = view.findViewById(R.id.tv_rebate_des);
            tv_rebate_money   = view.findViewById(R.id.tv_rebate_money);
            ll_content        = view.findViewById(R.id.ll_content);
        }
    }

    public void setOnRebateOrderClickListener(OnRebateOrderClickListener orderClickListener) {
        mListener = orderClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // One view type for all rows, so every row inflates item_order_train_child.
        return HEAD_VIEWTYPE;
    }

    public interface OnRebateOrderClickListener {

        void OnRebateOrderClick(String rebateId);
    }
}
