/*
 * Shows history entries, each row holding a formatted date, a title, a merchant reply and a nested
 * three-column grid of the entry's pictures. The grid is driven by a HisChildAdapte. Picture taps
 * from that nested adapter are relayed to the OnImgClickLintener set with setOnTopClickListener.
 * setData swaps the entry list and rebinds all rows.
 */
package com.peldetec.modulepersonal.ui.want_buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.ViewHolder> {

    private OnImgClickLintener mListener = null;
    private Context mContext;
    private List<HistoryWantInfo.HistoryListBean> mConsumeList;
    private LayoutInflater inflater;

    /**
     * The inflater exists only for a non-null context; onCreateViewHolder needs it.
     */
    public HistoryListAdapter(Context context, List<HistoryWantInfo.HistoryListBean> mConsumeList) {
        this.mContext = context;
        this.mConsumeList = mConsumeList;
        if (context != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null list never reaches here because getItemCount then reports 0 rows.
        HistoryWantInfo.HistoryListBean listBean = mConsumeList.get(position);
        // getDate_add must be a decimal integer string, or parseInt throws NumberFormatException
        // and the bind fails; the number is then formatted by DataUtils.formatData.
        int mWantDate = Integer.parseInt(listBean.getDate_add());
        String mReply = listBean.getMerchant_response();
        String mGoodsName = listBean.getTitle();
        final List<String> mImageList = listBean.getPic_list();

        String mHisTime = DataUtils.formatData(mWantDate);

        holder.tv_reply.setText(mReply);
        // Concatenating with "" shows a null format result as the text "null".
        holder.tv_want_date.setText(mHisTime + "");
        holder.tv_goods_name.setText(mGoodsName);

        // A new child adapter and a 3-span grid are made on every bind, so a recycled row drops
        // its old ones; for example, 5 pictures lay out as rows of 3 and 2.
        HisChildAdapte hisChildAdapte = new HisChildAdapte(mContext, mImageList);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.rv_his_img.setLayoutManager(layoutManager);
        holder.rv_his_img.setAdapter(hisChildAdapte);

        // Registering after setAdapter works because the child checks its listener only when
        // clicked.
        hisChildAdapte.setOnTopicListener(new HisChildAdapte.TopicImgClickListener() {
            @Override
            public void onTopicsClick(int parentPosition, List<String> images) {
                if (mListener != null) {
                    // parentPosition here is the picture's index within this entry, not this row's
                    // position; mListener is read at click time.
                    mListener.OnImgClick(parentPosition, images);
                }
            }
        });

    }

    /**
     * 设置图片点击监听
     *
     */
    public void setOnTopClickListener(OnImgClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    /**
     * Replaces the reference without copying it; null shows an empty list.
     */
    public void setData(List<HistoryWantInfo.HistoryListBean> mData) {
        this.mConsumeList = mData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_want_date;
        TextView tv_goods_name;
        TextView tv_reply;
        RecyclerView rv_his_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_want_date = itemView.findViewById(R.id.tv_want_date);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            rv_his_img = itemView.findViewById(R.id.rv_his_img);
        }
    }

    /**
     * Receives the tapped picture index and that entry's picture list.
     */
    public interface OnImgClickLintener {
        void OnImgClick(int postion, List<String> imgList);
    }
}
