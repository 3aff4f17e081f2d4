/*
 * Supplies ViewPager pages for new goods, each showing a rounded cover, a title, a price and a
 * struck-through market price. instantiateItem inflates a fresh page for each position, fills it
 * from the bean, adds it to the container and returns the view itself as the key. isViewFromObject
 * compares that key by identity, and destroyItem removes the same view. setData swaps the list,
 * and because getItemPosition returns POSITION_NONE, every existing page is discarded and rebuilt
 * on refresh. getPageWidth makes each page narrower than the pager, so neighbouring pages show
 * beside it.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * Description : 新品二级首页 适配器
 */
public class NewGoodsPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeInfo.XinGoodsBean.GoodsBean> mGoodsList;
    private LayoutInflater inflater;
    private onGoodsClickListener mListener;

    public NewGoodsPagerAdapter(Context context, List<HomeInfo.XinGoodsBean.GoodsBean> goodsList) {

        this.mContext = context;
        this.mGoodsList = goodsList;
        // LayoutInflater.from needs a non-null context, so the adapter must be built with one.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == o;
    }

    public void setData(List<HomeInfo.XinGoodsBean.GoodsBean> pictureDetailBeans) {
        mGoodsList = pictureDetailBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that no page keeps its position, so after
        // notifyDataSetChanged it destroys and re-instantiates every page and setData shows new
        // content.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with attachToRoot false; the view is added to the container only once,
        // explicitly, further down.
        View view = inflater.inflate(R.layout.item_new_hotgoods, container, false);

        ImageView image = view.findViewById(R.id.image);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvOldPrice = view.findViewById(R.id.tv_old_price);

        HomeInfo.XinGoodsBean.GoodsBean bean = mGoodsList.get(position);
        // For a null bean the page is inflated but neither filled nor added to the container, and
        // it is still returned as the key.
        if (bean != null) {
            String cover = bean.getCover();
            String name = bean.getName();
            String price = bean.getPrice();
            String oldPrice = bean.getMarket_price();
            String goods_id = bean.getGoods_id();
            tvTitle.setText(name);
            // Prices are shown as received with a dollar sign in front, so "12.50" becomes
            // "$12.50".
            tvPrice.setText("$" + price);

            // The old-price line is filled and struck through only when FormatUtil.isNull returns
            // false for the market price.
            if (!FormatUtil.isNull(oldPrice)) {
                tvOldPrice.setText("$" + oldPrice);
                // The strike-through flag is added to the paint's existing flags rather than
                // replacing them.
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnGoodsClick(goods_id, name);
                    }
                }
            });

            // Loads the cover through GlideUtils with a corner value of 10.
            GlideUtils.displayRadios(mContext, cover, image, 10);

            container.addView(view);

        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((LinearLayout) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 46% of the pager width, so two pages use 0.92 of it and a slice of a
        // third page stays visible.
        return 0.46f;
    }

    /**
     * Callback for a tap on a page image; it carries the goods id and the name shown as the title.
     */
    public interface onGoodsClickListener {
        void OnGoodsClick(String goods_id, String title);
    }

    public void setOnGoodsClickListener(onGoodsClickListener listener) {
        mListener = listener;
    }
}
