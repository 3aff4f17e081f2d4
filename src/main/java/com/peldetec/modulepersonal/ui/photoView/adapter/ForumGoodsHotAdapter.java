/*
 * Lists goods from a word search as rows, each with a name and a cover image, and passes the goods
 * id and name of a tapped row to an optional listener. The adapter reads the search result list by
 * reference for counting and binding. Each bind fills the cached views in ContentHolder and sets a
 * new click handler.
 */
package com.peldetec.modulepersonal.ui.photoView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.SearchForWordInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class ForumGoodsHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is kept as is. When it is null, getItemCount returns 0 and no row is ever
     * bound.
     */
    private List<SearchForWordInfo.GoodsBean> mCategtoryList ;
    private LayoutInflater inflater;


    public ForumGoodsHotAdapter(Context context, List<SearchForWordInfo.GoodsBean> list) {
        this.mContext = context;
        this.mCategtoryList = list;
        // The inflater is created only for a non-null context, so onCreateViewHolder depends on a
        // context having been passed.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_goods_search,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, which is this list's size.
        SearchForWordInfo.GoodsBean goodsListBean = mCategtoryList.get(position);
        String urlPic = goodsListBean.getCover();
        String goodsName = goodsListBean.getName();
        String goodsId = goodsListBean.getGoods_id();
        if(holder instanceof ContentHolder) {
            ((ContentHolder) holder).tv_goods_name.setText(goodsName);
            GlideUtils.displayRadios(mContext,urlPic,((ContentHolder) holder).iv_goods_pic,5);

            ((ContentHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // mListener is checked when the tap happens. A listener set later still works,
                    // and a null one makes the tap a no-op.
                    if(null != mListener){
                        mListener.OnGodosClickListener(goodsId,goodsName);
                    }
                }
            });
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name;
        ImageView iv_goods_pic;
        LinearLayout ll_content;

        public ContentHolder(View view) {
            super(view);

            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }

    public void setData(List<SearchForWordInfo.GoodsBean> list){
        // The new list replaces the old reference, and the whole list is redrawn with no per-item
        // change events.
        mCategtoryList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategtoryList != null ? mCategtoryList.size() : 0;
    }

    public interface OnGoodsClickListener {
        void OnGodosClickListener(String goodsId,String goodsName);
    }

    private ForumGoodsHotAdapter.OnGoodsClickListener mListener;

    public void setOnGoodsClickListener(ForumGoodsHotAdapter.OnGoodsClickListener listener) {
        this.mListener = listener;
    }

}
