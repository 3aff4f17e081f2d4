/*
 * Turns a list of past want-to-buy entries into rows for a vlayout DelegateAdapter, placed as one
 * linear section. Each row shows the formatted add date, the title, the merchant's reply and a
 * grid of images. Image taps go from the grid to the single listener set through
 * setOnTopClickListener. setData swaps the backing list and redraws every row.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.widget.nineLayout.NineGridlayout;
import com.peldetec.libdata.bean.personal.HistoryWantInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class BuyHisAdapte extends DelegateAdapter.Adapter<BuyHisAdapte.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<HistoryWantInfo.HistoryListBean> mContentList;

    /**
     * Keeps the caller's list by reference, so the activity can append to that same list and then
     * call setData with it.
     */
    public BuyHisAdapte(Context mContext,List<HistoryWantInfo.HistoryListBean> mContentList) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mContentList = mContentList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        HistoryWantInfo.HistoryListBean historyListBean = mContentList.get(position);
        // date_add must be a numeric string: "12345" parses, but null, "" or non-digits make
        // parseInt throw NumberFormatException during binding.
        int dataAdd = Integer.parseInt(historyListBean.getDate_add());
        String merchantResponse = historyListBean.getMerchant_response();
        String title = historyListBean.getTitle();
        List<String> picList = historyListBean.getPic_list();

        String formatData = DataUtils.formatData(dataAdd);

        holder.tv_reply.setText(merchantResponse);
        holder.tv_want_date.setText(formatData+"");
        holder.tv_goods_name.setText(title);
        holder.rv_his_img.setImagesData(picList,3,20);

        // A new grid listener is set on every bind, so a recycled row never keeps an old one.
        // mListener is read at tap time, so a listener set after binding still receives taps.
        holder.rv_his_img.setOnTopClickListener(new NineGridlayout.OnImgClickLintener() {
            @Override
            public void OnImgClick(int position, List<String> urls) {
                if (null != mListener){
                    mListener.OnImgClick(position,urls);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return null == mContentList ? 0 : mContentList.size();
    }

    public void setData(List<HistoryWantInfo.HistoryListBean> contentList){
        // The reference is replaced rather than copied, and notifyDataSetChanged rebinds all
        // visible rows, not just new ones.
        this.mContentList = contentList;
        notifyDataSetChanged();
    }


    public class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_want_date,tv_goods_name,tv_reply;  // 日期，商品名称，回复信息
        NineGridlayout rv_his_img;     // 图片信息


        public MyHolder(View itemView) {
            super(itemView);
            tv_want_date = itemView.findViewById(R.id.tv_want_date);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            rv_his_img = itemView.findViewById(R.id.rv_his_img);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // One LinearLayoutHelper places every row of this adapter in a single column inside the
        // VirtualLayoutManager.
        return new LinearLayoutHelper();
    }


    /**
     * Null until setOnTopClickListener runs; taps before that are ignored by the null check in
     * onBindViewHolder.
     */
    private OnTopClickLintener mListener = null;


    public interface OnTopClickLintener {
        void OnImgClick(int position,List<String> urls);
    }

    public void setOnTopClickListener(OnTopClickLintener listener){
        this.mListener = listener;
    }



}
