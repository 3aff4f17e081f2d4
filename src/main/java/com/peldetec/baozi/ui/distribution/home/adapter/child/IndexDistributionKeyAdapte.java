/*
 * Shows a row of function keys on the distribution home screen, one per ButtonsBean, with each
 * key's name and image loaded through GlideUtils. Every item uses the same view type and layout. A
 * tap is routed by the item's position, not by the bean's data. Positions 0 and 1 open the web
 * activity route with a guide page tagged with the current language and a title. Position 2 opens
 * the goods list route, and position 3 opens the ranking route. A tap navigates only after
 * setOnNewsListener has supplied a non-null listener.
 */
package com.peldetec.baozi.ui.distribution.home.adapter.child;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.DisHomeInfo;

import java.util.List;

/**
 * @Description:首页
 */
public class IndexDistributionKeyAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate items, resolve colors and strings, and load images. The click handlers read
     * it again at tap time.
     */
    private Context mContext;
    /**
     * The list is held by reference, not copied. A null list counts as empty in getItemCount and
     * onBindViewHolder.
     */
    private List<DisHomeInfo.ButtonsBean> mIconList;
    /**
     * Set only when the constructor gets a non-null context; onCreateViewHolder relies on it.
     */
    private LayoutInflater inflater;
    private static final int HEAD_VIEWTYPE = 0x00;
    /**
     * Its presence alone decides whether a tap navigates.
     */
    private OnNewsClickLintener mListener;

    public interface OnNewsClickLintener{
        void onFunctionKeyClick(int position, JumpValueBean jumpValueBean, String name);
    }
    /**
     * Keeps the caller's list itself, so later changes to that list show only after setData or
     * another notify call.
     */
    public IndexDistributionKeyAdapte(Context context, List<DisHomeInfo.ButtonsBean> iconList){
        this.mContext=context;
        this.mIconList=iconList;
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }
    /**
     * Returns the same type for every position, so all items share one holder class and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Passes the parent so its layout params apply, with attachToRoot false so RecyclerView
        // attaches the view itself.
        view = inflater.inflate(R.layout.item_distribution_function_key, viewGroup, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // Leaves the holder unbound when there is no data.
            if(mIconList==null||mIconList.size()==0){
                return;
            }
            HeadViewHolder headholder = (HeadViewHolder) holder;
            // Read at bind time and captured by the click handler, so a page opened by a tap uses
            // the language from the item's last bind.
            String languageType = GlobalUtils.getLanguageType();
            // Sets the color on every bind so a recycled holder always gets the same text color.
            headholder.tv_function_name.setTextColor(ContextCompat.getColor(mContext, R.color.base_333333));
            // Position indexes the list directly, so adapter positions and list order must match.
            DisHomeInfo.ButtonsBean buttonsBean = mIconList.get(position);
            String image = buttonsBean.getImage();
            String name = buttonsBean.getName();
            headholder.tv_function_name.setText(name);
            GlideUtils.display(mContext,image,headholder.iv_function_img);
            // Replaces the previous handler, so a recycled holder never keeps the old item's tap
            // action.
            headholder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener!=null){
                        // Routing is fixed by index. For example, a tap on the third item
                        // (position 2) always opens the goods list, whatever that bean's name or
                        // image is. Positions past 3 do nothing.
                        if(position == 0){
                            Bundle bundle = new Bundle();
                            // Appends the language type as the lang query parameter of the guide
                            // page passed to the web activity.
                            bundle.putString("urlLink", "https://wap.shop.example/fx/moneyGuide?lang="+languageType);
                            bundle.putString("title", mContext.getResources().getString(R.string.distribution_center_make_money));
                            // Passed as false to both guide pages opened from this adapter.
                            bundle.putBoolean("isAdvertising", false);
                            ARouterUtil.goActivity("/base/web_activity",bundle);
                        }else if(position == 1){
                            Bundle bundle = new Bundle();
                            bundle.putString("urlLink", "https://wap.shop.example/fx/upgradeGuide?lang="+languageType);
                            bundle.putString("title", mContext.getResources().getString(R.string.distribution_center_upgrade));
                            bundle.putBoolean("isAdvertising", false);
                            ARouterUtil.goActivity("/base/web_activity",bundle);
                        }else if(position == 2){
                            Bundle bundle = new Bundle();
                            // The goods list screen gets only a title here, with no category or
                            // id.
                            bundle.putString("title", mContext.getResources().getString(R.string.distribution_goods_all));
                            ARouterUtil.goActivity("/app/distribution_goodslist_activity",bundle);
                        }else if(position == 3) {
                            ARouterUtil.goActivity("/app/distribution_ranking_activity");
                        }
                    }
                }
            });
        }
    }


    /**
     * Swaps in the new list reference and redraws every item.
     */
    public void setData(List<DisHomeInfo.ButtonsBean> iconList) {
        mIconList=iconList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Null gives 0, so no holders are bound.
        return mIconList==null ? 0 : mIconList.size();
    }
    public void setOnNewsListener(OnNewsClickLintener listener){
        this.mListener =listener;
    }
    /**
     * Looks up the image, name and clickable container once per inflated view.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_function_img;
        TextView tv_function_name;
        LinearLayout ll_content;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_function_img = itemView.findViewById(R.id.iv_function_img);
            tv_function_name = itemView.findViewById(R.id.tv_function_name);
            ll_content= itemView.findViewById(R.id.ll_content);

        }

    }
}
