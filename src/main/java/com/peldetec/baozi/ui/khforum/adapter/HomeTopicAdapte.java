/*
 * Shows two topic images side by side as one vlayout row. The image URLs come from the constructor
 * or from setData and are loaded with GlideUtils on every bind. A click on the left image calls
 * onLeftDayingClick and a click on the right image calls onRightRubClick on the registered
 * listener, if one is set.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.widget.helper.RCImageView;

public class HomeTopicAdapte extends DelegateAdapter.Adapter<HomeTopicAdapte.MyHolder> {


    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setOnForumOrderClickListener is called; clicks before then do nothing.
     */
    private OnForumOrderClickLintener mListener = null;


    private String mRightImg;
    private String mLeftImg;


    public HomeTopicAdapte(Context context, String mleftImg, String mrightImg) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mLeftImg = mleftImg;
        this.mRightImg = mrightImg;

    }


    @Override
    public HomeTopicAdapte.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_home_topic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTopicAdapte.MyHolder holder, final int position) {

        // Both images are reloaded on every bind, so URLs passed to setData take effect when
        // notifyDataSetChanged triggers the rebind.
        GlideUtils.display(context,mLeftImg,holder.iv_pic_left);
        GlideUtils.display(context,mRightImg,holder.iv_pic_right);
        // The click handlers read mListener when the click happens, not when the row is bound. A
        // listener registered after the row was bound is therefore still called.
        holder.iv_pic_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View viw) {
                if(mListener != null){
                    mListener.onLeftDayingClick();
                }
            }
        });
        holder.iv_pic_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View viw) {
                if(mListener != null){
                    mListener.onRightRubClick();
                }
            }
        });

    }


    //刷新数据
    public void setData(String mleftImg,String mrightImg) {
        // Both URLs are replaced together, so a caller that wants to change one side must pass the
        // current value for the other.
        this.mLeftImg = mleftImg;
        this.mRightImg = mrightImg;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not the image URLs are set.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnForumOrderClickListener(OnForumOrderClickLintener listener){
        this.mListener = listener;
    }

    public interface OnForumOrderClickLintener{
        void onLeftDayingClick();
        void onRightRubClick();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        RCImageView iv_pic_left;
        RCImageView iv_pic_right;

        public MyHolder(View view) {
            super(view);
            iv_pic_left = (RCImageView)view.findViewById(R.id.iv_pic_left);
            iv_pic_right = (RCImageView)view.findViewById(R.id.iv_pic_right);
        }
    }
}
