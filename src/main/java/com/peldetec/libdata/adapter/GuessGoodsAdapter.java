/*
 * Shows a "guess you like" goods list as one vlayout DelegateAdapter section, stacked by a
 * LinearLayoutHelper. Each bind fills in the GoodsBean name, the price prefixed with the currency
 * symbol, the sold count and a square cover loaded through GlideUtils. It shows a sold-out overlay
 * when stock or on_sale is zero. Taps on the cover and on the cart icon pass the goods id to the
 * listener set through setOnHomeClickListener. setData swaps in the list and symbol and redraws
 * the whole section.
 */
package com.peldetec.libdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.GoodsBean;

import java.util.List;

/**
 * 猜你喜欢 --商品
 */
public class GuessGoodsAdapter extends DelegateAdapter.Adapter<GuessGoodsAdapter.MyHolder> {

    /**
     * Built once from the constructor context and reused for every item view.
     */
    private LayoutInflater inflater;
    private Context context;
    private List<GoodsBean> mGoodsList;
    /**
     * Put in front of the raw price string, so "$" and "9.90" show as "$9.90".
     */
    private String mSymbol;
    /**
     * Stays null until setOnHomeClickListener is called; both click handlers then do nothing.
     */
    private GuessGoodsAdapter.ItemOnClickLintener mListener = null;


    public GuessGoodsAdapter(Context context, List<GoodsBean> goodsList, String symbol) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mGoodsList = goodsList;
        this.mSymbol = symbol;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建RecyclerView的子Item
        View view = inflater.inflate(R.layout.item_guess_goods, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        // getItemCount is 0 for a null list, so this guard mainly covers an empty list.
        if (mGoodsList != null && mGoodsList.size() != 0) {

            GoodsBean itemGoodsBean = mGoodsList.get(i);
            String price = itemGoodsBean.getPrice();
            String goodsName = itemGoodsBean.getName();
            String goodsId = itemGoodsBean.getGoods_id();
            String goodsPic = itemGoodsBean.getCover();
            int stock = itemGoodsBean.getStock();
            int on_sale = itemGoodsBean.getOn_sale();
            String sale = itemGoodsBean.getSale_count();

            myHolder.tvGoodsName.setText(goodsName);
            myHolder.tvGoodsPrice.setText(mSymbol + price);
            // The localized "sold" label is joined directly with the sale count string.
            myHolder.tvGoodsSell.setText(context.getResources().getString(R.string.goods_goods_sold) + sale);

            GlideUtils.displaySquare(context, goodsPic, myHolder.ivGoodsPic);

            //进入商品详情页
            myHolder.ivGoodsPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null)
                        mListener.OnGoodsDetailClick(goodsId);
                }
            });

            //点击添加到购物车
            myHolder.ivShopCar.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null)
                        mListener.OnAddCarClick(goodsId);
                }
            });

            // Either value at zero shows the overlay. The explicit GONE branch matters because
            // recycled holders would otherwise keep the previous item's overlay.
            if (stock == 0 || on_sale == 0) {
                myHolder.ivGoodsEmpty.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivGoodsEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every item.
     */
    public void setData(List<GoodsBean> goodsList, String symbol) {
        mGoodsList = goodsList;
        mSymbol = symbol;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Looks up the child views once per holder so binds avoid repeated findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivGoodsPic;
        ImageView ivGoodsEmpty;
        ImageView ivShopCar;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsSell;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = itemView.findViewById(R.id.iv_goods_empty);
            ivShopCar = itemView.findViewById(R.id.iv_shop_car);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvGoodsSell = itemView.findViewById(R.id.tv_goods_sell);
        }
    }

    public void setOnHomeClickListener(GuessGoodsAdapter.ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Both callbacks receive only the goods id of the tapped item.
     */
    public interface ItemOnClickLintener {
        void OnGoodsDetailClick(String goodsId);

        void OnAddCarClick(String goodsId);
    }

}
