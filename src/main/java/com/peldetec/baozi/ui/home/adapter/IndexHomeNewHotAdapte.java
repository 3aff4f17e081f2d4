/*
 * Shows one home-page row for the new-goods block. When the goods bean holds at least one item,
 * bind wraps the goods in a NewGoodsPagerAdapter on the holder's gallery pager and connects two
 * taps to the NewListingClickListener. A goods tap is passed on with its id and name, and the
 * button tap carries no data. The listener field is read when a tap happens, not when the row is
 * bound, so setOnNewListingClickListener works whether it is called before or after binding.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.NewGoodsPagerAdapter;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.widget.CycleGalleryViewPager;

import java.util.List;

public class IndexHomeNewHotAdapte extends DelegateAdapter.Adapter<IndexHomeNewHotAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Source of the goods list; while it is null the adapter reports zero rows and nothing is
     * bound.
     */
    private HomeInfo.XinGoodsBean mXingooodsInfo;
    private NewListingClickListener mListener=null;

    public IndexHomeNewHotAdapte(Context context, HomeInfo.XinGoodsBean mXingooodsInfo) {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.mXingooodsInfo=mXingooodsInfo;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View  view =inflater.inflate(R.layout.item_home_new_hot,parent,false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A null or empty goods list leaves the row as it was last bound: no pager adapter and no
        // button handler are set in that case.
        if(mXingooodsInfo!=null){
            List<HomeInfo.XinGoodsBean.GoodsBean> goods = mXingooodsInfo.getGoods();
            if(goods!=null&&goods.size()>0){
                // A new pager adapter is built on every bind, so data from setData replaces the
                // earlier goods rather than being merged with them.
                NewGoodsPagerAdapter adapter = new NewGoodsPagerAdapter(context, goods);
                holder.cycpager.setAdapter(adapter);

                //设置商品监听
                adapter.setOnGoodsClickListener(new NewGoodsPagerAdapter.onGoodsClickListener() {
                    @Override
                    public void OnGoodsClick(String id, String name) {
                        if(mListener!=null){
                            mListener.OnNewListingGoodsClick(id, name);
                        }
                    }
                });

                holder.cycpager.setNarrowFactor(0.96f);
                holder.cycpager.setOffscreenPageLimit(goods.size());

                //按钮监听
                holder.tv_new_listing.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mListener!=null){
                            mListener.OnNewListingClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * Setting null removes the row. Any non-null bean keeps exactly one row, even if its goods
     * list is empty.
     */
    public void setData(HomeInfo.XinGoodsBean list){
        this.mXingooodsInfo=list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mXingooodsInfo==null?0:1;
    }
    /**
     * 创建LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public class MyHolder extends RecyclerView.ViewHolder{

        CycleGalleryViewPager cycpager;

        TextView tv_new_listing;

        LinearLayout ll_content;


        public MyHolder(View itemView) {
            super(itemView);
            cycpager=itemView.findViewById(R.id.viewpager);
            tv_new_listing=itemView.findViewById(R.id.tv_new_listing);
            ll_content=itemView.findViewById(R.id.ll_content);

        }
    }


    public void setOnNewListingClickListener(NewListingClickListener listner) {
        this.mListener=listner;
    }

    public interface NewListingClickListener{
        void OnNewListingClick();
        void OnNewListingGoodsClick(String goodsId, String goodsName);
    }
}
