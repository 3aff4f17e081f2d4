/*
 * Shows the centre activity of the home page as a single tappable image in a vlayout list. The
 * bean and a row count come in through the constructor or setData, which notifies after replacing
 * both. A tap hands the bean's action id, jump value, activity id and name to the listener set
 * with setOnNewGoodsClickListener, which decides where to navigate.
 */
package com.peldetec.baozi.ui.home.adapter;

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
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;

/**
 * 单图(新人专享)位置
 */
public class IndexHomeNewGoodsAdapte extends DelegateAdapter.Adapter<IndexHomeNewGoodsAdapte.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    private HomeInfo.CentreActivityBean mCentreActive;
    private OnNewGoodsClickLintener mListener = null;
    /**
     * Used directly as the row count by getItemCount, so 0 hides the section and 1 shows one
     * image.
     */
    private int mNewsgiftType;


    public IndexHomeNewGoodsAdapte(Context context, HomeInfo.CentreActivityBean centreActive,int mNewsgiftType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCentreActive = centreActive;
        this.mNewsgiftType = mNewsgiftType;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_new_goods, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // With a null bean, no image is loaded and no click listener is set during this bind.
        if (mCentreActive != null) {

            String app_pic = mCentreActive.getApp_pic();
            // Read into finals before the listener is built, so a tap reports the values of the
            // bean bound at this time.
            final int action_id = mCentreActive.getAction_id();
            final int activity_id = mCentreActive.getActivity_id();
            final String title = mCentreActive.getName();
            final JumpValueBean jump_value = mCentreActive.getJump_value();
            GlideUtils.display(context,app_pic,holder.iv_news);
            holder.iv_news.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The listener is read when the tap happens, so it may be set after binding;
                    // without one, taps do nothing.
                    if(null != mListener){
                        mListener.OnNewGoodsClick(action_id,jump_value,activity_id,title);
                    }

                }
            });
        }
    }

    /**
     * Replaces the bean and the row count together; the next layout pass rebinds every row with
     * the new bean.
     */
    public void setData(HomeInfo.CentreActivityBean centreActive,int newsgiftType) {
        this.mCentreActive = centreActive;
        this.mNewsgiftType= newsgiftType;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Every row binds the same bean at any position, so a count of 2 would show the same image
        // twice.
        return mNewsgiftType;
    }


    /**
     * Holds the single image view of one inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv_news;

        public MyHolder(View itemView) {
            super(itemView);
            iv_news = (ImageView) itemView.findViewById(R.id.iv_news);
        }
    }

    public void setOnNewGoodsClickListener(OnNewGoodsClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnNewGoodsClickLintener {
        void OnNewGoodsClick(int id, JumpValueBean jumpValue, int activity_id, String title);
    }
}
