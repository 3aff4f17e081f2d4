/*
 * Binds each topic entry of a list to a row showing its name, image and view count, and forwards
 * row taps to a registered listener with the topic id and name. The list is held by reference: the
 * activity passes in its running list and later hands a list back through setData, which redraws
 * every row. The language code picks the wording of the view-count label.
 */
package com.peldetec.baozi.ui.acitive.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.CategorylistInfo;

import java.util.List;

/**
 * 分类列表
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CategorylistInfo.TopicListBean> mCategtoryList;
    private String mLanguageType;
    private OnCategoryClickListener mListener;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after a notify. A
     * null list counts as empty.
     */
    public CategoryAdapter(Context context, List<CategorylistInfo.TopicListBean> Category, String languageType) {
        mContext = context;
        mCategtoryList = Category;
        mLanguageType = languageType;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_category, parent, false);
        return new ContentHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the entry's fields up front. The click listener below captures topic_id and name
        // from this bind, so a recycled row reports the entry it was last bound to.
        CategorylistInfo.TopicListBean topicListBean = mCategtoryList.get(position);
        String hit = topicListBean.getHit();
        String images = topicListBean.getImages();
        String name = topicListBean.getName();
        String topic_id = topicListBean.getTopic_id();
        if (holder instanceof CategoryAdapter.ContentHolder) {
            ((CategoryAdapter.ContentHolder) holder).tv_title.setText(name);
            GlideUtils.display(mContext, images, ((CategoryAdapter.ContentHolder) holder).iv_category_img);
            ((CategoryAdapter.ContentHolder) holder).rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Taps that happen before a listener is registered are ignored.
                    if(mListener!=null){
                        mListener.OnCategoryClickListener(topic_id,name);
                    }
                }
            });

            // No language, or zh, gives the Chinese "people have viewed" label. Any other code
            // gives hit followed by "likes", e.g. hit 12 with en shows "12likes".
            if (FormatUtil.isNull(mLanguageType)) {
                ((CategoryAdapter.ContentHolder) holder).tv_focks.setText(hit + "人看过");
            } else {
                if (TextUtils.equals("zh", mLanguageType)) {
                    ((CategoryAdapter.ContentHolder) holder).tv_focks.setText(hit + "人看过");
                } else {
                    ((CategoryAdapter.ContentHolder) holder).tv_focks.setText(hit + "likes");
                }
            }
        }
    }

    /**
     * Replaces the list reference and the language, then redraws all rows with
     * notifyDataSetChanged.
     */
    public void setData(List<CategorylistInfo.TopicListBean> categoryList, String languageType) {
        mCategtoryList = categoryList;
        mLanguageType = languageType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int tempCount = 0;
        if (mCategtoryList != null) {
            tempCount = mCategtoryList.size();
        }
        return tempCount;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener){
        this.mListener = listener;
    }

    /**
     * Callback the activity implements to open a topic. It receives the tapped entry's topic id
     * and name.
     */
    public interface OnCategoryClickListener{
        void OnCategoryClickListener(String topicId, String name);
    }

    /**
     * Holds the four views of one item_home_category row, looked up once when the row is created.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RelativeLayout rl_content;
        ImageView iv_category_img;
        TextView tv_focks;

        public ContentHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            rl_content = v.findViewById(R.id.rl_content);
            iv_category_img = v.findViewById(R.id.iv_category_img);
            tv_focks = v.findViewById(R.id.tv_focks);
        }
    }
}
