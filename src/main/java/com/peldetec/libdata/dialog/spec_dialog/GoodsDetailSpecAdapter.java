/*
 * Binds each product spec to a row holding a tag flow of its options, and keeps each spec's chosen
 * option on the spec bean itself. It notifies one listener whenever a row is bound or its
 * selection changes. The listener carries no data, so its owner has to re-read the chosen items
 * from the beans. Selection survives rebinding because the chosen item is restored from the bean,
 * not from the view.
 */
package com.peldetec.libdata.dialog.spec_dialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class GoodsDetailSpecAdapter extends BaseAdapter<GoodsDetailBean.GoodsBean.SpecsBean> {

    /**
     * Single listener; while null, no notification is sent.
     */
    private OnChooseTagListener mOnChooseTagListener;

    public void setOnChooseTagListener(OnChooseTagListener onChooseTagListener) {
        mOnChooseTagListener = onChooseTagListener;
    }

    public interface OnChooseTagListener {
        void onChoose();
    }

    public GoodsDetailSpecAdapter(List<GoodsDetailBean.GoodsBean.SpecsBean> mList, int layout, int variableId) {
        super(mList, layout, variableId);
    }

    @Override
    protected void onBindViewListener(final BaseViewHolder holder, final int position) {
        // A null item leaves the row's views as they were.
        final GoodsDetailBean.GoodsBean.SpecsBean item = getItem(position);
        if (item == null){
            return;
        }
        final TagFlowLayout tagFlowLayout = ((TagFlowLayout) holder.getBinding().getRoot().findViewById(R.id.flow_classify));
        // A fresh tag adapter is built on every bind over the spec's items, and each tag is a
        // TextView showing the item name.
        final TagAdapter<GoodsDetailBean.GoodsBean.SpecsBean.ItemsBean> tagAdapter = new TagAdapter<GoodsDetailBean.GoodsBean.SpecsBean.ItemsBean>(item.getItems()) {
            @Override
            public View getView(FlowLayout parent, int po, GoodsDetailBean.GoodsBean.SpecsBean.ItemsBean item) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.goods_flow_spec, parent, false);
                tv.setText(item.getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Restores the saved choice by its position in the item list, which depends on the item's
        // equals.
        if (item.getChooseItem() != null) {
            tagAdapter.setSelectedList(item.getItems().indexOf(item.getChooseItem()));
        }
        // Fires on bind as well, so the owner's summary reflects restored choices.
        if (mOnChooseTagListener != null) {
            mOnChooseTagListener.onChoose();
        }
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the tag was deselected, so the spec goes back to having no
                // choice.
                if (selectPosSet.isEmpty()) {
                    Log.i("GoodsDetailSku", "selectPosSet isEmpty");
                    item.setChooseItem(null);
                } else {
                    // Only the first position is used, so one option per spec is recorded; for
                    // example, the set {2} stores the item at index 2.
                    Integer selectPos = selectPosSet.iterator().next();
                    GoodsDetailBean.GoodsBean.SpecsBean.ItemsBean item1 = item.getItems().get(selectPos);
                    Log.i("GoodsDetailSku", "net_config " + item1.getName() + " id:" + item1.getId() + "position ："+position);
                    item.setChooseItem(item1);
                }
                if (mOnChooseTagListener != null) {
                    mOnChooseTagListener.onChoose();
                }
            }
        });
    }
}
