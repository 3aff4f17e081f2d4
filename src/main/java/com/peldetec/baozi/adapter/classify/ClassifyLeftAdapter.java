/*
 * Drives the left column of the category screen, one checkbox row per top-level CategoryListBean
 * with exactly one row selected at a time. mChoosePosition holds the selected index, starting at
 * 0; binding the selected row pushes its category data to the OnClassifyListener, so the
 * right-hand side is filled on first layout. Tapping another row moves the selection, restyles
 * both rows and reports the new category. setData swaps the list and rebinds every row without
 * resetting the selection.
 */
package com.peldetec.baozi.adapter.classify;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.application.MsApplication;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import java.util.List;

/**
 * 消费者分类，左侧的分类的adapter
 */

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ClassifyCateoryInfo.CategoryListBean> mConsumeList;

    /**
     * The inflater is built from the given context once and reused for every row.
     */
    public ClassifyLeftAdapter(Context mContext, List<ClassifyCateoryInfo.CategoryListBean> mConsumeList) {
        this.mContext = mContext;
        this.mConsumeList = mConsumeList;
        if (mContext != null)
            inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_m_classify_left, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ClassifyCateoryInfo.CategoryListBean categoryListBean = mConsumeList.get(position);
        String name = categoryListBean.getName();
        String wap_pic = categoryListBean.getWap_pic();
        String icon = categoryListBean.getIcon();
        // The row icon is loaded through GlideUtils into the holder's image view.
        GlideUtils.display(mContext, icon, holder.ivTitleIcon);
        String category_id = categoryListBean.getCategory_id();
        int action_id = categoryListBean.getAction_id();
        JumpValueBean category_jump = categoryListBean.getCategory_jump();
        List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> child_category = categoryListBean.getChild_category();
        holder.cbTitle.setText(name);
        // Styling is reapplied on every bind because holders are recycled; otherwise a reused
        // holder could keep the selected look of an earlier row.
        setState(holder.cbTitle, holder.llcontent, categoryListBean, position == mChoosePosition);
        // The callback fires during binding, so each time the selected row is rebound, such as
        // scrolling back into view or after setData, the listener receives the same category
        // again.
        if (position == mChoosePosition) {
            if (onClassifyListener != null) {
                onClassifyListener.onClassify(category_id, wap_pic, name, child_category, action_id, category_jump);
            }
        }
        holder.llcontent.setOnClickListener(view -> {
            // Tapping the row that is already selected returns early, so no duplicate callback is
            // sent.
            if (mChoosePosition == position) {
                return;
            }
            int oldPosition = mChoosePosition;
            mChoosePosition = position;
            // The tapped row is styled directly, while the old row is rebound through
            // notifyItemChanged; its bind then sees it is no longer selected, draws it unselected
            // and does not call the listener.
            setState(holder.cbTitle, holder.llcontent, categoryListBean, true);
            notifyItemChanged(oldPosition);
            if (onClassifyListener != null) {
                // action_id and category_jump come from the values captured at bind time; the
                // other fields are reread from the bean.
                onClassifyListener.onClassify(categoryListBean.getCategory_id(), categoryListBean.getWap_pic(), categoryListBean.getName(), categoryListBean.getChild_category(), action_id, category_jump);
            }
        });
    }

    public void setData(List<ClassifyCateoryInfo.CategoryListBean> mConsumeList) {
        this.mConsumeList = mConsumeList;
        // mChoosePosition is kept, so after a shorter list arrives, a selection index past its end
        // matches no row and no row is drawn as selected.
        notifyDataSetChanged();
    }

    /**
     * Selected rows get a white background with color_E2333C text, others #f2f2f2 with
     * pic_tv_black text, and the checkbox's checked state mirrors the selection.
     */
    private void setState(CheckBox box, LinearLayout ll, ClassifyCateoryInfo.CategoryListBean item, boolean isChecked) {
        if (isChecked) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // Colors are resolved through the application context rather than the adapter's
            // context.
            box.setTextColor(ContextCompat.getColor(MsApplication.getContext(), R.color.color_E2333C));
        } else {
            ll.setBackgroundColor(Color.parseColor("#f2f2f2"));
            box.setTextColor(ContextCompat.getColor(MsApplication.getContext(), R.color.pic_tv_black));
        }
        box.setChecked(isChecked);
    }


    @Override
    public int getItemCount() {
        return mConsumeList == null ? 0 : mConsumeList.size();
    }

    private OnClassifyListener onClassifyListener;
    /**
     * Index of the selected row in mConsumeList; starting at 0 makes the first category selected
     * on first bind.
     */
    private int mChoosePosition = 0;

    public void setOnClassifyListener(OnClassifyListener onClassifyListener) {
        this.onClassifyListener = onClassifyListener;
    }

    public interface OnClassifyListener {
        void onClassify(String title_id, String topicPicture, String topicName, List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> childCategory, int actionId, JumpValueBean category_jump);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTitleIcon;
        CheckBox cbTitle;
        LinearLayout llcontent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivTitleIcon = itemView.findViewById(R.id.iv_title_icon);
            cbTitle = (CheckBox) itemView.findViewById(R.id.cb_title);
            llcontent = itemView.findViewById(R.id.ll_content);
        }
    }
}
