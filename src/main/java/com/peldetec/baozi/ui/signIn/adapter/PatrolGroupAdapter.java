/*
 * Binds a grouped record list into an expandable RecyclerView with pinned headers. Each group is
 * one title row followed by its child rows. A flat adapter position is turned into group and child
 * indexes through the inherited mIndexMap before mDataList is read. onCreateViewHolder picks the
 * title or child layout from the view type, and onBindViewHolder repeats that split to fill in
 * text, price and image. The pinned header is created and bound by the base class, and creation is
 * cast to the title holder. Both kinds of row keep their bound data object as the view tag.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.PinnedHeaderRecyclerView.expand.RecyclerExpandBaseAdapter;
import com.peldetec.libdata.bean.home.KhGoodsRecordInfo;

/**
 * Groups are keyed by a String title, and their children are exchange records.
 */
public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<String, KhGoodsRecordInfo.ExchangeHistoryBean.ExchangeListBean,
        RecyclerView.ViewHolder> {

    private Context mContext;
    private String mLanguageType;

    public PatrolGroupAdapter(Context context, String languageType) {
        mContext = context;
        // mLanguageType only picks the language of the validity label; a null or empty value falls
        // through to English.
        mLanguageType = languageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the group title
        if (viewType == 0) {
            return new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_order_title, parent, false));
        } else {
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_order_sub, parent, false));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the base class builds its pinned header from the title layout, so any
        // other holder type would throw ClassCastException here.
        return (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            int groupIndex = mIndexMap.get(position).getGroupIndex();

            TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
            // The title row's tag is the whole group entry, not just its title text.
            titleItemHolder.itemView.setTag(mDataList.get(groupIndex));
            titleItemHolder.mTextTime.setText(mDataList.get(groupIndex).getParent());
        } else {
            SubItemHolder subItemHolder = (SubItemHolder) holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            KhGoodsRecordInfo.ExchangeHistoryBean.ExchangeListBean subItem = mDataList.get(groupIndex).getChildList().get(childIndex);
            String image = subItem.getImage();
            String add_date = subItem.getAdd_date();
            String end_time = subItem.getEnd_time();
            int type = subItem.getType();
            String platform_currency = subItem.getPlatform_currency();
            // Type 2 records show no expiry, and the text is cleared rather than left alone so a
            // recycled row cannot keep a previous record's date.
            if (type == 2) {
                subItemHolder.tv_validity_period.setText("");

            } else {
                String endTimeStr = DataUtils.formatYData(end_time);
                // Chosen by substring: "zh_CN" or "zh" gives the Chinese label, while null, "" or
                // "en" give the English one.
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    subItemHolder.tv_validity_period.setText("有效期至" + endTimeStr);
                } else {
                    subItemHolder.tv_validity_period.setText("Your Points Expired" + endTimeStr);
                }
            }

            // The amount is always shown as a deduction; for example, platform_currency "30"
            // renders as "-30".
            subItemHolder.tv_record_money.setText("-" + platform_currency);
            String bySecond = DataUtils.getTimeBySecond(add_date);
            subItemHolder.tv_consume.setText(subItem.getName());
            subItemHolder.tv_record_date.setText("" + bySecond);
            GlideUtils.display(mContext, image, subItemHolder.iv_goods_img);
            // Tagging the child bean lets code holding the view read back which record it shows.
            subItemHolder.itemView.setTag(subItem);
        }
    }

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindPinnedViewHolder(holder, position);
    }

    static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView mTextTime;

        TitleItemHolder(View itemView) {
            super(itemView);
            mTextTime = itemView.findViewById(R.id.text_time);
        }
    }

    static class SubItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_consume, tv_validity_period, tv_record_money, tv_record_date;

        SubItemHolder(View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_consume = itemView.findViewById(R.id.tv_consume);
            tv_validity_period = itemView.findViewById(R.id.tv_validity_period);
            tv_record_money = itemView.findViewById(R.id.tv_record_money);
            tv_record_date = itemView.findViewById(R.id.tv_record_date);
        }
    }

}
