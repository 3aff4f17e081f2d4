/*
 * Loads each URL of a string list into one image tile through GlideUtils and is used as the nested
 * image grid inside ApplyGoodsAdapter. The row count is the list size, or zero when the list is
 * null.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.moduleorder.R;

import java.util.List;

public class ApplyImagesAdapter extends RecyclerView.Adapter<ApplyImagesAdapter.ViewHolder> {
    private Context mContext;
    private List<String> refund_details;
    private LayoutInflater inflater;
    private int mMargin;
    private int mSingleWith;
    private String mLanguageType;

    /**
     * The inflater is only created for a non-null context, and onCreateViewHolder uses it without
     * a check, so a context is required before any rows are created.
     */
    public ApplyImagesAdapter(Context context, List<String> refund_details) {
        this.mContext = context;
        this.refund_details = refund_details;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_imges, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The string at this position is the image URL for the tile.
        String favorite = refund_details.get(position);
        GlideUtils.display(mContext, favorite, holder.iv_goods_img);

    }


    @Override
    public int getItemCount() {
        return refund_details == null ? 0 : refund_details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
        }
    }
}
