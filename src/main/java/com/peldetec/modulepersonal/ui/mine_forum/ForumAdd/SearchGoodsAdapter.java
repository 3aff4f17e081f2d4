/*
 * Lists goods from a search as a RecyclerView, using a grid-style or a line-style item layout
 * depending on the isTable flag. Each bound row shows the cover, name and a "$"-prefixed price, a
 * sold-out badge in Chinese or English when stock is zero, and a selection mark. A click flips the
 * item's selection flag in the bean, updates the mark at once and reports the goods id and
 * previous state to the registered listener. setData swaps in a new list and refreshes every row.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.GoodsBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * 搜索商品的数据
     */
    private List<GoodsBean> mGoodsBeanList;
    private OnGoodsClickLintener mListener = null;
    private LayoutInflater inflater;
    private String mLanguageType;
    /**
     * TYPE_1 picks the double layout and TYPE_2 the line layout; getItemViewType returns one of
     * them from isTable alone.
     */
    private int TYPE_1 = 1;
    private int TYPE_2 = 2;
    private boolean isTable = false;


    public SearchGoodsAdapter(Context context, List<GoodsBean> data, String languageType) {
        this.mContext = context;
        this.mGoodsBeanList = data;
        this.mLanguageType = languageType;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Changes only the flag; rows already shown keep their layout until the adapter is told to
     * refresh.
     */
    public void switchStyle(boolean isTable) {
        this.isTable = isTable;
    }


    @Override
    public SearchGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType ignores its argument, so passing viewType here still yields the type for
        // the current isTable value.
        if (getItemViewType(viewType) == TYPE_1) {
            view = inflater.inflate(R.layout.item_forum_goods_double, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_forum_goods_line, parent, false);
        }
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsPic;//商品图片
        ImageView ivGoodsEmpty;//售罄
        TextView tvGoodsName;//商品名
        TextView tvGoodsPrice;//商品售价
        LinearLayout llContent;
        ImageView ivJoinCar;


        public ViewHolder(View view) {
            super(view);
            ivGoodsPic = view.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = view.findViewById(R.id.iv_goods_empty);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            llContent = view.findViewById(R.id.ll_content);
            ivJoinCar = view.findViewById(R.id.iv_join_car);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isTable) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public void onBindViewHolder(SearchGoodsAdapter.ViewHolder holder, int position) {
        GoodsBean goodsBean = mGoodsBeanList.get(position);//商品对象
        String goodsPic = goodsBean.getCover();//商品图片
        String goodId = goodsBean.getGoods_id();//商品 ID
        String goodsName = goodsBean.getName();//商品名
        String goodsPrice = goodsBean.getPrice();//商品售价
        int stock = goodsBean.getStock();//商品库存

        // The mark follows the bean's flag on every bind, so a recycled holder does not keep
        // another item's selection.
        if (goodsBean.isIs_select()) {
            holder.ivJoinCar.setVisibility(View.VISIBLE);
        } else {
            holder.ivJoinCar.setVisibility(View.GONE);
        }


        // Only a stock of exactly 0 shows the badge; a language string containing "zh" picks the
        // Chinese image, and a null or empty one falls back to the English image.
        if (stock == 0) {
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
            } else {
                holder.ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);
            }
            holder.ivGoodsEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsEmpty.setVisibility(View.GONE);
        }

        GlideUtils.display(mContext, goodsPic, holder.ivGoodsPic);//商品图片
        holder.tvGoodsName.setText(goodsName);
        holder.tvGoodsPrice.setText("$" + goodsPrice);

        holder.llContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a listener the click does nothing at all, so the selection flag is not
                // changed either.
                if (mListener != null) {
                    boolean is_select = goodsBean.isIs_select();
                    goodsBean.setIs_select(!is_select);
                    if (!is_select) {
                        holder.ivJoinCar.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivJoinCar.setVisibility(View.GONE);
                    }
                    // The value sent is the state before the flip: clicking an unselected item
                    // sends false and leaves it selected.
                    mListener.OnGoodsClick(goodId, is_select);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    public void setData(List<GoodsBean> goodsBeanList, String languageType) {
        this.mGoodsBeanList = goodsBeanList;
        this.mLanguageType = languageType;
        // Every row is rebound, so language and selection marks follow the new data.
        notifyDataSetChanged();
    }

    public void setOnGoodClickListener(OnGoodsClickLintener listener) {
        this.mListener = listener;
    }


    public interface OnGoodsClickLintener {
        void OnGoodsClick(String goodsId, boolean isSelcted);
    }

}
