/*
 * Shows the home page's module cards as one vlayout section, where each card has a title, a "more"
 * icon, a background and a nested grid of goods. setData swaps the module list and redraws every
 * card. onBindViewHolder takes the background colors, grid columns and padding from each module's
 * fields. It then builds a child adapter for that card's goods. Goods and "more" clicks go to the
 * single listener from setOnItemClickListener, together with the module's id and title.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home_new.adapter.child.HomeNewChoiceChildAdapter;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeNewBean;

import java.util.List;

public class HomeNewChoiceAdapter extends DelegateAdapter.Adapter<HomeNewChoiceAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and later used in onBindViewHolder for
     * dimensions and the grid manager, so binding depends on a holder having been created first.
     */
    private Context mContext;
    private List<HomeNewBean.HomeModuleBean> mList;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        // Stacks the module cards one per row within this section.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeNewBean.HomeModuleBean homeBean = mList.get(position);
        List<HomeNewBean.HomeModuleBean.GoodsListBean> list = homeBean.getGoods_list();

        String colorTop = homeBean.getColor_top();
        String colorBottom = homeBean.getColor_bottom();
        // The gradient is used only when both colors are non-empty, otherwise a fixed gray is
        // used; Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (!TextUtils.isEmpty(colorTop) && !TextUtils.isEmpty(colorBottom)) {
            Drawable drawable = new DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor(colorTop), Color.parseColor(colorBottom))
                    .build();
            holder.clContainer.setBackground(drawable);
        } else {
            holder.clContainer.setBackgroundColor(Color.parseColor("#D5D5D5"));
        }

        int moduleType = homeBean.getModule_type();
        // Module types 2 or 3 give two columns with dp12_5 side padding, types 4 or 5 keep three
        // columns with dp14 padding, and any other type gives one column with no padding.
        int spanCount = 3;
        if (moduleType == 2 || moduleType == 3) {
            holder.recyclerView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp12_5),
                    0, mContext.getResources().getDimensionPixelSize(R.dimen.dp12_5), 0);
            spanCount = 2;
        } else if(moduleType == 4 || moduleType == 5){
            holder.recyclerView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp14),
                    0, mContext.getResources().getDimensionPixelSize(R.dimen.dp14), 0);
        } else {
            // Padding is reset because holders are recycled, so a card would otherwise keep the
            // padding from its previous module.
            holder.recyclerView.setPadding(0, 0, 0, 0);
            spanCount = 1;
        }

        // Each bind creates a fresh child adapter and grid manager, and passes the module type so
        // the child can vary its items.
        HomeNewChoiceChildAdapter homeNewChoiceChildAdapter = new HomeNewChoiceChildAdapter(list,moduleType);
        holder.recyclerView.setAdapter(homeNewChoiceChildAdapter);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));

        // The child reports only a position, which is mapped back to the goods entry in this
        // bind's list.
        homeNewChoiceChildAdapter.setOnItemClickListener((v, position1) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onGoodsItemClick(homeBean.getModule_id(), homeBean.getTitle(), list.get(position1));
            }
        });

        holder.tvTitle.setText(homeBean.getTitle());

        holder.ivMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(homeBean.getModule_id(), homeBean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setData is
        // called.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<HomeNewBean.HomeModuleBean> list) {
        this.mList = list;
        // Redraws all cards, with no per-item change tracking.
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's views once per inflated item so that binds can reuse them.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivMore;
        private final ConstraintLayout clContainer;
        private final RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            clContainer = itemView.findViewById(R.id.cl_container);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Host callbacks; both carry the module id and title so the receiver knows which card was
     * tapped.
     */
    public interface OnItemClickListener {
        void onGoodsItemClick(int module_id, String title, HomeNewBean.HomeModuleBean.GoodsListBean goodsListBean);
        void onMoreClick(int module_id, String title);
    }
}
