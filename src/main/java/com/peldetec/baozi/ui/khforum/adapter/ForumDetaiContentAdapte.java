/*
 * Shows the single header row of a post detail page: title, content, read count, date, an optional
 * topic link and a translation block. The row always counts as one item; when no post details are
 * set the bind leaves the views as inflated. The read-count label prefix comes from the language
 * string given at construction: a string containing "zh" gets the Chinese label, anything else or
 * an empty value gets the English one. setData swaps in new details and redraws, and taps on the
 * translation label go to an optional listener with the post id and language type.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.ForumDetialNewInfo;

public class ForumDetaiContentAdapte extends DelegateAdapter.Adapter<ForumDetaiContentAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ForumDetialNewInfo.PostDetailsDTO mPost_details;
    private OnCommentTopClickLintener mListener;
    /**
     * Fixed at construction; only used to choose the read-count label.
     */
    private String mlanguage;

    public ForumDetaiContentAdapte(Context context, ForumDetialNewInfo.PostDetailsDTO mPost_details, String mlanguage) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mPost_details = mPost_details;
        this.mlanguage = mlanguage;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_detail_content, parent, false);
        return new MyHolder(view);
    }

    /**
     * Nothing depends on position, since the section has exactly one row; every value comes from
     * mPost_details.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (mPost_details != null) {
            String title = mPost_details.getTitle();
            String content = mPost_details.getContent();
            String browse_number = mPost_details.getBrowseNumber();
            String add_date = mPost_details.getAddDate();
            String addTime = DataUtils.formatSData(add_date);
            String post_id = mPost_details.getPostId();
            holder.tv_forum_title.setText(title);
            holder.tv_forum_content.setText(content);
            // The empty check runs first, so contains is never called on a null string; "zh-CN"
            // gives the Chinese label, "en" gives the English one.
            if (!FormatUtil.isNull(mlanguage) && mlanguage.contains("zh")) {
                holder.tv_forum_focus.setText("阅读量：" + browse_number);
            } else {
                holder.tv_forum_focus.setText("Reading：" + browse_number);
            }
            holder.tv_forum_date.setText(addTime);
            String topic_id = mPost_details.getTopicId();
            String topicTitle = mPost_details.getTopicTitle();
            // A non-empty topic title shows "#" plus the title and opens the topic home screen
            // through ARouter with topic_id and topicTitle in the bundle; an empty one hides the
            // view and clears its text so a recycled row shows no old topic.
            if (!FormatUtil.isNull(topicTitle)) {
                holder.tv_topic_name.setText("#" + topicTitle);
                holder.tv_topic_name.setVisibility(View.VISIBLE);
                holder.tv_topic_name.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        Bundle bundle = new Bundle();
                        // Appending "" means a null value is stored as the text "null".
                        bundle.putString("topic_id", topic_id + "");
                        bundle.putString("topicTitle", topicTitle + "");
                        ARouterUtil.goActivity("/team/forum_topic_home_activity", bundle);
                    }
                });
            } else {
                holder.tv_topic_name.setVisibility(View.GONE);
                holder.tv_topic_name.setText("");
            }
            boolean is_tra = mPost_details.isIs_tra();
            String tra_title = mPost_details.getTra_title();
            String tra_comment = mPost_details.getTra_comment();
            String languageType = mPost_details.getLanguageType();
            String languageName = mPost_details.getLanguageName();
            // Translated: the label shows the language name, or "En" when languageType is empty,
            // in which case languageName is not read. Both translated fields get the grey
            // background, the title gets the #FF3581 colour, the block is shown and an arrow sits
            // at the label's right.
            if (is_tra) {
                if (FormatUtil.isNull(languageType)) {
                    holder.tv_tra_type.setText("En");
                } else {
                    holder.tv_tra_type.setText(languageName + "");
                }
                holder.tv_tra_title.setBackgroundResource(R.drawable.shape_gray_comment_5);
                holder.tv_tra_title.setText(tra_title + "");
                holder.tv_tra_title.setTextColor(Color.parseColor("#FF3581"));
                holder.tv_tra_comment.setBackgroundResource(R.drawable.shape_gray_comment_5);
                holder.tv_tra_comment.setText(tra_comment + "");
                holder.ll_trans_content.setVisibility(View.VISIBLE);
                // setCompoundDrawables only draws drawables that already have bounds, so the arrow
                // is sized to its minimum width and height first.
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_form_comment_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_tra_type.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The label text, its drawables, the block visibility and the title colour are reset
                // here. Backgrounds from the translated branch are left as they were.
                holder.tv_tra_type.setText(context.getResources().getString(R.string.form_translation_look) + "");
                // Restores the drawables captured when the holder was created, which removes the
                // arrow added by the translated branch.
                holder.tv_tra_type.setCompoundDrawables(holder.tra_type_drawables[0], holder.tra_type_drawables[1],
                        holder.tra_type_drawables[2], holder.tra_type_drawables[3]);
                holder.ll_trans_content.setVisibility(View.GONE);
                holder.tv_tra_title.setTextColor(Color.parseColor("#666666"));
            }
            // post_id and languageType are captured per bind, so a tap reports the values from the
            // latest bind.
            holder.tv_tra_type.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mListener != null) {
                        mListener.OnTransportTopListener(post_id, languageType);
                    }
                }
            });
        }
    }

    /**
     * Always one row, even while mPost_details is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Replaces the details and redraws the single row.
     */
    public void setData(ForumDetialNewInfo.PostDetailsDTO mPost_details) {
        this.mPost_details = mPost_details;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setOnCommentTopClickListener(OnCommentTopClickLintener mListener) {
        this.mListener = mListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_forum_title;
        TextView tv_forum_content;
        TextView tv_forum_date;
        TextView tv_forum_focus;
        TextView tv_tra_type;
        TextView tv_tra_title;
        TextView tv_tra_comment;
        LinearLayout ll_trans_content;
        TextView tv_topic_name;
        Drawable[] tra_type_drawables;

        public MyHolder(View itemView) {
            super(itemView);
            tv_forum_title = (TextView) itemView.findViewById(R.id.tv_forum_title);
            tv_forum_content = (TextView) itemView.findViewById(R.id.tv_forum_content);
            tv_forum_date = (TextView) itemView.findViewById(R.id.tv_forum_date);
            tv_forum_focus = (TextView) itemView.findViewById(R.id.tv_forum_focus);
            tv_tra_title = itemView.findViewById(R.id.tv_tra_title);
            tv_tra_comment = itemView.findViewById(R.id.tv_tra_comment);
            tv_tra_type = itemView.findViewById(R.id.tv_tra_type);
            // Snapshots the label's drawables as inflated, before any bind adds the arrow, so the
            // untranslated branch can put them back.
            tra_type_drawables = tv_tra_type.getCompoundDrawables();
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            ll_trans_content =itemView.findViewById(R.id.ll_trans_content);
        }
    }

    /**
     * Receives the translation label tap with the post id and language type.
     */
    public interface OnCommentTopClickLintener {
        void OnTransportTopListener(String post_id, String languageType);
    }
}
