/*
 * Shows one heading image whose background is picked from the language string given at
 * construction. Any non-empty language containing "zh" gets the Chinese image. Everything else,
 * including null or empty values that FormatUtil.isNull rejects, gets the English one.
 */
package com.peldetec.baozi.ui.distribution.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;

public class IndexDistributionTitleAdapte extends DelegateAdapter.Adapter<IndexDistributionTitleAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private String mLanguageType;

    public IndexDistributionTitleAdapte(Context context,String language){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mLanguageType = language;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_distribution_title, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if(holder instanceof  MyHolder){
            // A containment check, so values such as "zh-CN" or "zh_TW" also pick the Chinese
            // image.
            if(!FormatUtil.isNull(mLanguageType) &&  mLanguageType.contains("zh")){
                holder.iv_title.setBackgroundResource(R.drawable.bg_dis_reommend_zh);
            }else{
                holder.iv_title.setBackgroundResource(R.drawable.bg_dis_reommend_en);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; the language only changes which image it shows.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        ImageView iv_title;
        public MyHolder(View itemView) {
            super(itemView);
            iv_title = itemView.findViewById(R.id.iv_title);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper, because the section has a single full-width row.
        return new LinearLayoutHelper();
    }
}
