/*
 * Lays out a category's goods as a two-column grid section in vlayout. Each cell shows a cover
 * image, a price and a tag image chosen by language. Taps take two paths: tapping the cell reports
 * the goods id, and tapping the cart icon reports the goods id together with its default option.
 * The goods list may be replaced through setData; the language code is fixed at construction.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.NewCategoryInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexNewsGoodsAdapte extends DelegateAdapter.Adapter<IndexNewsGoodsAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<NewCategoryInfo.GoodsBean> mCategoryGoodsList;

    /**
     * Language code checked on each bind to pick the tag image; it has no setter, so it keeps its
     * constructor value.
     */
    private String mLanguageType;

    private onHotClickLintener mListener = null;
    public IndexNewsGoodsAdapte(Context context, List<NewCategoryInfo.GoodsBean> mCategoryGoodsList, String mLanguageType){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = mLanguageType;
        this.mCategoryGoodsList = mCategoryGoodsList;
    }

    @Override
    public IndexNewsGoodsAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View convertView = inflater.inflate(R.layout.item_kh_news_goods, parent, false);
       return new IndexNewsGoodsAdapte.MyHolder(convertView);
    }


    @Override
    public void onBindViewHolder(IndexNewsGoodsAdapte.MyHolder holder, int position) {
      // getItemCount returns zero for a null list, so this lookup only runs against a non-null
      // list.
      NewCategoryInfo.GoodsBean bean = mCategoryGoodsList.get(position);
      String cover = bean.getCover();
      String  goods_id = bean.getGoods_id();
      String  price = bean.getPrice();
      String default_option = bean.getDefault_option();
      // Any value containing "en", such as "en" or "en_US", gets icon_newcus_tag; a value
      // FormatUtil.isNull accepts, or one like "zh" with no "en" in it, gets icon_newcus_tagzh.
      if(!FormatUtil.isNull(mLanguageType)&&mLanguageType.contains("en")){
          holder.iv_goods_tag.setBackgroundResource(R.drawable.icon_newcus_tag);
      }else{
          holder.iv_goods_tag.setBackgroundResource(R.drawable.icon_newcus_tagzh);
      }
      // Concatenating with an empty string turns the price into text for setText; no currency sign
      // or formatting is added.
      holder.tv_goods_price.setText(""+price);
      GlideUtils.display(context,cover,holder.ivGoods);
        // Both listeners capture this entry's goods_id and default_option at bind time, so each
        // holder reports the item it was last bound to.
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.onGoodsDetailClick(goods_id);
                }
            }
        });
        holder.iv_goods_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    // The cart path passes default_option as well, letting the host add the goods
                    // without first choosing an option.
                    mListener.onJoinCarClick(goods_id,default_option);
                }
            }
        });
    }

    public void setData(List<NewCategoryInfo.GoodsBean> mCategoryGoodsList) {
        this.mCategoryGoodsList = mCategoryGoodsList;
        notifyDataSetChanged();
    }

    /**
     * One grid cell per goods entry; zero when the list is null.
     */
    public int getItemCount(){
        return mCategoryGoodsList==null? 0 : mCategoryGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with 20-unit gaps both ways and a 20-unit margin on every side; seven goods,
        // for example, make four rows with one cell in the last.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(20);
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setMargin(20,20,20,20);
        return gridLayoutHelper;
    }


    public  class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        RCImageView ivGoods;
        TextView tv_goods_price;
        ImageView iv_goods_tag;
        ImageView iv_goods_car;

        public MyHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            ivGoods = (RCImageView) itemView.findViewById(R.id.iv_goods);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            iv_goods_tag = (ImageView) itemView.findViewById(R.id.iv_goods_tag);
            iv_goods_car = (ImageView) itemView.findViewById(R.id.iv_goods_car);
        }
    }

    //用于activity设置事件进行交互事件处理
    public interface onHotClickLintener {
        /**
         * Receives the id of the goods whose cell was tapped.
         */
        public void onGoodsDetailClick(String goodsId);
        /**
         * Receives the goods id and its default option when the cart icon is tapped.
         */
        public void onJoinCarClick(String goodsId,String defaultOption);
    }

    /**
     * Read at click time, so a listener set after binding still receives taps.
     */
    public  void setOnHotClickListener(onHotClickLintener ProtacolLtener) {
        this.mListener = ProtacolLtener;
    }

}
