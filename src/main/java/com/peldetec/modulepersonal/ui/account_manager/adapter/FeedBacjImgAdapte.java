/*
 * Shows up to three picked feedback images in a RecyclerView, backed by a list of URL strings in
 * which a trailing null stands for the add tile. Binding a null row shows the add tile with a
 * count, opens ChoosePicDialog on tap and merges the picked paths back into the list. Binding a
 * URL row loads a rounded thumbnail and lets the user delete it or open all images in a photo
 * viewer route. Every edit changes the shared list and then calls notifyDataSetChanged, and
 * getPicPathList returns the URLs without the add tile.
 */
package com.peldetec.modulepersonal.ui.account_manager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBacjImgAdapte extends RecyclerView.Adapter<FeedBacjImgAdapte.MyHolder> {

    /**
     * Cap on images; it also sets the "n/3" label and how many more images the dialog may pick.
     */
    private static final int MAX_PIC_NUMBER = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The initial empty list is replaced in the constructor and in setData; a null entry, kept
     * last, is the add tile.
     */
    private List<String> mTagInfoList = new ArrayList<>();
    private boolean isDelete;
    private FeedBackListener mListener;
    private int mPositon;

    public FeedBacjImgAdapte(Context context, List<String> taginfo) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is kept by reference, so adding and removing here change
        // that same list.
        this.mTagInfoList = taginfo;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        ImageView ivPicDel;
        LinearLayout llpicAdd;
        ImageView ivAddimg;
        TextView tvPicNumer;

        public MyHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivPicDel = (ImageView) itemView.findViewById(R.id.ic_pic_del);
            llpicAdd = (LinearLayout) itemView.findViewById(R.id.ll_pic_add);
            ivAddimg = (ImageView) itemView.findViewById(R.id.iv_add_img);
            tvPicNumer = (TextView) itemView.findViewById(R.id.tv_pic_number);

        }

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_fed_back, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int positon) {

        // A null entry marks the add tile; any other entry is an image URL.
        final String mUrl = mTagInfoList.get(positon);
        if (mUrl == null) {
            holder.ivPic.setVisibility(View.GONE);
            holder.ivPicDel.setVisibility(View.GONE);
            holder.llpicAdd.setVisibility(View.VISIBLE);

            // With only the add tile in the list there are no images yet, so the label asks to add
            // one. Otherwise the tile's position equals the image count, e.g. position 2 in [a, b,
            // null] shows "2/3". The listener gets that position in both cases.
            if (mTagInfoList.size() == 1) {
                if (mListener != null)
                    mListener.onChangeListener(positon);
                holder.tvPicNumer.setText(context.getResources().getString(R.string.add_pic));
            } else {
                mPositon = positon;
                if (mListener != null)
                    mListener.onChangeListener(positon);
                holder.tvPicNumer.setText(positon + "/" + MAX_PIC_NUMBER);
            }

            // The pick limit is 3 - size + 1 because the add tile is counted in size, so for [a,
            // null] the dialog may return 2 paths.
            holder.llpicAdd.setOnClickListener(view -> new ChoosePicDialog.Builder(photoUrl -> {
                // Drops the trailing null, appends the picks, then re-adds the tile only while
                // under three. At exactly three the listener gets the new size instead, e.g. [a]
                // plus 2 picks gives 3 and no tile.
                mTagInfoList.remove(mTagInfoList.size() - 1);
                mTagInfoList.addAll(photoUrl);
                if (mTagInfoList.size() < MAX_PIC_NUMBER)
                    mTagInfoList.add(null);
                else if (mListener != null)
                    mListener.onChangeListener(mTagInfoList.size());
                notifyDataSetChanged();
            }).setChooseMax(MAX_PIC_NUMBER - mTagInfoList.size() + 1).setCompress(true).create().
                    show(((AppCompatActivity) context).getSupportFragmentManager(), "1"));
        } else {
            // Corner radius 5 is passed to GlideUtils for the thumbnail.
            GlideUtils.displayRadios(context, mUrl, holder.ivPic, 5);
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivPicDel.setVisibility(View.VISIBLE);
            holder.llpicAdd.setVisibility(View.GONE);

            // Removing an image frees a slot, so an add tile is appended when the new last entry
            // is a URL; for example, [a, b, c] with b removed becomes [a, c, null].
            holder.ivPicDel.setOnClickListener(view -> {
                mTagInfoList.remove(positon);
                int lastIndex = mTagInfoList.size() - 1;
                // If the removed image was the only entry, the list is left empty and no add tile
                // is appended.
                if (lastIndex >= 0) {
                    if (mTagInfoList.get(lastIndex) != null) {
                        mTagInfoList.add(null);
                    }
                    isDelete = true;
                }
                notifyDataSetChanged();
            });

            // Passes the viewer every image URL and the tapped index; the add tile is dropped by
            // removing the last entry, which relies on the null being last.
            holder.ivPic.setOnClickListener(view -> {
                ArrayList<String> urlList = new ArrayList<>();
                for (int i = 0; i < mTagInfoList.size(); i++) {
                    urlList.add((mTagInfoList.get(i)));
                }
                if (urlList.contains(null)) {
                    urlList.remove(urlList.size() - 1);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("urlList", urlList);
                bundle.putInt("urlPos", positon);
                ARouterUtil.goActivity("/photo/photoview", bundle);
            });
        }

    }

    /**
     * The listener receives the add tile's position each time that tile is bound, or the image
     * count once three are picked.
     */
    public void setOnFeedBackListener(FeedBackListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the reference, so later edits go to the new list; include a trailing null if an add
     * tile should appear.
     */
    public void setData(List<String> taginfo) {
        this.mTagInfoList = taginfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return mTagInfoList == null ? 0 : mTagInfoList.size();
    }

    public interface FeedBackListener {
        void onChangeListener(int position);
    }

    /**
     * This returns a copy without the trailing add tile, so the shared list and its rows keep the
     * add tile.
     */
    public List<String> getPicPathList() {
        List<String> picList = new ArrayList<>(mTagInfoList);
        int lastIndex = picList.size() - 1;
        if (lastIndex >= 0 && picList.get(lastIndex) == null) {
            picList.remove(lastIndex);
        }

        return picList;
    }

}
