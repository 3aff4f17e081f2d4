/*
 * Shows a list of Bitmaps as RecyclerView rows, each bound into the iv_del image view after
 * passing through MediaBitmapSizeUItils.changBit. The caller's list is kept by reference, and a
 * listener taking a row position can be registered.
 */
package com.peldetec.modulepersonal.ui.mine_forum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.MediaBitmapSizeUItils;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class VdioImgeAdapter extends RecyclerView.Adapter<VdioImgeAdapter.ViewHolder> {
    private Context mContext;
    private List<Bitmap> mshareTypeList;
    private LayoutInflater inflater;

    public VdioImgeAdapter(Context context, List<Bitmap> mshareTypeList) {
        mContext = context;
        this.mshareTypeList = mshareTypeList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_form_vdio_img, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bitmap header=mshareTypeList.get(position);
        // The call gets the bitmap, false, and 60 dp converted to pixels for this context. Its
        // result, not the list entry, is what gets displayed, and the list entry itself is left in
        // place. This runs on every bind, so scrolling repeats the work.
        header= MediaBitmapSizeUItils.changBit(header, false, MeasureUtil.dp2px(mContext,60));
        holder.iv_del.setImageBitmap(header);

    }

    private onShapeTypeClickListener mlistener;
    public interface onShapeTypeClickListener{
        public void onShareTypeClicklistener(int position);
    }
    public void setOnshareClickListener(onShapeTypeClickListener mlistener){
        this.mlistener=mlistener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mshareTypeList == null ? 0 : mshareTypeList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_del;

        public ViewHolder(View v) {
            super(v);
            iv_del =  v.findViewById(R.id.iv_del);

        }
    }


}
