/*
 * Shows a horizontally scrolling row of category titles as one vlayout item, or nothing when no
 * category list has been given. The row itself is drawn by a shared NewGoodsTitleAdapte created on
 * the first bind with the category list and the selected id. setData stores a new list and
 * selection and triggers a rebind, which forwards them to that child adapter. Title clicks travel
 * from the child adapter through this class to the host's ItemOnClickLintener as a category id.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.newcomer.adapter.child.NewGoodsTitleAdapte;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.List;

public class IndexNewTitleAdapte extends DelegateAdapter.Adapter<IndexNewTitleAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> mXinCategoryList;
    /**
     * Shared child adapter, created once on the first bind; later binds only update its data.
     */
    private NewGoodsTitleAdapte couponDetailAdapte;

    /**
     * Selected category id, handed to the child adapter together with the list on every bind.
     */
    private String mSelectId;

    private ItemOnClickLintener mListener = null;
    public IndexNewTitleAdapte(Context context,List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> mXinCategoryList,String mSelectId){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mSelectId = mSelectId;
        this.mXinCategoryList = mXinCategoryList;
    }

    @Override
    public IndexNewTitleAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View convertView = inflater.inflate(R.layout.item_new_comer_goods, parent, false);
       return new IndexNewTitleAdapte.MyHolder(convertView);
    }


    @Override
    public void onBindViewHolder(IndexNewTitleAdapte.MyHolder holder, int position) {
        // First bind: the horizontal layout manager, the child adapter and its click forwarding
        // are set up together on this holder.
        if(couponDetailAdapte==null){
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_goods_topic.setLayoutManager(manager);
            couponDetailAdapte = new NewGoodsTitleAdapte(context,mXinCategoryList,mSelectId);
            holder.rv_goods_topic.setAdapter(couponDetailAdapte);
            couponDetailAdapte.setOnHomeNewsClickListener(new NewGoodsTitleAdapte.ItemOnClickLintener(){
                @Override
                public void OnNewsIdClick(String id) {
                    if(mListener!=null){
                        mListener.OnNewTitleClick(id);
                    }
                }
            });
        }else{
            // Later binds push the current selection and list into the existing child adapter.
            couponDetailAdapte.setData(mSelectId,mXinCategoryList);
            // A holder whose list shows another adapter gets its own horizontal layout manager
            // before the shared adapter is attached.
            if(holder.rv_goods_topic.getAdapter()!=couponDetailAdapte){
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                holder.rv_goods_topic.setLayoutManager(manager);
                holder.rv_goods_topic.setAdapter(couponDetailAdapte);
            }
        }
    }

    /**
     * Both values are replaced together; the rebind triggered here passes them on to the child
     * adapter.
     */
    public void setData(List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> mXinCategoryList,String mSelectId) {
        this.mSelectId = mSelectId;
        this.mXinCategoryList = mXinCategoryList;
        notifyDataSetChanged();
    }

    public int getItemCount(){
        // A null list hides the row entirely; an empty but non-null list still yields one item.
        return mXinCategoryList==null? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public  class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_goods_topic;

        public MyHolder(View itemView) {
            super(itemView);
            rv_goods_topic = (RecyclerView) itemView.findViewById(R.id.rv_goods_topic);
        }
    }

    //用于activity设置事件进行交互事件处理
    public interface ItemOnClickLintener {
        /**
         * Receives the category id of the tapped title as reported by the child adapter.
         */
        public void OnNewTitleClick(String categoryId);
    }

    public  void setOnHomeNewsClickListener(ItemOnClickLintener ProtacolLtener) {
        this.mListener = ProtacolLtener;
    }

}
