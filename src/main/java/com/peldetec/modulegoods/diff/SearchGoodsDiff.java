/*
 * Tells a list adapter when two search-result goods are the same entry, by goods id, and when that
 * entry must be redrawn, by name, cover, click count, sale count and price.
 */
package com.peldetec.modulegoods.diff;

import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.libdata.bean.GoodsBean;

import java.util.Objects;

public class SearchGoodsDiff extends DiffCallBack<GoodsBean> {

    @Override
    public boolean areItemsTheSame(GoodsBean oldData, GoodsBean newData) {
        return oldData.getGoods_id().equals(newData.getGoods_id());
    }

    @Override
    public boolean areContentsTheSame(GoodsBean oldData, GoodsBean newData) {
        // Name and cover on oldData must be non-null because equals is called on them;
        // Objects.equals accepts null on either side for the other three.
        return oldData.getName().equals(newData.getName())
                && oldData.getCover().equals(newData.getCover())
                && Objects.equals(oldData.getClick_count(), newData.getClick_count())
                && Objects.equals(oldData.getSale_count(), newData.getSale_count())
                && Objects.equals(oldData.getPrice(), newData.getPrice());
    }

}
