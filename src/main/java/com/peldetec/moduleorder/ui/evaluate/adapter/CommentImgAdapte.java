/*
 * Shows one review's pictures as a grid of up to five tiles, where a null entry draws the "add
 * picture" tile instead of an image. The adapter keeps the list it was given, not a copy, so
 * adding and deleting pictures change the caller's list directly. Tapping the add tile opens
 * ChoosePicDialog, and the chosen paths are written into the list before the change is reported
 * through CommentListener. Tapping delete removes a path, restores the placeholder and redraws the
 * grid.
 */
package com.peldetec.moduleorder.ui.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.moduleorder.R;

import java.util.List;

public class CommentImgAdapte extends RecyclerView.Adapter<CommentImgAdapte.ViewHolder> {

    private boolean isDelete;
    private List<String> mImgList;
    private Context mContext;
    private LayoutInflater inflater;
    private  CommentListener mListener;
    /**
     * Records the index of the last add tile bound with a counter.
     */
    private int  mPositon;

    public CommentImgAdapte(Context context, List<String> data) {
        mContext = context;
        mImgList = data;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public CommentImgAdapte.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_comment_img, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final String str = mImgList.get(position);
        if (str == null) {
            viewHolder.ivPic.setVisibility(View.GONE);
            viewHolder.ivPicDel.setVisibility(View.GONE);
            viewHolder.llpicAdd.setVisibility(View.VISIBLE);

            // A list holding only the placeholder shows the "add picture" text. Otherwise the
            // placeholder's index equals the number of real pictures, so [a, b, null] shows "2/5".
            if (mImgList.size() == 1) {
                viewHolder.tvPicNumer.setText(mContext.getResources().getString(R.string.add_pic));
            } else {
                this.mPositon=position;
                viewHolder.tvPicNumer.setText(position+"/5");
            }
            viewHolder.llpicAdd.setOnClickListener(v -> {
                new ChoosePicDialog
                        .Builder(list -> {
                    // Drops the placeholder, which is the last entry, before appending the chosen
                    // paths.
                    if (mImgList.size() > 0) {
                        mImgList.remove(mImgList.size() - 1);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        String path = list.get(i);
                        mImgList.add(path);
                    }

                    if (mImgList.size() < 5) {
                        mImgList.add(null);
                    }

                    // Leaves the list with no trailing null, because the listener
                    // (EvaluateOrdersActivity.onChangeImgeListener) adds the placeholder back
                    // while there are fewer than five entries.
                    int lastindex = mImgList.size() - 1;
                    if (mImgList.get(lastindex) == null) {
                        mImgList.remove(lastindex);
                    }

                    if(mListener!=null){
                        mListener.onChangeImgeListener(mImgList,position);
                    }

        })
                        .setChooseMax(5 - mImgList.size() + 1) //剩余可选择数量
                        .setCompress(true)
                        .setNeedCrop(false) //是否裁剪
                        .create()
                        .show(((AppCompatActivity) mContext).getSupportFragmentManager(), "1");
            });
        } else {
            GlideUtils.displayRadios(mContext, str, viewHolder.ivPic, 5);
            viewHolder.ivPic.setVisibility(View.VISIBLE);
            viewHolder.ivPicDel.setVisibility(View.VISIBLE);
            viewHolder.llpicAdd.setVisibility(View.GONE);
            viewHolder.ivPicDel.setOnClickListener(v -> {
                mImgList.remove(position);
                if (position < 0) {
                    return;
                }
                // Adds the placeholder back only if the list is empty or does not already end with
                // one, so the add tile appears at most once.
                if (mImgList.size() == 0 || mImgList.get(mImgList.size() - 1) != null) {
                    mImgList.add(null);
                }
                isDelete = true;
                // Rebinds everything, because the positions captured by the remaining tiles have
                // shifted.
                notifyDataSetChanged();
            });

            viewHolder.ivPic.setOnClickListener(v -> {
                if(mListener!=null){
                    mListener.onChangeImgeListener(mImgList,position);
                }
                if(mListener!=null){
                    mListener.onChangeListener(mImgList,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles.
        return mImgList == null ? 0 : mImgList.size();
    }

    /**
     * Swaps in a new list reference, which later edits will change in place.
     */
    public void setData(List<String> imgList) {
        mImgList = imgList;
        notifyDataSetChanged();
    }

    public void setOnImgListener(CommentListener listener){
        mListener=listener;
    }
    /**
     * 获取adapter中的图片path
     */
    public List<String> getPicPathList() {
        return mImgList;
    }

    public interface CommentListener  {
         void onChangeImgeListener(List<String> mImgList, int position);
         void onChangeListener (List<String> mImgList, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic,ivPicDel,ivAddimg;
        LinearLayout llpicAdd;
        TextView tvPicNumer;
        public ViewHolder(View view){
            super(view);

            ivPic=view.findViewById(R.id.iv_pic);
            ivPicDel=view.findViewById(R.id.ic_pic_del);
            llpicAdd=view.findViewById(R.id.ll_pic_add);
            ivAddimg=view.findViewById(R.id.iv_add_img);
            tvPicNumer=view.findViewById(R.id.tv_pic_number);

        }
    }

}
