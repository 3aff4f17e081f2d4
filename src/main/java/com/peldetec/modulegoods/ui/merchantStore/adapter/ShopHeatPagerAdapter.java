package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * A ViewPager adapter for hot goods. Each page is 46% of the pager width, so about two pages show
 * side by side.
 */
public class ShopHeatPagerAdapter extends PagerAdapter{

    private Context mContext;
    private LayoutInflater inflater;

    private List<ShopDecorationInfo.HeatGoodsDTO> mGoodsList;

    private onGoodsClickListener mListener;
    /**
     * Refers to the page inflated most recently by instantiateItem, not to any particular
     * position.
     */
    private RelativeLayout rl_content;
    /**
     * The position notifyItem marked, or -1 while none is.
     */
    private int pos = -1;

    public ShopHeatPagerAdapter(Context mContext, List<ShopDecorationInfo.HeatGoodsDTO> mGoodsList) {
        this.mContext = mContext;
        this.mGoodsList = mGoodsList;
        // A null context cannot be used here, because LayoutInflater.from needs one.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity with the root view returned from instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mGoodsList == null ? -1 : mGoodsList.indexOf(((View) object).getTag());
        // The marked page and a page still showing an earlier mark (the only pages with a
        // background) are instantiated again, so only the page at pos shows the mark.
        return index < 0 || index == pos || ((View) object).getBackground() != null ? POSITION_NONE : index;
    }

    public void setData(List<ShopDecorationInfo.HeatGoodsDTO> goodslist) {
         mGoodsList = goodslist;
         notifyDataSetChanged();//刷新数据
    }

    /**
     * Marks the page at pos with the grey background. The page gets it when it is instantiated,
     * so pos may name a page that does not exist yet.
     */
    public void notifyItem(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_shop_heat_child, container, false);
        rl_content = view.findViewById(R.id.rl_content);
        if (position == pos) {
            rl_content.setBackgroundResource(R.drawable.shape_gray_radius_5);
        }
        ImageView ivGoosImg = view.findViewById(R.id.iv_goods_pic);
        TextView tvGoosName = view.findViewById(R.id.tv_goods_name);
        TextView tvGoosPrice = view.findViewById(R.id.tv_goods_price);
        ShopDecorationInfo.HeatGoodsDTO goodsInfo = mGoodsList.get(position);
        String iconUrl = goodsInfo.getCover();
        String goodsName = goodsInfo.getName();
        String price = goodsInfo.getPrice();

        GlideUtils.display(mContext, iconUrl, ivGoosImg);
        tvGoosName.setText(goodsName);
        tvGoosPrice.setText("$" + price);
        // A tap on the page reports its goods id and name to the listener set at that time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnGoodsClick(goodsInfo.getGoodsId(), goodsName);
                }
            }
        });

        // The view must be added to the container before it is returned, or the pager shows
        // nothing for this position.
        view.setTag(goodsInfo);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of item_shop_heat_child to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public float getPageWidth(int position) {
        // 0.46 of the width per page means two pages fill 92% of the pager.
        return 0.46f;
    }

    public interface onGoodsClickListener {
        void OnGoodsClick(String goodId, String goodsName);
    }

    public void setOnGoodsClickListener(onGoodsClickListener listener) {
        this.mListener = listener;
    }

}
