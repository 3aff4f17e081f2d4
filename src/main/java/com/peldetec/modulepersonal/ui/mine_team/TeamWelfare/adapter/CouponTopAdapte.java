/*
 * A one-row vlayout section that shows a header image loaded through GlideUtils from the stored
 * URL. setData replaces the URL and rebinds the row, and the row count stays at one whatever the
 * URL holds.
 */
package com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.modulepersonal.R;

public class CouponTopAdapte extends DelegateAdapter.Adapter<CouponTopAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private String mImgeUrl;

    public CouponTopAdapte(Context context, String imgeurl){
        inflater = LayoutInflater.from(context);
        this.context = context;
        mImgeUrl = imgeurl;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon_center_top,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // When FormatUtil.isNull reports the URL as empty, nothing is loaded, so the image view
        // stays as inflated or as it was last bound.
        if (!FormatUtil.isNull(mImgeUrl)) {
            GlideUtils.display(context, mImgeUrl, holder.iv_head);
        }
    }

    public void setData(String img) {
        this.mImgeUrl = img;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the header row keeps its place in the layout even before a URL is set.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        AutoFixImageView iv_head;

        public MyHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }

}
