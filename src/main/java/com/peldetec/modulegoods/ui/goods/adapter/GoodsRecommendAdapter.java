/*
 * Shows recommended goods as tiles with a square cover image, a name, a dollar price and an
 * optional tag line. Each bind sizes the image from the screen width and then chooses the tag from
 * goods_show_status. Status 1 gives a sales count with a language-dependent label, status 2 gives
 * a count with the ic_goods_look icon, and any other value gives no tag. Tapping a tile opens the
 * goods detail route with its goods_id. setData swaps in a new list and redraws every row.
 */
package com.peldetec.modulegoods.ui.goods.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulegoods.R;

import java.util.List;

public class GoodsRecommendAdapter extends RecyclerView.Adapter<GoodsRecommendAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsRecommendInfo.GoodsListBean> mConsumeList;
    private String mLanguageType;

    private LayoutInflater inflater;


    public GoodsRecommendAdapter(Context context, List<GoodsRecommendInfo.GoodsListBean> list, String languageType) {
        this.mContext = context;
        this.mConsumeList = list;
        this.mLanguageType = languageType;
        // The inflater is built once here for onCreateViewHolder. A null context leaves it unset.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_goods_recommend, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsRecommendInfo.GoodsListBean bean = mConsumeList.get(position);

        final String cover = bean.getCover();
        final String price = bean.getPrice();
        bean.getSale_count();
        final String goods_id = bean.getGoods_id();
        final String name = bean.getName();


        holder.tv_goods_name.setText(name);
        holder.tv_goods_price.setText("$"+price);

        final int goods_show_status = bean.getGoods_show_status();
        int goods_show_number = bean.getGoods_show_number();


        int screenWidth = ScreenUtils.getScreenWidth();

        ViewGroup.LayoutParams layoutParams = holder.iv_goods_img.getLayoutParams();
        GlideUtils.display(mContext, cover, holder.iv_goods_img);
        // After both statements, width and height are each (screenWidth - 48) / 2, so the image is
        // square. On a 1080-pixel screen that is (1080 - 48) / 2 = 516 pixels.
        layoutParams.width = screenWidth / 2;
        layoutParams.height = layoutParams.width = (screenWidth - 48) / 2;


        // Holders are recycled, so any icon left over from an earlier status-2 row is removed
        // first.
        holder.tv_goods_tag.setCompoundDrawables(null, null, null, null);
        if (goods_show_status == 1) {
            // 显示销量
            if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                holder.tv_goods_tag.setText("Sold：" + goods_show_number);
            } else {
                holder.tv_goods_tag.setText("销量：" + goods_show_number);
            }



        } else if (goods_show_status == 2) {
            // 显示瞄的次数

            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.ic_goods_look);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon has no size. Here they come from the drawable's minimum width and
            // height.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            holder.tv_goods_tag.setCompoundDrawables(rightDrawable, null, null, null);

            // Concatenating with an empty string turns the count into text. Passing the int
            // straight to setText would treat it as a string resource id.
            holder.tv_goods_tag.setText("" + goods_show_number);


        } else {
            // 不显示
            holder.tv_goods_tag.setText("");
        }

        holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // 商品详情页面
                Bundle bundle = new Bundle();
                // The detail route receives the product under the goods_id key.
                bundle.putString("goods_id", goods_id);

                ARouterUtil.goActivity("/goods/goods_detail", bundle);


            }
        });

    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the list reference and redraws all rows. A null list simply shows nothing.
     */
    public void setData(List<GoodsRecommendInfo.GoodsListBean> list) {
        this.mConsumeList = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_tag;
        RCImageView iv_goods_img;

        RelativeLayout rl_goods_content;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_tag = (TextView) itemView.findViewById(R.id.tv_goods_tag);
            iv_goods_img = (RCImageView) itemView.findViewById(R.id.iv_goods_img);


            rl_goods_content = (RelativeLayout) itemView.findViewById(R.id.rl_goods_content);
        }
    }
}
