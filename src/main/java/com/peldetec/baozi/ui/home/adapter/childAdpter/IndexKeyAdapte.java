/*
 * Shows a row of icon buttons, each with a label, an image loaded through GlideUtils and a click
 * that passes the icon's action id, jump value and name to OnNewsClickLintener. The home type
 * chooses the color scheme for every row: 0 gives a white background with dark text, and any other
 * value gives a transparent background with white text. setData replaces the icons and the home
 * type together and then redraws all rows.
 */
package com.peldetec.baozi.ui.home.adapter.childAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

/**
 * describe：首页功能按钮
 */
public class IndexKeyAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private static final int HEAD_VIEWTYPE = 0;
    private List<HomeInfo.IconBean> mIconList;
    private OnNewsClickLintener mListener;
    /**
     * 0 selects the white scheme in onBindViewHolder, and any other value selects the transparent
     * scheme.
     */
    private int mHomeType;

    /**
     * A null context leaves the inflater null, and onCreateViewHolder needs it.
     */
    public IndexKeyAdapte( Context context, List<HomeInfo.IconBean> iconList,int homeType) {
        mContext = context;
        mIconList = iconList;
        mHomeType = homeType;
        if(context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.item_home_function_key, parent, false);
        viewHolder = new HeadViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // getItemCount already returns 0 for a null list and no rows for an empty one, so this
            // guard only covers a list changed without a notify.
            if(mIconList == null || mIconList.size() == 0){
                return;
            }
            // Both the background and the text color are set in each branch, so a recycled row
            // never keeps the other scheme.
            if(mHomeType == 0){
                ((HeadViewHolder) holder).ll_content.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ((HeadViewHolder) holder).tv_function_name.setTextColor(ContextCompat.getColor(mContext, R.color.base_333333));
            }else{
                ((HeadViewHolder) holder).ll_content.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                ((HeadViewHolder) holder).tv_function_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            HomeInfo.IconBean iconBean = mIconList.get(position);
            int action_id = iconBean.getAction_id();
            JumpValueBean jump_value = iconBean.getJump_value();
            String name = iconBean.getName();
            String icon = iconBean.getIcon();
            ((HeadViewHolder) holder).tv_function_name.setText(name);
            GlideUtils.display(mContext,icon,((HeadViewHolder) holder).iv_function_img);
            ((HeadViewHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener != null){
                        // The action id, jump value and name are captured from this bind. If no
                        // listener is set, the click is ignored.
                        mListener.onFunctionKeyClick(action_id,jump_value,name);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mIconList == null ? 0 : mIconList.size();
    }

    /**
     * The list and the type change together, so rows never mix the old scheme with new icons.
     */
    public void setData(List<HomeInfo.IconBean> iconList,int homeType) {
        mIconList = iconList;
        mHomeType = homeType;
        notifyDataSetChanged();
    }

    public interface OnNewsClickLintener{
        /**
         * The third argument receives the icon's name.
         */
        void onFunctionKeyClick(int actionId,JumpValueBean jumpValueBean,String goodsType);
    }

    public void setOnNewsListener(OnNewsClickLintener listenter) {
        this.mListener = listenter;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_function_img;
        TextView tv_function_name;
        LinearLayout ll_content;
        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_function_img = (ImageView) itemView.findViewById(R.id.iv_function_img);
            tv_function_name = (TextView) itemView.findViewById(R.id.tv_function_name);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }

}
