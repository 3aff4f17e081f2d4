/*
 * Binds topic search results to list rows. Each row shows the topic title prefixed with "#" and
 * its hot number, with every literal occurrence of the search keyword coloured. setData replaces
 * both the list and the keyword and redraws every row. Tapping a row passes the "#"-prefixed title
 * and the topic id to the listener given to setOnChoseClickListener; that listener must be set
 * before any row can be tapped.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.modulepersonal.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForumTopicSearchAdapter extends RecyclerView.Adapter<ForumTopicSearchAdapter.ViewHolder> {
    private Context mContext;
    private List<FormTopicSearchInfo.DataDTO> mTopicList;
    private LayoutInflater inflater;
    private ChoseClickListene mListener;
    /**
     * When FormatUtil.isNull reports this keyword empty, titles are shown without highlighting.
     */
    private String mKeyWords;

    public interface ChoseClickListene {
        void onHotClick(String tag, int topicId);
    }

    public ForumTopicSearchAdapter(Context mContext, List<FormTopicSearchInfo.DataDTO> mTopicList, String fomat) {
        this.mContext = mContext;
        this.mTopicList = mTopicList;
        this.mKeyWords = fomat;
        // The inflater exists only when a context was given, and onCreateViewHolder depends on it.
        if (this.mContext != null) {
            inflater = LayoutInflater.from(this.mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = inflater.inflate(R.layout.item_form_topic_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FormTopicSearchInfo.DataDTO mResult = mTopicList.get(position);
        // Highlighting runs on the prefixed text, so title "cat" with keyword "at" becomes "#cat"
        // with a span from 2 to 4, and a keyword containing "#" also colours the prefix.
        String title = "#"+mResult.getTitle();
        int topicId = mResult.getTopicId();
        int hotNum = mResult.getHotNum();
        holder.tv_tag_hot.setVisibility(View.VISIBLE);
        holder.tv_tag_hot.setText(hotNum + "");
        if (FormatUtil.isNull(mKeyWords)){
            holder.tv_content.setText(title + "");
        } else {
            SpannableStringBuilder highlight = highlight(title, mKeyWords);
            holder.tv_content.setText(highlight);
        }
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mListener.onHotClick(title, topicId);
            }
        });
    }

    //搜索高亮
    public static SpannableStringBuilder highlight(String text, String target) {
        // Each match gets its own new span object, because one span instance can cover only one
        // range.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CharacterStyle span ;
        // the keyword is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(target));
        Matcher m = p.matcher(text);
        // Each search resumes after the previous match's end, so matches never overlap: in "aaa"
        // the keyword "aa" gives one span, from 0 to 2.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ForegroundColorSpan(Color.parseColor("#FB5982"));
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mTopicList == null ? 0 : mTopicList.size();
    }


    public void setData(List<FormTopicSearchInfo.DataDTO> mResult, String fomat) {
        // Uses notifyDataSetChanged because both the rows and the keyword may have changed, which
        // affects every visible row.
        this.mTopicList = mResult;
        this.mKeyWords = fomat;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_tag_hot;
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_tag_hot = itemView.findViewById(R.id.tv_tag_hot);
            rl_content = itemView.findViewById(R.id.rl_content);
        }
    }

    public void setOnChoseClickListener(ChoseClickListene onChoseClickListener) {
        this.mListener = onChoseClickListener;
    }
}
