/*
 * A RecyclerView adapter that shows categories as tappable labels and highlights the row whose
 * category_id equals mCategory. Each tap reports that row's category_id to the OnCategoryListener.
 * notifyName changes the highlighted id and rebinds every row.
 */
package com.peldetec.baozi.ui.merchantsSettled.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import java.util.List;

public class MerchantsCagAdapter extends RecyclerView.Adapter<MerchantsCagAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private List<ClassifyCateoryInfo.CategoryListBean> mCategoryList;
    private String mCategory;
    private int index = -1;
    private boolean isFirst;

    private OnCategoryListener mListener;

    public MerchantsCagAdapter(Context mContext, List<ClassifyCateoryInfo.CategoryListBean> mCategoryList, String category) {
        this.mContext = mContext;
        this.mCategory = category;
        this.mCategoryList = mCategoryList;
        this.index = -1;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        } else {
            inflater = null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_merchants_cag, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets a new click listener that captures this row's category_id, so recycled
        // views always report the row they currently show.
        ClassifyCateoryInfo.CategoryListBean categoryListBean = mCategoryList.get(position);
        String name = categoryListBean.getName();
        String category_id = categoryListBean.getCategory_id();
        holder.tv_category.setText(name);
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCategoryClick(category_id);
                }
            }
        });
        // A blank category_id is always drawn unhighlighted, even when mCategory is also blank.
        // For example, with mCategory "5" only the row whose id is "5" gets the red background.
        if (!FormatUtil.isNull(category_id)) {
            if (TextUtils.equals(mCategory, category_id)) {
                holder.rl_content.setBackgroundResource(R.drawable.shape_red_only_5);
                holder.tv_category.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_category.setTextColor(Color.parseColor("#666666"));
                holder.rl_content.setBackgroundResource(R.drawable.shape_gray_white_5);
            }
        } else {
            holder.tv_category.setTextColor(Color.parseColor("#666666"));
            holder.rl_content.setBackgroundResource(R.drawable.shape_gray_white_5);
        }

    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one drawn in a single pass.
     */
    public void notifyName(String category) {
        this.mCategory = category;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_category;
        RelativeLayout rl_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_category = itemView.findViewById(R.id.tv_category);
            rl_content = itemView.findViewById(R.id.rl_content);
        }
    }


    public void setOnCategoryListener(OnCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the clicked row's category_id.
     */
    public interface OnCategoryListener {
        void OnCategoryClick(String country);
    }
}
