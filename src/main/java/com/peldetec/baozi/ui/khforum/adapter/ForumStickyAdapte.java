/*
 * Supplies a single sticky title row with three tabs (left, centre and right) for a vlayout page.
 * A tapped tab is coloured #ffaf22 and the other two #333333, and the listener receives the tab's
 * type: 1, 2 or 3. refrshType(1) moves the highlight back to the left tab on the next bind without
 * calling the listener.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.baozi.R;

/**
 * desc ：吸顶title
 */
public class ForumStickyAdapte extends DelegateAdapter.Adapter<ForumStickyAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Set by refrshType. A value of 1 asks the next bind to highlight the left tab, and that bind
     * resets it to 0, so later binds leave the current highlight alone.
     */
    private int forumType;

    public ForumStickyAdapte(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private OnStickClickLintener mListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_stick_title, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Any other value leaves the text colours as they are, so the row keeps the highlight from
        // the last tap.
        if (forumType == 1) {
            forumType = 0;
            holder.tvLeft.setTextColor(Color.parseColor("#ffaf22"));
            holder.tvCenter.setTextColor(Color.parseColor("#333333"));
            holder.tvRight.setTextColor(Color.parseColor("#333333"));
        }
        // Tab listeners are attached only if a listener exists at bind time. So
        // setOnStickClickListener must be called before this row binds, or be followed by
        // refrshType to force a rebind; otherwise tabs ignore taps.
        if (mListener != null) {
            holder.tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called before the colours change.
                    mListener.OnLeftClick(1);
                    holder.tvLeft.setTextColor(Color.parseColor("#ffaf22"));
                    holder.tvCenter.setTextColor(Color.parseColor("#333333"));
                    holder.tvRight.setTextColor(Color.parseColor("#333333"));
                }
            });
            holder.tvCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.OnCenterClick(2);
                    holder.tvLeft.setTextColor(Color.parseColor("#333333"));
                    holder.tvCenter.setTextColor(Color.parseColor("#ffaf22"));
                    holder.tvRight.setTextColor(Color.parseColor("#333333"));
                }
            });
            holder.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.OnRightClick(3);
                    holder.tvLeft.setTextColor(Color.parseColor("#333333"));
                    holder.tvCenter.setTextColor(Color.parseColor("#333333"));
                    holder.tvRight.setTextColor(Color.parseColor("#ffaf22"));
                }
            });
        }
    }

    /**
     * Stores the type and rebinds the row; see forumType for which values have an effect.
     */
    public void refrshType(int forumType) {
        this.forumType = forumType;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    public void setOnStickClickListener(OnStickClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvLeft, tvCenter, tvRight;

        public MyHolder(View itemView) {
            super(itemView);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvCenter = itemView.findViewById(R.id.tv_center);
            tvRight = itemView.findViewById(R.id.tv_right);
        }
    }

    /**
     * Each method receives a fixed type: 1 for left, 2 for centre and 3 for right.
     */
    public interface OnStickClickLintener {
        void OnLeftClick(int type);

        void OnCenterClick(int type);

        void OnRightClick(int type);
    }
}
