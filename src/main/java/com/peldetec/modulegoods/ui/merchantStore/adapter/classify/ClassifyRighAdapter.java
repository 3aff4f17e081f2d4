/*
 * Holds the right side of the shop category screen as a single row whose nested three-column grid
 * shows every subcategory through a subcategory card adapter. The row count is one whenever a list
 * is present and zero for null, so the nested grid decides how many cards appear. Both setData
 * overloads swap in new data and rebind, and the rebind builds the grid anew from the current
 * list.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

/**
 * 右边列表
 */
public class ClassifyRighAdapter extends RecyclerView.Adapter<ClassifyRighAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private List<SellerCategoryInfo.DownBean> mConsumeList;
    private OnClassifyGoodsClickListener mListener;
    private int mTitleId;
    private String mTitleIcon;
    private int chose_oosition;//位置

    public ClassifyRighAdapter(Context context, int title_id, String title_icon,int chose_oosition,List<SellerCategoryInfo.DownBean> consumeList) {
        this.mContext = context;
        this.mConsumeList = consumeList;
        this.mTitleId = title_id;
        this.mTitleIcon = title_icon;
        this.chose_oosition = chose_oosition;
        if (mContext != null ) {
            inflater = LayoutInflater.from(mContext);
        }

    }

    /**
     * Inflates the single right-side row, which holds a title view and the nested goods grid.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = inflater.inflate(R.layout.item_shop_classify_right, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each bind builds a fresh child adapter and grid manager over the current list, so a setData
     * call followed by the rebind is what brings new subcategories onto the screen.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ClassifyGoodDetailAdapte classifyGoodDetailAdapte = new ClassifyGoodDetailAdapte(mContext,mConsumeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        holder.rvGoods.setLayoutManager(gridLayoutManager);
        holder.rvGoods.setAdapter(classifyGoodDetailAdapte);
    }

    /**
     * Swaps only the subcategory list and rebinds the single row.
     */
    public void setData(List<SellerCategoryInfo.DownBean> consumeList){
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * An empty but non-null list still yields one row, whose grid then shows nothing.
     */
    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : 1;
    }

    /**
     * Replaces the category title id, icon and chosen position along with the list, then rebinds.
     */
    public void setData(int title_id, String title_icon,int chose_oosition, List<SellerCategoryInfo.DownBean> consumeList) {
        this.mConsumeList = consumeList;
        this.mTitleId = title_id;
        this.mTitleIcon = title_icon;
        this.chose_oosition = chose_oosition;
        notifyDataSetChanged();
    }

    public void setOnGoodsListener(OnClassifyGoodsClickListener onPresetItemClickListener){
        mListener=onPresetItemClickListener;
    }

    public interface OnClassifyGoodsClickListener{
        void onTopicActiveClick(int action_id, JumpValueBean category_jump);
        void onTopicGoodsClick(String goodsId,String  optionsId);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvGoods;

        /**
         * Finds the title view and the nested grid once per holder, so each bind only swaps in a
         * new adapter and layout manager.
         */
        public ViewHolder(View view) {
            super(view);
            tvTitle =view.findViewById(R.id.tv_classift_right_name);
            rvGoods = (RecyclerView) view.findViewById(R.id.rv_goods);
        }
    }


}
