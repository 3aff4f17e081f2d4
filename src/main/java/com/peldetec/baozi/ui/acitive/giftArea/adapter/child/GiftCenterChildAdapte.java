/*
 * Shows a list of activity entries as RecyclerView rows of one view type, each with an icon, a
 * name and an underline view. The row whose activity id matches the stored current id is
 * highlighted with the underline shown and red text, and every other row is grey with the
 * underline hidden. setData replaces both the list and the current id and rebinds every row.
 * Tapping a row sends that row's activity id to the listener set through setOnShopClickListener.
 */
package com.peldetec.baozi.ui.acitive.giftArea.adapter.child;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;

import java.util.List;

public class GiftCenterChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int HEAD_VIEWTYPE = 0;
    /**
     * Stays null when the constructor gets a null context, and onCreateViewHolder uses it, so a
     * non-null context is required before any row is created.
     */
    private LayoutInflater inflater;
    private Context mContext;

    private List<GiftBoxCategoryInfo.ActivityBean> mActivityShopList;
    /**
     * Id of the highlighted entry, compared against each row's activity id in onBindViewHolder.
     */
    private String mActivityId;

    private OnShopClickLintener mListener;

    public GiftCenterChildAdapte(Context context,List<GiftBoxCategoryInfo.ActivityBean> changeListBeans, String activityId){
        this.mContext = context;
        this.mActivityShopList = changeListBeans;
        this.mActivityId = activityId;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates this one layout, because getItemViewType always returns
        // HEAD_VIEWTYPE.
        View itemView = inflater.inflate(R.layout.item_gift_detail_content, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this lookup only runs while a list is set.
        GiftBoxCategoryInfo.ActivityBean shopsInfoBean = mActivityShopList.get(position);
        String activityId = shopsInfoBean.getActivity_id();
        String shopName = shopsInfoBean.getActivity_name();
        String iconUrl = shopsInfoBean.getShop_icon();
        if (holder instanceof HeadViewHolder){
            // A row is highlighted only if FormatUtil.isNull rejects its id and that id equals
            // mActivityId. For example, with mActivityId "7", row id "7" gets a visible underline
            // and #D81D40 text, while row id "8" gets a hidden underline and #666666 text. Both
            // branches set both properties because holders are reused, so a recycled row must not
            // keep an earlier row's highlight.
            if (!FormatUtil.isNull(activityId) && TextUtils.equals(mActivityId,activityId)){
                ((HeadViewHolder) holder).view_line.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tv_shop_name.setTextColor(Color.parseColor("#D81D40"));
            }else {
                ((HeadViewHolder) holder).view_line.setVisibility(View.GONE);
                ((HeadViewHolder) holder).tv_shop_name.setTextColor(Color.parseColor("#666666"));
            }
            ((HeadViewHolder) holder).tv_shop_name.setText(shopName);
            GlideUtils.displayRadios(mContext,iconUrl,((HeadViewHolder) holder).iv_shop_icon,5);

            ((HeadViewHolder) holder).rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A new listener is attached on every bind and captures this row's activityId,
                    // so a reused view reports the entry it currently shows. mListener is read at
                    // click time, so a listener set after binding still gets the clicks.
                    if (mListener != null){
                        mListener.OnShopListener(activityId);
                    }
                }
            });
        }

    }

    /**
     * Stores the given list reference and the new current id, then rebinds all rows so the
     * highlight moves to the matching entry.
     */
    public void setData(List<GiftBoxCategoryInfo.ActivityBean> changeListBeans, String activityId){
        this.mActivityShopList = changeListBeans;
        this.mActivityId = activityId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mActivityShopList == null ? 0:mActivityShopList.size();
    }

    public void setOnShopClickListener(OnShopClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }


    /**
     * Looks up the row's four views once per inflated layout, so binding does not search the view
     * tree again.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_shop_icon;
        TextView tv_shop_name;
        View view_line;
        RelativeLayout rl_content;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_shop_icon               = itemView.findViewById(R.id.iv_shop_icon);
            tv_shop_name               = itemView.findViewById(R.id.tv_shop_name);
            view_line               = itemView.findViewById(R.id.view_line);
            rl_content               = itemView.findViewById(R.id.rl_content);
        }
    }


    /**
     * Receives the activity id of the tapped row through the shopId parameter.
     */
    public interface OnShopClickLintener {
        void OnShopListener(String shopId);
    }
}
