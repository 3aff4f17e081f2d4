/*
 * Shows a row of category tabs and highlights the one whose activity id matches the selected id.
 * The highlighted tab gets white text and a gradient background; the others get dark text and a
 * plain rounded background. A tap only reports the position and activity id to the listener. The
 * highlight moves only when the caller passes the new id back through setData, which redraws every
 * tab.
 */
package com.peldetec.baozi.ui.acitive.newListing.adapter.child;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.home.NewListingInfo;

import java.util.List;

public class NewsListingTabChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD_VIEWTYPE = 0;

    private Context mContext;
    private LayoutInflater inflater;
    private List<NewListingInfo.CategoryBean> mCategoryList;
    /**
     * The selected activity id; it is compared with each category's activity_id on every bind.
     */
    private int mActivityId;

    public NewsListingTabChildAdapte(Context context, List<NewListingInfo.CategoryBean> categoryList, int categoryId) {
        this.mContext = context;
        this.mCategoryList = categoryList;
        this.mActivityId = categoryId;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newsting_tab_content, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolders, int position) {
        NewListingInfo.CategoryBean categoryBean = mCategoryList.get(position);
        String name = categoryBean.getName();
        int activity_id = categoryBean.getActivity_id();
        if (viewHolders instanceof HeadViewHolder) {
            // Both branches set the text colour and the background, so a reused holder never keeps
            // the old tab's style. Several categories with the same id are all highlighted, and if
            // none match, no tab is highlighted.
            if (mActivityId == activity_id) {
                ((HeadViewHolder) viewHolders).tv_type.setTextColor(Color.parseColor("#FFFFFF"));
                ((HeadViewHolder) viewHolders).ll_content.setBackgroundResource(R.drawable.shape_gradient_spike_tab);
            } else {
                ((HeadViewHolder) viewHolders).tv_type.setTextColor(Color.parseColor("#333333"));
                ((HeadViewHolder) viewHolders).ll_content.setBackgroundResource(R.drawable.shape_tra_radius_5);
            }
            ((HeadViewHolder) viewHolders).tv_type.setText(name);
            ((HeadViewHolder) viewHolders).ll_content.setOnClickListener(new View.OnClickListener() {
                // Sends the position and id captured when this row was bound. After a change
                // without rebinding, the position can be stale.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnTabListener(position, activity_id);
                    }
                }
            });
        }
    }

    /**
     * Updates the list and the selection together, then rebinds every tab so the highlight matches
     * the new id.
     */
    public void setData(List<NewListingInfo.CategoryBean> categoryList, int categoryId) {
        this.mCategoryList = categoryList;
        this.mActivityId = categoryId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tabs.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    public interface OnTabClickLintener {
        void OnTabListener(int position, int activityId);
    }

    /**
     * Stays null until set, and until then tab taps do nothing.
     */
    private OnTabClickLintener mListener;

    public void setOnTabClickListener(OnTabClickLintener lintener) {
        this.mListener = lintener;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        LinearLayout ll_content;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

}
