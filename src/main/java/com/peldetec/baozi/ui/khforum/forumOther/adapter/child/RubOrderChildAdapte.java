/*
 * Shows a list of rebate orders as rows with an avatar, a nickname, a rebate amount line and a
 * bonus badge, and reports a tap on a row to a registered listener. The list comes in through the
 * constructor and can be swapped with setData, and getItemCount reads its size each time. Each
 * bind parses the row's help amount. Only when that amount equals zero does the row show the
 * orange badge and pass taps on with the row's rebate id. The language string picks English or
 * Chinese wording and badge images.
 */
package com.peldetec.baozi.ui.khforum.forumOther.adapter.child;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.RebateOrderInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RubOrderChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEAD_VIEWTYPE = 0;

    /**
     * Held by reference, not copied. A null list counts as empty in getItemCount, so
     * onBindViewHolder is only reached for positions below the list size.
     */
    private List<RebateOrderInfo.RebateOrderListBean> mSelectedTopicList;

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Any value containing "en", such as "en_US", selects the English texts. Anything else, or a
     * value FormatUtil.isNull treats as unset, selects the Chinese branch.
     */
    private String mLanguageType;

    /**
     * Stays null until setOnCategoryClickListener runs, and taps are dropped while it is null.
     */
    private OnCategoryClickListener mListener;

    public interface OnCategoryClickListener {
        void OnRebateOrderClick(String rebate_id);

    }

    /**
     * Every position reports the same type, so one layout and one holder class serve all rows and
     * onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }


    public RubOrderChildAdapte(Context mContext, List<RebateOrderInfo.RebateOrderListBean> mSelectedTopicList, String currentLanguage) {
        this.mContext = mContext;
        this.mSelectedTopicList = mSelectedTopicList;
        this.mLanguageType = currentLanguage;
        // Without a context the inflater stays null, so views can only be created when a context
        // was passed here.
        if (null != mContext) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rub_order_child, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RebateOrderInfo.RebateOrderListBean rebateOrderListBean = mSelectedTopicList.get(position);
        String nickname = rebateOrderListBean.getNickname();
        String portrait = rebateOrderListBean.getPortrait();
        String rebate_id = rebateOrderListBean.getRebate_id();

        // Parsed before the holder check. A non-numeric amount throws NumberFormatException and a
        // null one throws NullPointerException. "0.00" parses to 0.0 and counts as zero, while
        // "1.5" does not.
        double rebateMoney = Double.parseDouble(rebateOrderListBean.getRebate_help_amount());
        String total_rebate_amount = rebateOrderListBean.getTotal_rebate_amount();

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.tv_user_name.setText(nickname);

            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                // A zero help amount gets the orange badge and a live row. Any other amount gets
                // the gray badge and, through the click check below, an inert row.
                if (rebateMoney == 0) {//为0 的话
                    headHolder.iv_bonus.setBackgroundResource(R.drawable.icon_en_orange_bonus);
                } else {
                    headHolder.iv_bonus.setBackgroundResource(R.drawable.icon_en_gray_bonus);
                }
                // The total is prefixed with a dollar sign and coloured inside the HTML, so "12.5"
                // renders as $12.5 followed by "waiting". The description view then adds " for
                // you".
                String s = "<font color='#FA7445'>$" + total_rebate_amount + "</font>"+
                        "waiting"+
                        "<font color='#333333'>" + "" + "</font>";
                headHolder.tv_rebate_money.setText(Html.fromHtml(s));
                headHolder.tv_rebate_des.setText(" for you");
            } else {
                // The same line with Chinese wording around the coloured amount. The description
                // is a fixed Chinese phrase and the badges are the zh variants.
                String s = "<font color='#333333'>有</font>" + "<font color='#FA7445'>$" + total_rebate_amount + "</font>" + "等你" + "<font color='#333333'>" + "" + "</font>";
                headHolder.tv_rebate_money.setText(Html.fromHtml(s));
                headHolder.tv_rebate_des.setText(""+"“蹭”光TA");

                if (rebateMoney == 0) {//为0 的话
                    headHolder.iv_bonus.setBackgroundResource(R.drawable.icon_zh_orange_bonus);
                } else {
                    headHolder.iv_bonus.setBackgroundResource(R.drawable.icon_zh_gray_bonus);
                }
            }




            // A fresh listener is set on every bind, so a recycled view never keeps the previous
            // row's id. The captured rebateMoney gates the callback, so rows with a nonzero help
            // amount ignore taps even with a listener set.
            headHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null && rebateMoney==0) {
                        mListener.OnRebateOrderClick(rebate_id);
                    }
                }
            });

            GlideUtils.display(mContext, portrait, headHolder.iv_user_img);
        }
    }

    /**
     * Replaces the list and redraws every row. Passing null leaves the adapter empty.
     */
    public void setData(List<RebateOrderInfo.RebateOrderListBean> mSelectedTopicList) {
        this.mSelectedTopicList = mSelectedTopicList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mSelectedTopicList == null ? 0 : mSelectedTopicList.size();
    }


    /**
     * Looks up the row's child views once, so later binds reuse them instead of searching the
     * layout again.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_user_img;
        TextView tv_user_name;
        ImageView iv_bonus;
        TextView tv_rebate_des;
        TextView tv_rebate_money;
        LinearLayout ll_content;

        public HeadViewHolder(View view) {
            super(view);
            iv_user_img = (CircleImageView) view.findViewById(R.id.iv_user_img);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            iv_bonus = (ImageView) view.findViewById(R.id.iv_bonus);
            tv_rebate_des = (TextView) view.findViewById(R.id.tv_rebate_des);
            tv_rebate_money = (TextView) view.findViewById(R.id.tv_rebate_money);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        mListener = listener;
    }

}
