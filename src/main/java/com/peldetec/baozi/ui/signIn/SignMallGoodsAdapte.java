/*
 * Displays exchangeable goods in a two-column vlayout grid inside a DelegateAdapter. Each cell
 * shows the goods name, its platform currency exchange price and an image loaded through
 * GlideUtils. The list passed to the constructor or to setData is kept by reference and read each
 * time a row is bound. Tapping a cell's tv_coupon_type view reports that goods' object id and type
 * to the listener registered with setOnGoodsClickListener, if there is one.
 */
package com.peldetec.baozi.ui.signIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.KhExchangeGoodsInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class SignMallGoodsAdapte extends DelegateAdapter.Adapter<SignMallGoodsAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes show up on the next bind; may
     * be null, in which case getItemCount reports zero and nothing is bound.
     */
    private List<KhExchangeGoodsInfo.GoodsBean> mProductList;
    private String mLanguageType;

    /**
     * Stays null until setOnGoodsClickListener is called; taps before then are ignored by the null
     * check in the click handler.
     */
    private OnExchangeGoodsClickLintener mListener = null;

    public SignMallGoodsAdapte(Context context, List<KhExchangeGoodsInfo.GoodsBean> productList, String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLanguageType = languageType;
        this.mProductList = productList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_sign_mall_goods, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder viewHolder, int i) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null whenever
        // this runs.
        KhExchangeGoodsInfo.GoodsBean bean = mProductList.get(i);
        String image = bean.getImage();
        // Captured as final locals so the click listener created below reports this row's values
        // rather than reading the bean again later.
        final String name = bean.getName();
        final String type = bean.getType();
        final String object_id = bean.getObject_id();
        String platform_currency_exchange = bean.getPlatform_currency_exchange();

        viewHolder.tv_goods_des.setText(name);
        viewHolder.tv_kh_money.setText(platform_currency_exchange);
        GlideUtils.display(context, image, viewHolder.iv_goods);

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position; only this view, not the whole cell, triggers the exchange callback.
        viewHolder.tv_coupon_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onExchangeGoodsClick(object_id, type);
                }
            }
        });
    }

    /**
     * Swaps in a new list and redraws every item; passing null empties the grid.
     */
    public void setData(List<KhExchangeGoodsInfo.GoodsBean> productList) {
        this.mProductList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns, with a gap of 10 between cells both vertically and horizontally and a
        // margin of 25 on every side of the grid.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(10);
        gridLayoutHelper.setVGap(10);
        gridLayoutHelper.setHGap(10);
        gridLayoutHelper.setMargin(25, 25, 25, 25);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;

    }

    /**
     * Looks up the four child views once per inflated cell so onBindViewHolder can set them
     * without searching again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RCImageView iv_goods;
        TextView tv_goods_des;
        TextView tv_kh_money;
        TextView tv_coupon_type;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = (RCImageView) itemView.findViewById(R.id.iv_goods);
            tv_goods_des = (TextView) itemView.findViewById(R.id.tv_goods_des);
            tv_kh_money = (TextView) itemView.findViewById(R.id.tv_kh_money);
            tv_coupon_type = (TextView) itemView.findViewById(R.id.tv_coupon_type);
        }
    }

    public void setOnGoodsClickListener(OnExchangeGoodsClickLintener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the object_id and type of the goods whose tv_coupon_type view was tapped.
     */
    public interface OnExchangeGoodsClickLintener {
        void onExchangeGoodsClick(String goods_id, String type);
    }
}
