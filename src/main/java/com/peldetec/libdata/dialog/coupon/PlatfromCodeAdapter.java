/*
 * Binds a list of plain strings to rows that show the text and a cancel area. A tap on the cancel
 * area passes that string and its position at bind time to the listener, if one is set. setData
 * swaps the whole list and rebinds every row.
 */
package com.peldetec.libdata.dialog.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

import java.util.List;

public class PlatfromCodeAdapter extends RecyclerView.Adapter<PlatfromCodeAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mCouponList;
    private LayoutInflater inflater;

    private OnCouponClickLintener mListener;


    /**
     * The inflater is built only when the context is non-null; onCreateViewHolder relies on it.
     */
    public PlatfromCodeAdapter(Context context, List<String> couponList) {
        this.mContext = context;
        this.mCouponList = couponList;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_platform_code_content, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is final because the click listener captures it. After items shift, the value
        // is only correct again once notifyDataSetChanged rebinds the row.
        final String codeContent = mCouponList.get(position);

        holder.tvCode.setText(codeContent);


        holder.llCancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCancleClick(codeContent,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public void setData(List<String> couponList) {
        this.mCouponList = couponList;
        // The list is kept by reference, not copied, and notifyDataSetChanged redraws every
        // visible row, with no per-item animations.
        notifyDataSetChanged();
    }


    public void setOnCouponClickListener(OnCouponClickLintener lintener) {
        mListener = lintener;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llCancle;
        TextView tvCode;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llCancle = itemView.findViewById(R.id.ll_cancle);
            tvCode = itemView.findViewById(R.id.tv_code);

        }
    }

    /**
     * Gets the row's text and its adapter position when its cancel area is tapped.
     */
    public interface OnCouponClickLintener {
        void OnCancleClick(String id,int position);

    }

}
