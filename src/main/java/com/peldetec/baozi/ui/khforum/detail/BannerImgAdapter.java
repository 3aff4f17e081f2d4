/*
 * Shows a post's pictures as a scrolling set of images, loading each picture's address with Glide
 * into the holder's single ImageView. The list comes from the constructor or setData, which swaps
 * the reference and redraws every item, and a null list yields zero items. A listener can be
 * stored through setOnCutClickListener, and its callback takes an image address and a position.
 */
package com.peldetec.baozi.ui.khforum.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldetec.baozi.R;
import com.peldetec.libdata.databean.ForumDetialNewInfo;

import java.util.List;

public class BannerImgAdapter extends RecyclerView.Adapter<BannerImgAdapter.MyHolder> {

    private Context mContext;
    private List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> mConsumeList;
    private LayoutInflater inflater;
    private OnCutClickLintener mListener;

    public BannerImgAdapter(Context context,List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> order_list) {
        mContext = context;
        mConsumeList = order_list;
        // onCreateViewHolder inflates with this inflater and does not check it, so a non-null
        // context is needed before any item is created.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_form_detail_banner, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, int i) {
        ForumDetialNewInfo.PostDetailsDTO.PicListDTO picListDTO = mConsumeList.get(i);
        final String img = picListDTO.getPicture();
        // Glide replaces any earlier load on the same view, so a recycled holder ends up showing
        // the picture for its new position.
        Glide.with(mContext).load(img).into(myHolder.iv_photo);
    }



    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }


    /**
     * Passing null empties the banner, since getItemCount then returns 0.
     */
    public void setData(List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> consumeList) {
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;

        public MyHolder(@NonNull final View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

    public void setOnCutClickListener(OnCutClickLintener onCutClickListener){
        mListener = onCutClickListener;
    }

    public interface OnCutClickLintener{
        public void onCutClick(String img, int position);
    }

}
