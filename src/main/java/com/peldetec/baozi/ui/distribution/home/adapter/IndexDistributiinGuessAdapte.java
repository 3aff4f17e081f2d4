/*
 * Lays out recommended goods in a vlayout two-column grid with 20 px gaps and 25/20 px
 * side/vertical margins. Each bind sizes the cell image from the screen width. It then fills the
 * name, the discounted price, the struck-through old price and the reward label, and shows a sales
 * or views count chosen by goods_show_status and language. Taps on the reward label or the cell
 * call the listener with that item's goods id. setData replaces the whole list and rebinds every
 * cell.
 */
package com.peldetec.baozi.ui.distribution.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexDistributiinGuessAdapte extends DelegateAdapter.Adapter<IndexDistributiinGuessAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<DisRecommendInfo.DataBean> mLikegoodsList;

    /**
     * Null until setOnHotClickListener is called; both click handlers skip the call while it is
     * null.
     */
    private onHotgoodsClickLintener mListener = null;
    /**
     * Language code: exactly "en" selects the English sold label, and anything else, including
     * null, selects the Chinese one.
     */
    private String mLanguageType;
    private String mSymbol;
    private int mScreenWidth;



    public IndexDistributiinGuessAdapte(Context context, List<DisRecommendInfo.DataBean> likegoodsList, String language) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLikegoodsList = likegoodsList;
        mLanguageType = language;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_gusee_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // A null or empty list binds nothing; getItemCount already returns 0 for null.
        if(mLikegoodsList != null && mLikegoodsList.size()!= 0 ){
            ViewGroup.LayoutParams goodsImgeAreaLayoutParams = holder.iv_goods_image.getLayoutParams();
            ViewGroup.LayoutParams goodsEmpLayoutLayoutParams = holder.iv_goods_empty.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            // The image and its placeholder each take half the screen width.
            goodsImgeAreaLayoutParams.width = screenWidth / 2 ;
            goodsEmpLayoutLayoutParams.width = screenWidth / 2;
            // Height is (screen width - 45) / 2 in integer division; for example, 1080 gives 1035
            // / 2 = 517, so cells are about 540 × 517 px.
            int goodsHeight = (screenWidth -45 ) / 2 ;
            final DisRecommendInfo.DataBean dataBean = mLikegoodsList.get(position);
            String coveri = dataBean.getCover();
            String name = dataBean.getName();
            String commission = dataBean.getCommission();
            String goods_id = dataBean.getGoods_id();
            String preferential_price = dataBean.getPreferential_price();
            String price = dataBean.getPrice();
            goodsImgeAreaLayoutParams.height = goodsHeight;
            goodsEmpLayoutLayoutParams.height = goodsHeight;
            //价格与佣金
            holder.tv_now_price.setText(preferential_price);
            holder.tv_old_price.setText("$"+price);
            holder.tv_recommend_price.setText(context.getResources().getString(R.string.distribution_goods_rewards) + "$" + commission);
            // The strike-through flag is OR-ed onto the existing paint flags so the others are
            // kept; repeating it on rebind changes nothing.
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //图片显示
            GlideUtils.display(context,coveri,holder.iv_goods_image);
            int goods_show_status = dataBean.getGoods_show_status();
            int goods_show_number = dataBean.getGoods_show_number();

            // Status 1 shows a labelled sold count, status 2 shows a view icon with the bare
            // number, and any other status blanks the text. Each branch sets the drawable
            // explicitly because holders are recycled and could keep an old icon.
            if(goods_show_status == 1){
               if(!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en",mLanguageType)){
                   holder.tv_sale_count.setText("Sold："+goods_show_number);
               }else{
                   holder.tv_sale_count.setText("销量："+goods_show_number);
               }
                holder.tv_sale_count.setCompoundDrawables(null, null, null, null);
            }else if(goods_show_status ==2){
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_goods_look);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_sale_count.setCompoundDrawables(drawable, null, null, null);
                holder.tv_sale_count.setText(""+goods_show_number);
            }else{
                holder.tv_sale_count.setCompoundDrawables(null, null, null, null);
                holder.tv_sale_count.setText("");
            }

            holder.tv_goods_name.setText(name);
            // Listeners are set again on every bind and capture this position's goods_id and
            // commission, so a recycled cell never reports the previous item.
            holder.tv_recommend_price.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener != null ){
                        mListener.onShareGoodsClick(goods_id,commission);
                    }
                }
            });
            holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener != null){
                        mListener.onHotGoodsClick(goods_id);
                    }
                }
            });

        }
    }


    public void setData(List<DisRecommendInfo.DataBean> likegoodsList){
        this.mLikegoodsList = likegoodsList;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_goods_content;
        LinearLayout ll_coupon;
        RCImageView iv_goods_image;
        RCImageView iv_goods_empty;
        TextView tv_goods_name;
        TextView tv_sale_count;
        TextView tv_now_price;
        TextView tv_old_price;
        TextView tv_recommend_price;//分享按钮
        public MyHolder(View itemView) {
            super(itemView);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            iv_goods_empty = itemView.findViewById(R.id.iv_goods_empty);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_sale_count = itemView.findViewById(R.id.tv_sale_count);
            tv_now_price = itemView.findViewById(R.id.tv_now_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_recommend_price = itemView.findViewById(R.id.tv_recommend_price);
            rl_goods_content = itemView.findViewById(R.id.rl_goods_content);
        }
    }


    @Override
    public int getItemCount() {
        // Each list element is one grid cell.
        return mLikegoodsList == null ? 0 :mLikegoodsList.size() ;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with 20 px gaps both ways and margins of 25 left/right and 20 top/bottom.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(20);
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setMargin(25,20,25,20);
        // Auto-expand is off, so a lone item in the last row keeps single-column width instead of
        // stretching across.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    /**
     * onHotGoodsClick fires when the cell is tapped; onShareGoodsClick fires from the reward label
     * with the commission.
     */
    public interface onHotgoodsClickLintener {
        void onHotGoodsClick(String goods_id);
        void onShareGoodsClick(String goods_id,String commission);
    }

    public void setOnHotClickListener(onHotgoodsClickLintener mListener) {
        this.mListener = mListener;
    }



}
