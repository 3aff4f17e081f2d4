/*
 * A RecyclerView adapter that lists category names, each with a radio button, keeping a single
 * choice through index. While isFirst is false, binding checks the row whose name equals the
 * initial mCategory; after that, only index decides. A tap on a row or on its radio button stores
 * the position, reports the name through OnContryClick and rebinds all rows. setData lets the host
 * move or clear the choice.
 */
package com.peldetec.baozi.ui.merchantsSettled.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import java.util.List;

public class MerchantsCategoryAdapter extends RecyclerView.Adapter<MerchantsCategoryAdapter.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private List<ClassifyCateoryInfo.CategoryListBean> mCategoryList;
    private String mCategory;
    private int index = -1;
    private boolean isFirst;

    private OnCategoryListener mListener;

    public MerchantsCategoryAdapter(Context mContext, List<ClassifyCateoryInfo.CategoryListBean> mCategoryList, String category, int index) {
        this.mContext = mContext;
        this.mCategory = category;
        this.mCategoryList = mCategoryList;
        this.index = index;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        } else {
            inflater = null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_merchants_category, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * True only while onBindViewHolder runs. setChecked below fires the OnCheckedChangeListener
     * that was just attached, and this flag keeps that programmatic change from counting as a user
     * pick.
     */
    private boolean isBind;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        isBind = true;
        ClassifyCateoryInfo.CategoryListBean categoryListBean = mCategoryList.get(position);
        String name = categoryListBean.getName();
        holder.tv_category.setText(name);
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isBind is already false by click time, so a tap always records the position and
                // notifies the listener.
                if (!isBind) {
                    index = position;
                    if (mListener != null) {
                        mListener.OnContryClick(name);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.rb_contry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !isBind) {
                    index = position;
                    if (mListener != null) {
                        mListener.OnContryClick(name);
                    }
                    notifyDataSetChanged();
                }


            }
        });
        // The initial name match decides the first bind pass. isFirst becomes true at the matching
        // row, or at the last row when nothing matches. The match does not write index, so a row
        // checked this way shows as unchecked after it is rebound unless index equals its
        // position. For example, a match at row 2 with index -1 is unchecked on the next rebind.
        if (!isFirst) {
            if (!FormatUtil.isNull(mCategory) && TextUtils.equals(mCategory, name)) {
                isFirst = true;
                holder.rb_contry.setChecked(true);
            } else {
                holder.rb_contry.setChecked(false);
                if (position == mCategoryList.size() - 1) {
                    isFirst = true;
                }
            }
        } else {
            if (index == position) {
                holder.rb_contry.setChecked(true);
            } else {
                holder.rb_contry.setChecked(false);
            }
        }
        isBind = false;
    }

    /**
     * Passing -1, as PersonMerchantActivity does, unchecks every row once isFirst is true.
     */
    public void setData(int index) {
        this.index = index;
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
        EditText et_contry;
        RadioButton rb_contry;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_category = itemView.findViewById(R.id.tv_category);
            rl_content = itemView.findViewById(R.id.rl_content);
            et_contry = itemView.findViewById(R.id.et_contry);
            rb_contry = itemView.findViewById(R.id.rb_contry);

        }
    }

    public void setOnCategoryListener(OnCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the display name of the chosen row, which PersonMerchantActivity stores as its
     * category.
     */
    public interface OnCategoryListener {
        void OnContryClick(String country);
    }
}
