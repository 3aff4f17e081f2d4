/*
 * Shows a vertical list of images from URL strings, each loaded as a bitmap with Glide and
 * stretched to the full screen width at its own aspect ratio. setData replaces the list and
 * redraws everything. Each bind first clears the Glide target kept in the holder before starting a
 * new load, so a recycled row cannot receive a bitmap meant for an earlier position. mContext is
 * captured in onCreateViewHolder, so it is set before any bind uses it.
 */
package com.peldetec.baozi.ui.calendar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ScreenUtils;

import java.util.List;

/**
 * @apiNote 创建日历详情Adapter
 */
@Deprecated
public class CalendarDetailAdapter extends RecyclerView.Adapter<CalendarDetailAdapter.ViewHolder> {

    /**
     * Stays null until setData is called; getItemCount then reports 0 rows.
     */
    private List<String> mList;
    private Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Clearing the previous target cancels that load, so a late bitmap for the row's old
        // position cannot overwrite the new one.
        Glide.with(mContext).clear(holder.mTarget);
        holder.mTarget = Glide.with(mContext)
                .asBitmap()
                .load(mList.get(position))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        // A zero width would be the divisor below, so empty bitmaps leave the view
                        // unchanged.
                        if (bitmapWidth == 0 || bitmapHeight == 0) {
                            return;
                        }
                        int screenWidth = ScreenUtils.getScreenWidth(mContext);
                        // The cast assumes the image's parent in item_calendar_detail is a
                        // FrameLayout.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mIvCover.getLayoutParams();
                        layoutParams.width = screenWidth;
                        // Height keeps the aspect ratio; the float factor stops integer
                        // truncation, e.g. a 1080x540 bitmap on a 1440-wide screen gives
                        // 540*1440/1080 = 720.
                        layoutParams.height = (int) (1.0f * bitmapHeight * screenWidth / bitmapWidth);
                        holder.mIvCover.setLayoutParams(layoutParams);
                        holder.mIvCover.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Runs when the load is cleared, including the clear at the start of the
                        // next bind, so the view stops showing the released bitmap.
                        holder.mIvCover.setImageDrawable(placeholder);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 填充数据
     */
    public void setData(List<String> items) {
        mList = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvCover;
        /**
         * The load currently bound to this row, kept so the next bind can clear it.
         */
        private CustomTarget<Bitmap> mTarget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
        }
    }

}
