/*
 * Drives the left column of a shop category screen: one checkbox row per top-level category, with
 * a single row marked selected. The selected position is held in mChoosePosition, starting at 0,
 * and is the only state the rows share. Binding the selected row reports its id, app cover and
 * position to the listener. Tapping another row moves the selection, repaints both rows and
 * reports the new choice, so the host can refresh the right side from either path.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter.classify;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.application.MsApplication;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.modulegoods.R;

import java.util.List;

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder> {


        private Context mContext;
        private List<SellerCategoryInfo> mConsumeList;
        /**
         * Index of the selected row; 0 selects the first category by default, and setData leaves
         * it unchanged.
         */
        private int mChoosePosition = 0;
        private OnClassifyListener onClassifyListener;
         private LayoutInflater inflater;

        public ClassifyLeftAdapter(Context context, List<SellerCategoryInfo> consumeList) {
                this.mContext = context;
                this.mConsumeList = consumeList;
                if (mContext != null) {
                         inflater = LayoutInflater.from(mContext);
                }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = null;
                view = inflater.inflate(R.layout.item_shop_classify_left, parent, false);
                return new ViewHolder(view);
        }

        /**
         * Rows are painted from mChoosePosition each time they bind, so a recycled holder never
         * keeps an old highlight. Because the chosen row fires onClassify whenever it binds, the
         * listener can be called again on first layout, when that row scrolls back in, or after
         * setData.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
                SellerCategoryInfo sellerCategoryInfo = mConsumeList.get(position);
                String name = sellerCategoryInfo.getName();
                int id = sellerCategoryInfo.getId();
                String pid =sellerCategoryInfo.getId()+"";
                String app_cover = sellerCategoryInfo.getApp_cover();
                holder.cbTitle.setText(name);
                setState(holder.cbTitle,holder.llcontent,holder.view_line, position == mChoosePosition);
                if (position == mChoosePosition && onClassifyListener != null) {
                        onClassifyListener.onClassify(id,app_cover,position);
                }
                // The click handler uses the bind-time position. Choosing row 2 while row 0 is
                // selected sets mChoosePosition to 2, paints row 2 selected directly and rebinds
                // row 0, which now paints itself unselected; the listener then gets row 2's id.
                holder.llcontent.setOnClickListener(view -> {
                        int oldSelected = mChoosePosition;
                        // Tapping the row that is already selected does nothing and fires no
                        // callback.
                        if (oldSelected == position) {
                                return;
                        }
                        mChoosePosition = position;
                        // The clicked row is painted here instead of being notified, so its bind
                        // does not run and the listener below is called only once per tap.
                        setState(holder.cbTitle,holder.llcontent,holder.view_line, true);
                        notifyItemChanged(oldSelected);
                        if (onClassifyListener != null) {
                                onClassifyListener.onClassify(sellerCategoryInfo.getId(), sellerCategoryInfo.getApp_cover(),position);
                        }
                });
        }

        /**
         * Replaces the list and rebinds all rows without resetting the selection, so the row at
         * mChoosePosition is reported again; if the new list is shorter than that index, no row
         * shows as selected and no callback fires.
         */
        public void setData(List<SellerCategoryInfo> consumeList) {
                mConsumeList = consumeList;
                notifyDataSetChanged();
        }

        /**
         * Applies the selected or unselected palette to the row background, the side line and the
         * title, then syncs the checkbox state. Text colors are resolved through the application
         * context, not mContext.
         */
        private void setState( CheckBox cbTitle,LinearLayout linearLayout,View view_line, boolean isChecked) {
                if (isChecked){
                         linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                         view_line.setBackgroundColor(Color.parseColor("#FFAF44"));
                         cbTitle.setTextColor(ContextCompat.getColor(MsApplication.getContext(), R.color.color_E2333C));
                }else{
                        linearLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        view_line.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        cbTitle.setTextColor(ContextCompat.getColor(MsApplication.getContext(), R.color.pic_tv_black));
                }
                cbTitle.setChecked(isChecked);
        }

        @Override
        public int getItemCount() {
                return mConsumeList == null ? 0 : mConsumeList.size();
        }

        public void setOnClassifyListener(OnClassifyListener onClassifyListener){
                this.onClassifyListener = onClassifyListener;
        }

        /**
         * Receives the category id, its app cover address and its row position.
         */
        public interface OnClassifyListener{
                void onClassify(int id,String uri,int position);
        }



        public class ViewHolder extends RecyclerView.ViewHolder {
                CheckBox cbTitle;
                LinearLayout llcontent;
                View view_line;

                /**
                 * Finds the title checkbox, the clickable content area and the side line once per
                 * holder.
                 */
                public ViewHolder(View view) {
                        super(view);
                        cbTitle = (CheckBox) view.findViewById(R.id.cb_title);
                        llcontent = (LinearLayout) view.findViewById(R.id.ll_content);
                        view_line = view.findViewById(R.id.view_line);

                }
        }
}
