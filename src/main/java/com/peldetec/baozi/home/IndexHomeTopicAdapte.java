/*
 * Lists topics for a vlayout DelegateAdapter, one linear row per topic, each with its icon and a
 * nested three-column grid of that topic's goods. Each bind builds a fresh
 * IndexHomeTopicDetailAdapte for the grid, passing down the currency symbol, and relays its goods
 * clicks outward. The host therefore needs only this adapter's ItemOnClickLintener to receive both
 * topic and goods clicks. setData swaps the list and symbol and rebinds every row.
 */
package com.peldetec.baozi.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.databean.Homebanner;

import java.util.List;

public class IndexHomeTopicAdapte extends DelegateAdapter.Adapter<IndexHomeTopicAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<Homebanner.TopicBean> mTopciList;
    private ItemOnClickLintener mListener = null;
    private String mSymbol;


    public IndexHomeTopicAdapte(Context context, List<Homebanner.TopicBean> topciList, String symbol) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTopciList = topciList;
        this.mSymbol = symbol;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_topic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Guards binding when the list is null or empty; getItemCount already returns 0 in that
        // case.
        if (mTopciList == null || mTopciList.size() == 0) {
            return;
        }
        Homebanner.TopicBean topicBean = mTopciList.get(position);
        String image = topicBean.getIcon();
        final String topicName = topicBean.getName();
        final String topicId = topicBean.getTopic_id();
        GlideUtils.display(context, image, holder.ivTopic);

        // A new inner adapter and GridLayoutManager are created on every bind, so a recycled row
        // always shows the goods of its current position and never those of a row bound earlier.
        List<Homebanner.TopicBean.GoodsBean> goods = mTopciList.get(position).getGoods();
        IndexHomeTopicDetailAdapte commodityAdapte = new IndexHomeTopicDetailAdapte(context, goods, mSymbol);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.rvCateory.setLayoutManager(gridLayoutManager);
        holder.rvCateory.setAdapter(commodityAdapte);
        // Goods clicks from the inner grid are forwarded as OnTopicDetailClick; mListener is read
        // at click time, so it may be set after binding.
        commodityAdapte.setOnTopicListener(new IndexHomeTopicDetailAdapte.TopicGoodsClickListener() {
            @Override
            public void onTopicGoodsClick(String goodsId) {
                if (mListener != null) {
                    mListener.OnTopicDetailClick(goodsId);
                }
            }
        });
        // topicId and topicName are captured per bind, so a tap on the icon reports the topic of
        // this row.
        holder.ivTopic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (mListener != null) {
                    mListener.OnTopiClick(topicId, topicName);
                }
            }
        });

    }

    /**
     * The new symbol reaches the inner grids only through the rebind that notifyDataSetChanged
     * triggers.
     */
    public void setData(List<Homebanner.TopicBean> list, String symbol) {
        this.mTopciList = list;
        this.mSymbol = symbol;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mTopciList == null) {
            return 0;
        }
        return mTopciList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return new LinearLayoutHelper();
    }

    public void setOnHomeClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        AutoFixImageView ivTopic;
        RecyclerView rvCateory;

        public MyHolder(View itemView) {

            super(itemView);
            ivTopic = (AutoFixImageView) itemView.findViewById(R.id.iv_topic);
            rvCateory = (RecyclerView) itemView.findViewById(R.id.rv_category);
        }


    }

    /**
     * Host callbacks: OnTopiClick for a topic icon with its id and name, and OnTopicDetailClick
     * for a goods item with its id.
     */
    public interface ItemOnClickLintener {

        void OnTopiClick(String topicId, String topicName);

        void OnTopicDetailClick(String goodsId);


    }
}
