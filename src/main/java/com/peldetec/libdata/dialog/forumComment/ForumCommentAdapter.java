/*
 * A RecyclerView adapter renders a list of `ForumCommentChildInfo` rows from `item_forum_comment`,
 * caching each row's views in a ViewHolder. The item count follows the list, and a null list
 * counts as empty. The two-argument bind has an empty body, so rows change only through payload
 * binds. There, a `ForumLikeNum` payload carrying a non-null translation with `isAll` false
 * reveals the translated text on a gray background. `setData` swaps the list and refreshes
 * everything, and `setOnCommentClickListener` stores the callback for the row actions declared in
 * the interface.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.databean.ForumCommentChildInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumCommentAdapter extends RecyclerView.Adapter<ForumCommentAdapter.ViewHolder>
{

    private Context                    mContext;
    private LayoutInflater             inflater;
    private OnCommentClickLintener          mListener;
    private List<ForumCommentChildInfo> mChildCommentList;
    private String                     mLanguageType;

    /**
     * The list reference is kept, not copied. The inflater is created only for a non-null context,
     * and `onCreateViewHolder` depends on it.
     */
    public ForumCommentAdapter(Context context,List<ForumCommentChildInfo> dataList,String languageType)
    {
        this.mContext=context;
        this.mChildCommentList=dataList;
        this.mLanguageType=languageType;
        if (mContext!=null)
        {
            inflater = LayoutInflater.from(mContext);
        }
    }


    /**
     * Inflated with `attachToRoot` false because RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.item_forum_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {

    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is read, and it
     * must be a `ForumLikeNum` or the cast throws `ClassCastException`.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads)
    {
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder,position);
        }else
        {
            ForumLikeNum forumLikeNum = (ForumLikeNum) payloads.get(0);
            // A null first payload leaves the row unchanged.
            if (forumLikeNum==null)return;
            String tracomment = forumLikeNum.getTracomment();
            if (tracomment!=null)
            {
                boolean isAll = forumLikeNum.isAll();
                String traType = forumLikeNum.getTraType();
                String traName = forumLikeNum.getTraName();
                // When `isAll` is false, the translation block gets the gray rounded background
                // and shows the translated text.
                if (!isAll)
                {
                    //显示翻译
                    holder.ll_comment_tra.setBackgroundResource(R.drawable.shape_gray_comment_5);
                    holder.tv_tra_comment.setVisibility(View.VISIBLE);
                    holder.tv_tra_comment.setText(""+tracomment);
                    //翻译互切
                    Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_down_gray);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list reports 0 items, so an adapter built with null data is simply empty.
        return mChildCommentList==null?0:mChildCommentList.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diffing.
     */
    public void setData(List<ForumCommentChildInfo> childCommentList)
    {
        this.mChildCommentList=childCommentList;
        notifyDataSetChanged();
    }

    public void setOnCommentClickListener(OnCommentClickLintener listener)
    {
        this.mListener=listener;
    }

    /**
     * Looks up every row view once per inflated item, so binds avoid repeated `findViewById`
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        CircleImageView iv_user_img;
        TextView tv_user_name;
        TextView tv_date;
        LinearLayout ll_comment;
        TextView  tv_forum_focus;
        TextView tv_user_comment;
        TextView tv_user_id;
        RelativeLayout rl_content;
        LinearLayout ll_comment_tra;
        TextView tv_tra_comment;
        TextView tv_tra_type;
        public ViewHolder(View view)
        {
            super(view);
            iv_user_img = (CircleImageView) view.findViewById(R.id.iv_user_img);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            tv_forum_focus = (TextView) view.findViewById(R.id.tv_forum_focus);
            tv_user_comment = (TextView) view.findViewById(R.id.tv_user_comment);
            tv_user_id = (TextView) view.findViewById(R.id.tv_user_id);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            ll_comment_tra = (LinearLayout) view.findViewById(R.id.ll_comment_tra);
            tv_tra_comment = (TextView) view.findViewById(R.id.tv_tra_comment);
            tv_tra_type = (TextView) view.findViewById(R.id.tv_tra_type);
        }
    }

    /**
     * Row actions as the interface declares them: user, reply, like, and switching to another
     * translation with a close flag.
     */
    public interface OnCommentClickLintener
    {
        void OnCusClick(String user_id);

        void OnCommentClick(String user_name,String comment_id);

        void OnFabulousClick(String comment_id,int position);

        void OnOtherTraListener(String comment_id, int position, String traType, boolean isClose);

    }
}
