/*
 * Manages up to five refund proof images as one vlayout section, where each path in the list is a
 * thumbnail and a null entry is the add slot. Binding a null shows the add panel, whose tap opens
 * ChoosePicDialog and merges the chosen paths into the list; binding a path shows the image with a
 * delete control. The adapter edits the caller's list in place and reports changes through
 * ForumListener, while getPicPathList and setData reach that same list.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class RefundCertificateAdapte extends DelegateAdapter.Adapter<RefundCertificateAdapte.MyHolder> {
    /**
     * Paths of chosen images, with a null entry as the add slot; the constructor replaces this
     * empty list with the caller's.
     */
    private List<String> mTagInfoList = new ArrayList<>();//图片集合,null 表示添加按钮
    private Context context;
    private LayoutInflater inflater;
    private boolean isDelete;
    /**
     * Position of the add slot, recorded when images are already present.
     */
    private int mPositon;

    private ForumListener mListener;

    /**
     * context must be an AppCompatActivity because the add handler casts it to show the dialog;
     * tagValues is kept by reference and edited in place.
     */
    public RefundCertificateAdapte(Context context, List<String> tagValues) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTagInfoList = tagValues;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_certificate, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        String ivPicUrl = mTagInfoList.get(position);
        // A null entry is the add slot. When it is the only entry the panel shows the add text;
        // otherwise its position equals the number of images before it, so with three images it
        // reads 3/5.
        if (ivPicUrl == null) {
            holder.ivPic.setVisibility(View.GONE);
            holder.ivPicDel.setVisibility(View.GONE);
            holder.llpicAdd.setVisibility(View.VISIBLE);
            //不能进行删除操作
            if (mTagInfoList.size() == 1) {
                holder.tvPicNumer.setText(context.getResources().getString(R.string.add_pic));
            } else {
                mPositon = position;
                holder.tvPicNumer.setText(position + "/5");
            }
            //获取选择图片
            holder.llpicAdd.setOnClickListener(v -> {
                // The dialog allows 5 minus the current size plus one picks; with two images and
                // the add slot the size is 3, so 3 more are allowed, five in all. Its callback
                // first drops the last entry, the add slot when it sits at the end, then appends
                // each chosen path.
                new ChoosePicDialog.Builder(result -> {
                    if (mTagInfoList.size() > 0) {
                        mTagInfoList.remove(mTagInfoList.size() - 1);
                    }
                    for (int i = 0; i < result.size(); i++) {
                        String path = result.get(i);
                        mTagInfoList.add(path);
                    }
                    // A null is added while fewer than five entries exist, and the next step
                    // removes a trailing null again, so the list given to the listener ends with a
                    // path, or is empty when nothing was chosen and no images existed; this
                    // callback does not call notifyDataSetChanged.
                    if (mTagInfoList.size() < 5) {
                        mTagInfoList.add(null);
                    }
                    // 删除最后
                    int len = mTagInfoList.size() - 1;
                    if (mTagInfoList.get(len) == null) {
                        mTagInfoList.remove(len);
                    }
                    if (mListener != null) {
                        mListener.onChangeImgeListener(mTagInfoList, position);
                    }
                }).setChooseMax(5 - mTagInfoList.size() + 1)
                        .setCompress(true)//设置是否使用压缩
                        .setNeedCrop(false)//是否裁剪
                        .create()
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "1");
            });
        } else {
            GlideUtils.displayRadios(context, ivPicUrl, holder.ivPic, 5);
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivPicDel.setVisibility(View.VISIBLE);
            holder.llpicAdd.setVisibility(View.GONE);
            holder.ivPicDel.setOnClickListener(v -> {

                // The bound position is removed, then an add slot is appended if the list became
                // empty or now ends with a path, so deleting one of five images leaves four plus
                // the slot; every row is then rebound.
                mTagInfoList.remove(position);
                if (position < 0) return;
                if (mTagInfoList.size() == 0 || mTagInfoList.get(mTagInfoList.size() - 1) != null) {
                    mTagInfoList.add(null);
                }
                isDelete = true;
                notifyDataSetChanged();
            });
            //修改图片
            holder.ivPic.setOnClickListener(v -> {
                // A tap on a thumbnail sends the list and its position to both listener methods,
                // onChangeImgeListener first.
                if (mListener != null) {
                    mListener.onChangeImgeListener(mTagInfoList, position);
                }

                if (mListener != null) {
                    mListener.onChangeListener(mTagInfoList, position);
                }
            });
        }
    }

    public void setOnForumListener(ForumListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // The count includes the add slot when one is present.
        return mTagInfoList == null ? 0 : mTagInfoList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays this section out as a single linear column.
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivPic, ivPicDel;
        LinearLayout llpicAdd;
        ImageView ivAddimg;
        TextView tvPicNumer;

        public MyHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            ivPicDel = view.findViewById(R.id.ic_pic_del);
            llpicAdd = view.findViewById(R.id.ll_pic_add);
            ivAddimg = view.findViewById(R.id.iv_add_img);
            tvPicNumer = view.findViewById(R.id.tv_pic_number);
        }
    }


    /**
     * Replaces the held list by reference and rebinds every row; the new list follows the same
     * null add-slot rule.
     */
    public void setData(List<String> list) {
        this.mTagInfoList = list;
        notifyDataSetChanged();
    }

    /**
     * 修改 更换
     */
    public interface ForumListener {
        void onChangeImgeListener(List<String> list, int posotion);
        void onChangeListener(List<String> list, int posotion);
    }

    /**
     * 获取选择图片
     */
    public List<String> getPicPathList() {
        // Returns the live list, which may end with the null add slot, so only non-null entries
        // are image paths.
        return mTagInfoList;
    }

}
