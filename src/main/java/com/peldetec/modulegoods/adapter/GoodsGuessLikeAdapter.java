/*
 * Binds GoodsBean rows through the shared BaseAdapter, which receives the layout id and binding
 * variable id. Each row opens the goods detail route, passing that row's goods_id in a Bundle.
 */
package com.peldetec.modulegoods.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.libdata.bean.GoodsBean;

import java.util.List;

public class GoodsGuessLikeAdapter extends BaseAdapter<GoodsBean> {

    public GoodsGuessLikeAdapter(List<GoodsBean> listData, int layoutId, int brId) {
        super(listData, layoutId, brId);
    }

    /**
     * Left empty, so rows appear without an entry animation.
     */
    @Override
    protected void runEnterAnimation(View view, int postion) {

    }

    @Override
    protected void onBindViewListener(BaseViewHolder holder, int postion) {
        // The id is read at bind time, so a tap sends the id of the item bound to that row at that
        // moment.
        String id = mListData.get(postion).getGoods_id();
        ViewDataBinding binding = holder.getBinding();
        binding.getRoot().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id",id);
            ARouterUtil.goActivity("/goods/goods_detail",bundle);
        });
    }
}
