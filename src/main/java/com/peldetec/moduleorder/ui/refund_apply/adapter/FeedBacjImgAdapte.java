/*
 * Manages an editable picture list in which a null entry is the "add" tile at the end, with at
 * most six pictures. Tapping the tile opens ChoosePicDialog limited to the free slots. The chosen
 * paths replace the tile, and the tile is appended again while the count is under six. Deleting a
 * picture re-appends the tile if the last entry is a picture. Tapping a picture opens the photo
 * viewer route with the list minus the tile. The list is shared by reference with the caller, so
 * every edit here also changes the caller's list.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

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
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBacjImgAdapte extends RecyclerView.Adapter<FeedBacjImgAdapte.MyHolder> {


    /**
     * Maximum number of real pictures; the trailing null tile is not counted.
     */
    private static final int MAX_PIC_NUMBER = 6;
    private LayoutInflater inflater;
    private Context context;
    private boolean isDelete;
    /**
     * Null entries mark the add tile, and the code expects at most one, at the last index.
     */
    private List<String> mTagInfoList = new ArrayList<>();
    private FeedBackListener mListener;
    private String languageType;
    private int mPositon;

    /**
     * An empty list shows nothing; a trailing null is needed for the add tile to appear.
     */
    public FeedBacjImgAdapte(Context context, List<String> dataList, String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTagInfoList = dataList;
        this.languageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_img_add, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        final String s = mTagInfoList.get(position);
        // A null or empty languageType, or one without "zh", selects the English add-tile
        // background.
        if (FormatUtil.isNull(languageType) || !languageType.contains("zh")){
            holder.llpicAdd.setBackgroundResource(R.drawable.ic_add_pic_en);
        } else {
            holder.llpicAdd.setBackgroundResource(R.drawable.ic_add_pic_zh);
        }
        if (s == null) {
            holder.ivPic.setVisibility(View.GONE);
            holder.ivPicDel.setVisibility(View.GONE);
            holder.llpicAdd.setVisibility(View.VISIBLE);
            // When the tile is the only entry, the counter is cleared. Otherwise the listener gets
            // the tile's position, which equals the picture count; for example, 3 pictures plus
            // the tile report position 3.
            if (mTagInfoList.size() == 1) {
                holder.tvPicNumer.setText("");
            } else {
                mPositon = position;
                if (mListener != null)
                    mListener.onChangeListener(position);
            }
            holder.llpicAdd.setOnClickListener(view -> {
                // The choose limit is 6 minus a size that includes the tile, plus 1. For example,
                // 2 pictures plus the tile give size 3 and a limit of 4, exactly the free slots.
                new ChoosePicDialog.Builder(list -> {
                    // Drops the tile, which is the last element, before appending the chosen paths
                    // so that they land in front of it.
                    mTagInfoList.remove(mTagInfoList.size() - 1);
                    mTagInfoList.addAll(list);
                    // For example, 2 pictures plus 4 chosen reach 6 and no tile is re-added; 2
                    // plus 3 reach 5 and the tile returns.
                    if (mTagInfoList.size() < MAX_PIC_NUMBER) {
                        mTagInfoList.add(null);
                    }
                    notifyDataSetChanged();
                })
                        .setChooseMax(MAX_PIC_NUMBER - mTagInfoList.size() + 1)
                        .setCompress(true)
                        .create()
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "1");
            });
        } else {
            GlideUtils.displayRadios(context, s, holder.ivPic, 5);
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivPicDel.setVisibility(View.VISIBLE);
            holder.llpicAdd.setVisibility(View.GONE);
            holder.ivPicDel.setOnClickListener(view -> {
                // The position captured at bind time is used. notifyDataSetChanged then rebinds
                // every row, so later clicks see updated positions.
                mTagInfoList.remove(position);
                final int index = mTagInfoList.size() - 1;
                if (index >= 0) {
                    // Deleting from a full list of six leaves five pictures with a picture last,
                    // so the tile is appended. If the tile is already last, nothing is added. If
                    // the list becomes empty, no tile is added.
                    if (mTagInfoList.get(index) != null) {
                        mTagInfoList.add(null);
                    }
                    isDelete = true;
                }
                FeedBacjImgAdapte.this.notifyDataSetChanged();
            });
            holder.ivPic.setOnClickListener(view -> {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mTagInfoList.size(); i++) {
                    list.add(mTagInfoList.get(i));
                }
                // Only the last element is removed, which relies on the tile being the sole null
                // and sitting at the end.
                if (list.contains(null)) {
                    list.remove(list.size() - 1);
                }
                Bundle bundle = new Bundle();
                // The cast holds because the list was built as an ArrayList. urlPos still matches
                // the picture, since the removed tile comes after every picture.
                bundle.putStringArrayList("urlList", (ArrayList<String>) list);
                bundle.putInt("urlPos", position);
                ARouterUtil.goActivity("/photo/photoview", bundle);
            });
        }
    }


    /**
     * 	 提供一个公开的 监听事件 设置方法
     */
    public void setOnFeedBackListener(FeedBackListener listener) {
        this.mListener = listener;
    }

    /**
     * 为页面设置数据，记得刷新数据
     */
    public void setData(List<String> data) {
        // The list is taken by reference, as in the constructor, so it should carry the trailing
        // null if an add tile is wanted.
        this.mTagInfoList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTagInfoList == null ? 0 : mTagInfoList.size();
    }

    public List<String> getPicPathList() {
        // Removes the trailing add tile from a copy, so the adapter's own list keeps its tile.
        final List<String> list = new ArrayList<>(mTagInfoList);
        final int index = list.size() - 1;
        if (index >= 0) {
            if (list.get(index) == null) {
                list.remove(index);
            }
        }
        return list;
    }

    /**
     * 创建ViewHolder
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;//显示的item
        ImageView ivPicDel;//删除按钮
        LinearLayout llpicAdd;//加好号显示
        ImageView ivAddimg;
        TextView tvPicNumer;
        public MyHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            ivPicDel = (ImageView) view.findViewById(R.id.ic_pic_del);
            llpicAdd = (LinearLayout) view.findViewById(R.id.ll_pic_add);
            ivAddimg = (ImageView) view.findViewById(R.id.iv_add_img);
            tvPicNumer = (TextView) view.findViewById(R.id.tv_pic_number);
        }
    }


    /**
     * Receives the add tile's position whenever that tile is bound alongside at least one picture.
     */
    public interface FeedBackListener {
        void onChangeListener(int position);
    }
}
