/*
 * Lists hot activities as a vertical run of banner images inside a vlayout section, one item per
 * entry of the list. Each bind loads the entry's picture and sets a click listener on the item
 * that hands the entry's action id and jump value to the host's onHotClickLintener. setData swaps
 * the whole list and redraws it.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.List;

public class IndexNewsActiveAdapte extends DelegateAdapter.Adapter<IndexNewsActiveAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null; getItemCount then reports zero so no bind reads it.
     */
    private List<NewsComerInfo.HotActivityBean> mHotActivityList;

    private onHotClickLintener mListener = null;
    public IndexNewsActiveAdapte(Context context, List<NewsComerInfo.HotActivityBean> mHotActivityList){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHotActivityList = mHotActivityList;
    }

    @Override
    public IndexNewsActiveAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View convertView = inflater.inflate(R.layout.item_new_comer_active, parent, false);
       return new IndexNewsActiveAdapte.MyHolder(convertView);
    }


    @Override
    public void onBindViewHolder(IndexNewsActiveAdapte.MyHolder holder, int position) {
       // Position indexes straight into the list, so the list must not be changed in place without
       // a notify call or the bind may read a different entry than the one counted.
       NewsComerInfo.HotActivityBean bean = mHotActivityList.get(position);
       // Read once here and captured by the listener, so a tap reports the values of the entry
       // last bound to this holder.
       JumpValueBean jump_value = bean.getJump_value();
       int action_id = bean.getAction_id();
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.onActiveClick(action_id,jump_value);
                }
            }
        });
      String app_xin_recruits_exclusive_pic = bean.getApp_xin_recruits_exclusive_pic();
        GlideUtils.display(context,app_xin_recruits_exclusive_pic,holder.iv_banner);
    }

    public void setData(List<NewsComerInfo.HotActivityBean> mHotActivityList) {
        this.mHotActivityList = mHotActivityList;
        notifyDataSetChanged();
    }

    public int getItemCount(){
        // One item per hot activity; zero when the list is null.
        return mHotActivityList==null? 0 : mHotActivityList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Margins are 20 on the left and right and none on top and bottom, so the helper adds no
        // space between banners.
        layoutHelper.setMargin(20,0,20,0);
        return layoutHelper;
    }


    public  class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        AutoFixImageView iv_banner;

        public MyHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_banner = (AutoFixImageView) itemView.findViewById(R.id.iv_banner);
        }
    }

    //用于activity设置事件进行交互事件处理
    public interface onHotClickLintener {
        /**
         * Receives the tapped entry's action id and jump value as stored on the bean.
         */
        public void onActiveClick(int action_id, JumpValueBean jump_value);
    }

    /**
     * Read at click time, so it can be set after binding and still takes effect.
     */
    public  void setOnHotClickListener(onHotClickLintener ProtacolLtener) {
        this.mListener = ProtacolLtener;
    }

}
