/*
 * Lists goods by category, one row per category. Each row has a header image and a nested vertical
 * list of that category's goods shown by IndexPickDetailAdapte. Tapping the header opens the goods
 * list route with the category title and id in a Bundle. setData replaces the category list and
 * rebinds all rows.
 */
package com.peldetec.baozi.ui.distribution.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.adapter.child.IndexPickDetailAdapte;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;

public class IndexPickAdapte extends DelegateAdapter.Adapter<IndexPickAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the adapter built for the latest bound row; each bind replaces it.
     */
    private IndexPickDetailAdapte indexHomeTopicDetailAdapte;
    /**
     * Categories, one per row; null yields zero rows.
     */
    private List<DisHomeInfo.ListBean> mCategoryGoodsList;



    public IndexPickAdapte(Context context, List<DisHomeInfo.ListBean> categoryList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCategoryGoodsList = categoryList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_pick_content, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Nothing is bound when the list is null or empty, which matches a row count of 0.
        if(mCategoryGoodsList != null && mCategoryGoodsList.size() != 0){
            DisHomeInfo.ListBean listBean = mCategoryGoodsList.get(position);
            List<DisHomeInfo.ListBean.GoodsListBean> goods_list = listBean.getGoods_list();
            String image = listBean.getImage();
            GlideUtils.display(context,image,holder.iv_category_img);
            // A new child adapter and layout manager are created on every bind, so a recycled row
            // always shows the goods of the category now bound to it.
            indexHomeTopicDetailAdapte = new IndexPickDetailAdapte(context,goods_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvCateory.setLayoutManager(linearLayoutManager);
            holder.rvCateory.setAdapter(indexHomeTopicDetailAdapte);
            //传给下一页当标题
            String title = listBean.getTitle();
            int id = listBean.getId();
            holder.iv_category_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The id is sent as a string under "top_id", for example 12 becomes "12", and
                    // the title goes under "title" for the next page's heading.
                    Bundle data = new Bundle();
                    data.putString("title",title);
                    data.putString("top_id",""+id);
                    ARouterUtil.goActivity("/app/distribution_goodslist_activity", data);
                }
            });
        }
    }

    public void setData(List<DisHomeInfo.ListBean> categoryList){
        this.mCategoryGoodsList = categoryList;
        // Refreshes every row, so each category's nested list is rebuilt from the new data.
        notifyDataSetChanged();
    }


    public class MyHolder extends RecyclerView.ViewHolder{

        RecyclerView rvCateory;
        RCImageView iv_category_img;
        public MyHolder(View itemView) {
            super(itemView);
            rvCateory = itemView.findViewById(R.id.rv_category);
            iv_category_img = itemView.findViewById(R.id.iv_category_img);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of categories, or 0 when the list is null.
        return mCategoryGoodsList == null ? 0 : mCategoryGoodsList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

}
