/*
 * Shows the top-level comments of a forum comment dialog, one row each with avatar, name, date,
 * like count, a translation toggle and a nested list of replies built with
 * ForumCommentChildAdapte. A full bind rebuilds a row from its CommentChildListBean. A partial
 * bind carrying a ForumLikeNum payload changes only the translation or like state, and it writes
 * that change back into the same bean so a later full bind shows the same thing. Row clicks, and
 * the reply callbacks forwarded from the child adapter, go to the one OnCommentClickLintener given
 * to setOnCommentClickListener. Every handler checks that listener for null, so with none set,
 * clicks do nothing.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.CommentChildListBean;
import com.peldetec.libdata.databean.FormChildCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumDilogCommentAdapter extends RecyclerView.Adapter<ForumDilogCommentAdapter.ViewHolder> {


    /**
     * Backing rows, held by reference; the payload path changes these beans in place, so the
     * caller's list sees the updated counts and translations.
     */
    private List<CommentChildListBean> mChildCommentList;
    private Context mContext;
    private String mLanguageType;
    /**
     * Reassigned on each full bind, so it refers to the reply adapter of the row bound most
     * recently.
     */
    private ForumCommentChildAdapte forumCommentChildAdapte;



    public ForumDilogCommentAdapter(Context context, List<CommentChildListBean> childCommentList,
                                    String languageType) {
        this.mContext=context;
        this.mChildCommentList=childCommentList;
        this.mLanguageType=languageType;

        // The inflater is only created when a context is given, and onCreateViewHolder relies on
        // it.
        if(context!=null){
            inflater=LayoutInflater.from(mContext);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView iv_user_img;
        TextView tv_user_name;
        TextView tv_user_comment;
        RecyclerView rv_second_comment;
        TextView tv_date;
        TextView tv_forum_focus;
        LinearLayout ll_comment;
        RelativeLayout rl_content;
        FrameLayout fl_rv_child;
        LinearLayout ll_report;
        LinearLayout ll_comment_tra;
        TextView tv_tra_comment;
        TextView tv_tra_type;



        public ViewHolder(View itemView) {
            super(itemView);

            iv_user_img=itemView.findViewById(R.id.iv_user_img);
            tv_user_name=itemView.findViewById(R.id.tv_user_name);
            tv_user_comment=itemView.findViewById(R.id.tv_user_comment);
            rv_second_comment=itemView.findViewById(R.id.rv_second_comment);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_forum_focus=itemView.findViewById(R.id.tv_forum_focus);
            ll_comment=itemView.findViewById(R.id.ll_comment);
            rl_content=itemView.findViewById(R.id.rl_content);
            fl_rv_child=itemView.findViewById(R.id.fl_rv_child);
            ll_report=itemView.findViewById(R.id.ll_report);
            ll_comment_tra=itemView.findViewById(R.id.ll_comment_tra);
            tv_tra_comment=itemView.findViewById(R.id.tv_tra_comment);
            tv_tra_type=itemView.findViewById(R.id.tv_tra_type);


        }
    }


    @NonNull
    @Override
    public ForumDilogCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view=inflater.inflate(R.layout.item_forum_dialog_comment,parent,false);
        return new ViewHolder(view);
    }



    /**
     * Partial bind. An empty payload list falls through to the full bind; otherwise the
     * ForumLikeNum payload picks a branch. A non-null translated comment takes the translation
     * branch and a null one takes the like branch.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {


        //动态刷新评论点赞
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{

            if(payloads==null||payloads.size()==0){
                return;
            }

            // Only the first payload is read, and it must be a ForumLikeNum.
            ForumLikeNum forumLikeNum=(ForumLikeNum)payloads.get(0);
            if(forumLikeNum==null){
                return;
            }

            String tracomment = forumLikeNum.getTracomment();
            if(tracomment!=null){
                boolean isAll = forumLikeNum.isAll();
                String traType = forumLikeNum.getTraType();
                String traName = forumLikeNum.getTraName();
                // When isAll is true, this branch leaves the row untouched.
                if(!isAll){
                    //翻译评论
                    holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                    holder.tv_tra_comment.setVisibility(View.VISIBLE);
                    holder.tv_tra_comment.setText(""+tracomment);

                    Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_form_comment_down);
                    // Storing the translation and setting is_tra on the bean lets the full bind's
                    // is_tra branch redraw the same translated state after the view is recycled.
                    CommentChildListBean childListBean = mChildCommentList.get(position);
                    childListBean.setTra_comment(tracomment);
                    childListBean.setLanguageType(traType);
                    childListBean.setLanguageName(traName);

                    childListBean.setIs_tra(true);
                    /** 这一步必须要做,否则不会显示. */
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // setCompoundDrawables draws using the bounds already set on the drawable,
                    // which is why setBounds has to come first.
                    holder.tv_tra_type.setCompoundDrawables(null,null,drawable,null);
                    holder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));
                    holder.tv_tra_type.setText(""+traName);

                }

            }else{
                //点赞评论
                int isFabulous = forumLikeNum.getIs_fabulous();
                // The like count is kept as a string in the bean, parsed here, then moved by one.
                // For example, "5" with is_fabulous 1 becomes "6", and with any other value
                // becomes "4". A count that is not a plain integer makes Integer.parseInt throw
                // NumberFormatException.
                CommentChildListBean childCommentListBean =
                        mChildCommentList.get(position);
                String fabulous_number = childCommentListBean.getFabulous_number();
                int number = Integer.parseInt(fabulous_number);
                holder.tv_forum_focus.setTextColor(Color.parseColor(isFabulous==0?"#999999":"#FFAF22"));
                if(isFabulous==1){
                    number++;
                    childCommentListBean.setFabulous_number(number+"");
                    // The new count is also written into the payload object, so the caller that
                    // posted it can read the result.
                    forumLikeNum.setFabulousNum(number);
                    holder.tv_forum_focus.setText(number+"");
                    holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);

                }else{
                    number--;
                    childCommentListBean.setFabulous_number(number+"");
                    forumLikeNum.setFabulousNum(number);
                    holder.tv_forum_focus.setText(number+"");
                    holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);

                }

                // Saving is_fabulous keeps the icon and color of a later full bind in step with
                // this partial update.
                childCommentListBean.setIs_fabulous(isFabulous);

            }


        }
    }


    /**
     * Full bind. Every view state is set on both branches, because recycled holders may still
     * carry another row's translation, like icon or listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder,  int position) {

        CommentChildListBean commentChildListBean = mChildCommentList.get(position);
        String add_date = commentChildListBean.getAdd_date();
        String from_nickname = commentChildListBean.getFrom_nickname();
        String from_portrait = commentChildListBean.getFrom_portrait();
        String comment = commentChildListBean.getComment();
        String comment_id = commentChildListBean.getComment_id();
        String fromCustomerId = commentChildListBean.getFrom_customer_id();
        String tra_comment = commentChildListBean.getTra_comment();
        boolean is_tra = commentChildListBean.isIs_tra();
        String languageType = commentChildListBean.getLanguageType();
        String languageName = commentChildListBean.getLanguageName();

        if(is_tra){
            //显示翻译内容
            if(FormatUtil.isNull(languageType)){
                holder.tv_tra_type.setText("En");
            }else{
                holder.tv_tra_type.setText(""+languageName);
            }

            holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
            holder.tv_tra_comment.setVisibility(View.VISIBLE);
            holder.tv_tra_comment.setText(""+tra_comment);
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_form_comment_down);
            /** 这一步必须要做,否则不会显示. */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_tra_type.setCompoundDrawables(null,null,drawable,null);
            holder.tv_tra_type.setTextColor(Color.parseColor("#FF3581"));


        }else{

            //隐藏翻译内容
            holder.tv_tra_comment.setVisibility(View.GONE);
            holder.tv_tra_type.setCompoundDrawables(null,null,null,null);
            holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_tra_radius_0);
            holder.tv_tra_type.setTextColor(Color.parseColor("#666666"));
            holder.tv_tra_type.setText(""+mContext.getResources().getString(R.string.form_translation_look));


        }




        int is_fabulous = commentChildListBean.getIs_fabulous();
        String fabulous_number = commentChildListBean.getFabulous_number();


        holder.tv_user_comment.setText(comment);
        holder.tv_user_name.setText(from_nickname);
        String sData = DataUtils.formatSData(add_date);
        int child_comment_count = commentChildListBean.getChild_comment_count();

        List<FormChildCommentListBean> childCommentList = commentChildListBean.
                getChild_comment_list();

        // A fresh reply adapter is built on every bind from this bean's reply list and total reply
        // count.
        forumCommentChildAdapte = new
                ForumCommentChildAdapte(mContext, childCommentList,child_comment_count,mLanguageType);

        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rv_second_comment.setLayoutManager(linearLayoutManager);
        holder.rv_second_comment.setAdapter(forumCommentChildAdapte);
        //子评论监听事件
        forumCommentChildAdapte.setOnGoodsClickListener(new
                ForumCommentChildAdapte.OnGoodsClickListener() {
            @Override
            public void OnFacousClick(int isFabulous, String id) {
                if(mListener!=null){
                    mListener.OnFocusChildListener(position,id);
                }
            }

            @Override
            public void OnCommentClick(View view, String commentId,String nickName) {
                if(mListener!=null){
                    // The anchor view passed on is this row's ll_comment, not the view the reply
                    // adapter supplied.
                    mListener.OnCommentListener(holder.ll_comment,commentId,nickName);
                }
            }

            @Override
            public void OnLoadMoreClick() {
                if(mListener!=null){
                    mListener.OnLoadCommentListener(position,comment_id);
                }

            }

            @Override
            public void OnCommentTraListener(String commentId, int index, String languageType) {
                if(mListener!=null){
                    mListener.OnCommentTraListener(commentId,position,true,index,languageType);
                }
            }
        });

        holder.tv_date.setText(sData);
        // On a full bind the like color comes from color resources; the payload path parses color
        // strings instead.
        holder.tv_forum_focus.setTextColor(ContextCompat.getColor(mContext,is_fabulous==0?R.color.color_69:R.color.color_FFAF22));

        if(is_fabulous==1){
            holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_form_detail_like, 0, 0);

        }else{
            holder.tv_forum_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_forum_unlike, 0, 0);


        }
        holder.tv_forum_focus.setText(fabulous_number+"");
        GlideUtils.display(mContext,from_portrait,holder.iv_user_img);
        // On finger-up inside the reply list, a click is fired on the surrounding frame. Returning
        // false still lets the nested RecyclerView handle the same touch.
        holder.rv_second_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    holder.fl_rv_child.performClick();
                }

                return false;
            }
        });
        holder.ll_comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCommentListener(holder.ll_comment,comment_id,from_nickname);
                }
            }
        });


        holder.tv_forum_focus.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    // position is the adapter position captured when this row was bound.
                    mListener.OnFocusListener(position,comment_id);
                }

            }
        });

        holder.iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.OnCusListener(fromCustomerId);

                }
            }
        });


        holder.ll_report.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    mListener.OnReportListener(comment_id,comment);
                }
            }
        });


        // A top-level translation request reports isParent false with index 0, since it does not
        // refer to a reply.
        holder.ll_comment_tra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.OnCommentTraListener(comment_id,position,
                            false,0,languageType);
                }
            }
        });


    }





    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mChildCommentList ==null? 0: mChildCommentList.size();
    }



    /**
     * Replaces the backing list reference and redraws every row; the annotation suppresses the
     * lint warning about notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CommentChildListBean> sendList) {
        this.mChildCommentList =sendList;
        notifyDataSetChanged();
    }

    private LayoutInflater inflater;


    public void setOnCommentClickListener(OnCommentClickLintener listener) {
        this.mListener = listener;
    }

    private OnCommentClickLintener mListener;

    public interface OnCommentClickLintener {

        void OnCommentListener(View linearLayout, String commentId, String nickName);

        /**
         * A ForumLikeNum payload notified at this position updates the same bean in the partial
         * bind.
         */
        void OnFocusListener(int position, String commentId);

        void OnCusListener(String fromCustomerId);

        void OnCommentChildListener(String commentId);

        void OnFocusChildListener(int position, String commentId);

        /**
         * Receives the parent row's position and the parent comment_id when the replies under it
         * ask for more.
         */
        void OnLoadCommentListener(int position, String commentId);

        /**
         * @param commentId 评论id
         * @param position 第几条评论
         * @param isParent 是否为一级评论
         * @param index 二级评论下标
         */
        void OnCommentTraListener(String commentId, int position, boolean isParent,  int index, String languageType);

        /**
         * @param commentId 评论id
         * @param content 评论内容
         */
        void OnReportListener(String commentId, String content);

    }

}
