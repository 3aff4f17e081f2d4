/*
 * Renders a list of review entries, each a CommentListBean, into item_evaluate2 rows. Binding
 * reads the nickname, content, score, avatar, first spec and photos. It then shows or hides the
 * follow-up review and the two seller-reply blocks depending on which beans are non-null. Image
 * taps from either photo grid, and from an EvaluateAdapte this object is registered with, all go
 * to the one OnTopClickLintener set through setOnTopClickListener. setData swaps in a new list
 * reference and rebinds every row.
 */
package com.peldetec.modulegoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.nineLayout.NineGridCommentlayout;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.modulegoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvaluateAdapter2 extends RecyclerView.Adapter<EvaluateAdapter2.ViewHolder> implements EvaluateAdapte.TopicImgClickListener {
    private List<EvaluateListBean.CommentListBean> mConsumeList;
    private Context mContext;
    private LayoutInflater inflater;

    public EvaluateAdapter2(Context mContext, List<EvaluateListBean.CommentListBean> mCouponList) {
        this.mContext = mContext;
        this.mConsumeList = mCouponList;
        // The context must be non-null, since inflater is only built here and mContext also feeds
        // Glide and getResources during binding.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluate2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only reached for positions below getItemCount, which is 0 when the list is null.
        EvaluateListBean.CommentListBean commentListBean = mConsumeList.get(position);
        String nickname = commentListBean.getNickname();
        String dateAdd = commentListBean.getDate_add();
        // date_add and time_now must hold integer strings; null, empty or decimal text throws
        // NumberFormatException. Example: date_add "400" and time_now "1000" give chatTime 600,
        // later passed to getRemindDayTime as "600".
        int startTime = Integer.parseInt(dateAdd);
        int endTime = Integer.parseInt(commentListBean.getTime_now());
        int chatTime = endTime - startTime ;
        String portrait = commentListBean.getPortrait();
        String score = commentListBean.getScore();
        // Score text is parsed straight into the star rating, so "4.5" rates 4.5; null throws
        // NullPointerException and non-numeric text NumberFormatException.
        float startLevel = Float.parseFloat(score);
        String content = commentListBean.getContent();
        holder.tvContent.setText(content);
        holder.ratingBar.setRating(startLevel);//等级
        // The date shown comes from date_add alone; time_now only feeds chatTime.
        String timeBuySecond = DataUtils.getTimeBuySecond(startTime);
        List<String> goods_spec_app = commentListBean.getGoods_spec_app();
       // The spec list must not be null. Only its first entry is shown, and an empty list clears
       // tv_goods_option.
       if (!goods_spec_app.isEmpty()){
           holder.tv_goods_option.setText(goods_spec_app.get(0));//规格
       } else {
           holder.tv_goods_option.setText("");
       }

        GlideUtils.displaywithErr(mContext,portrait,holder.ivPortrait,R.drawable.icon_sign_erro);
        holder.tvDate.setText(timeBuySecond);
        holder.tvNickName.setText(nickname);//昵称
        // pic_app must be non-null, since size() is called on it directly.
        List<String> pic_app = commentListBean.getPic_app();
        // Grid arguments by photo count: 1 photo gives (1, 140); 2 or 3 give (1, 55); 0, or 4 and
        // more, give (2, 55).
        if (pic_app.size() == 2){
            holder.rv_his_img.setImagesData(pic_app,1,55);

        }else if (pic_app.size() == 3){
            holder.rv_his_img.setImagesData(pic_app,1,55);
        }else if (pic_app.size() == 1){
            holder.rv_his_img.setImagesData(pic_app,1,140);
        }else {
            holder.rv_his_img.setImagesData(pic_app,2,55);
        }
        // The position forwarded is the one the grid reports, which shadows the adapter position
        // of the same name.
        holder.rv_his_img.setOnTopClickListener(new NineGridCommentlayout.OnImgClickLintener() {
            @Override
            public void OnImgClick(int position, List<String> imgList) {
                if (mListener != null){
                    mListener.OnImgClick(position,imgList);
                }
            }
        });
        // An empty photo list still goes through setImagesData above and is then hidden here.
        if (pic_app.isEmpty()){
            holder.rv_his_img.setVisibility(View.GONE);
        }else {
            holder.rv_his_img.setVisibility(View.VISIBLE);
        }

        EvaluateListBean.CommentListBean.CustomerChaseCommentBean customer_chase_comment = commentListBean.getCustomer_chase_comment();//客户追评
        EvaluateListBean.CommentListBean.SellerReplayBean seller_replay = commentListBean.getSeller_replay();//商家回复
        EvaluateListBean.CommentListBean.SellerReplayChaseCommentBean seller_replay_chase_comment = commentListBean.getSeller_replay_chase_comment();//商家追评回复
        //客户追评&商家追评回复
        if (customer_chase_comment == null){
            holder.rl_shop_add.setVisibility(View.GONE);
            holder.tv_user_add_date.setVisibility(View.GONE);
            holder.tv_user_add_comment.setVisibility(View.GONE);
            holder.rv_add_his_img.setVisibility(View.GONE);
        }else {
            String add_content = customer_chase_comment.getContent();
            // The follow-up label uses chatTime, the gap between time_now and the original
            // date_add, not a date from the follow-up bean; a space and the shop_order_is_review
            // string follow it.
            String add_dateTime  = DataUtils.getRemindDayTime(chatTime + "");
            holder.tv_user_add_comment.setText(add_content);
            holder.tv_user_add_date.setText(add_dateTime + " " + mContext.getResources().getString(R.string.shop_order_is_review));
            holder.rl_shop_add.setVisibility(View.VISIBLE);
            holder.tv_user_add_comment.setVisibility(View.VISIBLE);
            holder.tv_user_add_date.setVisibility(View.VISIBLE);
            holder.rv_add_his_img.setVisibility(View.VISIBLE);
            List<String> add_pic_app = customer_chase_comment.getPic_app();
            // Same count-to-argument mapping as the main grid; the follow-up's pic_app must also
            // be non-null.
            if (add_pic_app.size() == 2){
                holder.rv_add_his_img.setImagesData(add_pic_app,1,55);

            }else if (add_pic_app.size() == 3){
                holder.rv_add_his_img.setImagesData(add_pic_app,1,55);
            }else if (add_pic_app.size() == 1){
                holder.rv_add_his_img.setImagesData(add_pic_app,1,140);
            }else {
                holder.rv_add_his_img.setImagesData(add_pic_app,2,55);
            }
            holder.rv_add_his_img.setOnTopClickListener(new NineGridCommentlayout.OnImgClickLintener() {
                @Override
                public void OnImgClick(int pos, List<String> imgList) {
                    if (mListener != null){
                        mListener.OnImgClick(pos,imgList);
                    }
                }
            });

        }

        //商家评论&商家追评回复
        if (seller_replay == null){ //评论为空
            // Hidden when there is no first seller reply; otherwise the shop name, logo and reply
            // text are filled in.
            holder.rl_shop_comment.setVisibility(View.GONE);
        }else {
            holder.rl_shop_comment.setVisibility(View.VISIBLE);
            String one_content = seller_replay.getReply_content();//评论
            String one_icon = seller_replay.getCover();//头像
            String one_shoopname = seller_replay.getShop_name();//店铺名称

            holder.tv_shop_name.setText(one_shoopname);
            GlideUtils.displaywithErr(mContext,one_icon,holder.iv_shop_icon,R.drawable.icon_sign_erro);
            holder.tv_shop_replay_one.setText(one_content);//商家回复
        }

        if (seller_replay_chase_comment == null){
            holder.rl_shop_add.setVisibility(View.GONE);
        }else {
            holder.rl_shop_add.setVisibility(View.VISIBLE);
            String two_content = seller_replay_chase_comment.getReply_content();//评论
            String two_icon = seller_replay_chase_comment.getCover();//头像
            String two_shoopname = seller_replay_chase_comment.getShop_name();//店铺名称

            holder.tv_shop_add.setText(two_shoopname);
            GlideUtils.displaywithErr(mContext,two_icon,holder.iv_shop_add,R.drawable.icon_sign_erro);
            holder.tv_shop_replay_add.setText(two_content);//商家回复
        }

    }

    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }


    /**
     * Looks up every child view once per created row, so binding only reads these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 昵称
         */
        TextView tvNickName;
        /**
         * 日期
         */
        TextView tvDate;
        /**
         * 内容
         */
        TextView tvContent;
        /**
         * 用户头像
         */
        CircleImageView ivPortrait;
        /**
         * 等级
         */
        RatingBar ratingBar;
        /**
         * 图片集合
         */
        NineGridCommentlayout rv_his_img;

        /**
        *商家评论
        */
        RelativeLayout rl_shop_comment;
        CircleImageView iv_shop_icon;
        TextView tv_shop_name;
        TextView tv_shop_replay_one;

        /**
         *客户追评
         */
        TextView tv_user_add_date;
        TextView tv_user_add_comment;
        /**
         *商家追评回复
         */

        RelativeLayout rl_shop_add;
        CircleImageView iv_shop_add;
        TextView tv_shop_add;
        TextView tv_shop_replay_add;
        NineGridCommentlayout rv_add_his_img;

        TextView tv_goods_option;


        public ViewHolder(View itemView) {
            super(itemView);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nickname);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rb_rating);
            tvDate  = itemView.findViewById(R.id.tv_date);
            tvContent  = itemView.findViewById(R.id.tv_content);
            rv_his_img  =  itemView.findViewById(R.id.rv_his_img);

            rl_shop_comment  = itemView.findViewById(R.id.rl_shop_comment);
            iv_shop_icon  = itemView.findViewById(R.id.iv_shop_icon);
            tv_shop_name  = itemView.findViewById(R.id.tv_shop_name);
            tv_shop_replay_one  = itemView.findViewById(R.id.tv_shop_replay_one);

            tv_user_add_date  = itemView.findViewById(R.id.tv_user_add_date);
            tv_user_add_comment  = itemView.findViewById(R.id.tv_user_add_comment);

            rl_shop_add = itemView.findViewById(R.id.rl_shop_add);
            iv_shop_add  = itemView.findViewById(R.id.iv_shop_add);
            tv_shop_add  = itemView.findViewById(R.id.tv_shop_add);
            tv_shop_replay_add  = itemView.findViewById(R.id.tv_shop_replay_add);
            rv_add_his_img  = itemView.findViewById(R.id.rv_add_his_img);

            tv_goods_option = itemView.findViewById(R.id.tv_goods_option);
        }
    }
    public void setData(List<EvaluateListBean.CommentListBean> consumeList) {
        // Stores the given list reference as is, without copying, and notifyDataSetChanged redraws
        // every row rather than only the changed ones.
        this.mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    public void setOnTopClickListener(OnTopClickLintener buyListener) {
        this.mListener = buyListener;
    }
    /**
     * Null until setOnTopClickListener is called; each forwarding path checks it and drops the tap
     * when it is null.
     */
    private OnTopClickLintener mListener =  null;
    public interface OnTopClickLintener {
        void OnImgClick(int pos, List<String> imgList);
    }

    @Override
    public void onTopicsClick(int position, List<String> stringList) {
        if (mListener !=null){
            mListener.OnImgClick(position,stringList);
        }
    }
}
