/*
 * Shows a linear list of up to three picked image paths for a refund request, where a null entry
 * stands for the "add picture" slot kept at the end of the list. Binding picks one of two row
 * kinds: the add slot, which opens ChoosePicDialog and rewrites the list with the chosen paths, or
 * an image row with delete and tap actions. The list is shared by reference with the caller,
 * getPicPathList and the ForumListener callbacks, so every change made here is seen by them.
 */
package com.peldetec.moduleorder.ui.refund_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class RefundContentAdapte extends DelegateAdapter.Adapter<RefundContentAdapte.MyHolder> {

    /**
     * 供Activity、Fragment调用接口
     */
    public interface ForumListener {
        /**
         * Called with the list and the row position when a shown image is tapped.
         */
        void onChangeListener(List<String> infoBeans, int position);
        /**
         * Called after pictures are chosen from the add slot, and also just before
         * onChangeListener when an image is tapped.
         */
        void onChangeImgeListener(List<String> infoBeans, int position);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Paths in display order, where a null element marks the add slot.
     */
    private List<String> mTagInfoList = new ArrayList<>();
    private ForumListener mListener;
    private int mPositon;

    /**
     * Keeps the given list itself, not a copy, so later edits made here change the caller's list.
     */
    public RefundContentAdapte(Context context, List<String> mTagInfoList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTagInfoList = mTagInfoList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_add, parent, false);
        return new MyHolder(view);
    }
    private boolean isDelete;
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String picPath = mTagInfoList.get(position);

        // A null path is the add slot, so the image and delete icon are hidden and the add area is
        // shown.
        if (picPath == null) {
            holder.ivPic.setVisibility(View.GONE);
            holder.ivPicDel.setVisibility(View.GONE);
            holder.llpicAdd.setVisibility(View.VISIBLE);
            // With only the slot in the list, the label asks for a picture; otherwise it shows how
            // many images come before it out of three, e.g. [a, b, null] at position 2 reads
            // "2/3".
            if (mTagInfoList.size() == 1){
                holder.tvPicNumer.setText(context.getResources().getString(R.string.add_pic));
            }else {
                mPositon  = position;
                holder.tvPicNumer.setText(position + "/3");
            }

            // The context must be an AppCompatActivity, because the dialog is shown through its
            // support fragment manager.
            holder.llpicAdd.setOnClickListener(v -> new ChoosePicDialog.Builder(picList -> {
                    if (mTagInfoList.size() > 0){
                        // Drops the trailing slot so the new paths take its place.
                        mTagInfoList.remove(mTagInfoList.size() - 1);
                    }
                    KLog.info("HomeRankingInfo","picList: "+ picList.size());
                    for (int i = 0; i < picList.size(); i++) {
                        String specFace = picList.get(i);
                        mTagInfoList.add(specFace);
                    }
                    // Re-adds the slot while fewer than three images exist; the next check removes
                    // a null tail if the list has grown past three.
                    if (mTagInfoList.size() < 3){
                        mTagInfoList.add(null);
                    }
                    int index = mTagInfoList.size() - 1;
                    if (mTagInfoList.size() > 3 && mTagInfoList.get(index) == null){
                        mTagInfoList.remove(index);
                    }
                    // The adapter does not notify itself here; the new list and the slot's
                    // bind-time position go to the listener instead.
                    if (mListener != null) {
                        mListener.onChangeImgeListener(mTagInfoList, position);
                    }
                })
                        .setChooseMax(3 - mTagInfoList.size() + 1)
                        .setCompress(true) //压缩图片
                        .setNeedCrop(false) //是否需要截图
                        .create()
                        .show(((AppCompatActivity) context).getSupportFragmentManager(),"1"));
        }else {
            GlideUtils.displayRadios(context, picPath, holder.ivPic,5);

            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivPicDel.setVisibility(View.VISIBLE);
            holder.llpicAdd.setVisibility(View.GONE);

            holder.ivPicDel.setOnClickListener((v) -> {
                // After the removal, a null slot is put back at the end if missing, e.g. deleting
                // b from [a, b, c] leaves [a, c] and then [a, c, null].
                mTagInfoList.remove(position);
                if (position < 0){
                    return;
                }
                // keep an "add" placeholder at the end of the list
                if (mTagInfoList.isEmpty() || mTagInfoList.get(mTagInfoList.size() - 1) != null){
                    mTagInfoList.add(null);
                }
                isDelete = true;
                // Redraws the whole list, since every row after the deleted one shifts up.
                notifyDataSetChanged();
            });


            // The position used here is the one captured when the row was bound.
            holder.ivPic.setOnClickListener((v) -> {
                if (mListener != null) {
                    mListener.onChangeImgeListener(mTagInfoList, position);
                }
                if (mListener != null){
                    mListener.onChangeListener(mTagInfoList, position);
                }
            });

        }
    }

    /**
     * @param listener 接口设置
     */
    public void setOnForumListener(ForumListener listener) {
        mListener = listener;
    }


    public void setData(List<String> tagInfoList) {
        mTagInfoList = tagInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mTagInfoList == null ? 0 : mTagInfoList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows are placed one after another in a single linear column of the vlayout delegate.
        return new LinearLayoutHelper();
    }

    /**
     * Returns the live list, which may still end with the null add slot.
     */
    public List<String> getPicPathList(){
        return mTagInfoList;
    }

    /**
     * Holds the row views, looked up once from item_refund_add.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        ImageView ivPic;
        ImageView ivPicDel;
        LinearLayout llpicAdd;
        ImageView ivAddimg;
        TextView tvPicNumer;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivPicDel = (ImageView) itemView.findViewById(R.id.ic_pic_del);
            llpicAdd = (LinearLayout) itemView.findViewById(R.id.ll_pic_add);
            ivAddimg = (ImageView) itemView.findViewById(R.id.iv_add_img);
            tvPicNumer = (TextView) itemView.findViewById(R.id.tv_pic_number);
        }
    }
}
