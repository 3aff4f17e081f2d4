/*
 * Renders the new-customer category tabs as a linear run of rows inside a vlayout DelegateAdapter,
 * marking the selected category by colouring its line view white. The selected id and the list
 * come from the constructor or setData, and onBindViewHolder compares each row's category id with
 * the selected id to pick the line colour. Tapping a row passes its category id to the
 * ItemOnClickLintener set by setOnHomeNewsClickListener. The adapter never changes the selection
 * itself, so the caller must call setData with the new id to move the highlight.
 */
package com.peldetec.baozi.ui.acitive.newcomer.adapter.child;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.NewsComerInfo;

import java.util.List;

public class NewGoodsTitleAdapte extends DelegateAdapter.Adapter<NewGoodsTitleAdapte.MyHolder> {
    private List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> mXinCategoryList;
    private LayoutInflater inflater;
    private ItemOnClickLintener mListener = null;
    private Context context;
    /**
     * Id of the highlighted category; a row is highlighted only when FormatUtil.isNull reports
     * this value as not null and it equals that row's id.
     */
    private String mSelectId;

    public NewGoodsTitleAdapte(Context context, List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> mXinCategoryList,String selectId) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.mSelectId=selectId;
        this.mXinCategoryList=mXinCategoryList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mInflater = inflater.inflate(R.layout.item_news_goods_title,parent,false);
        return new MyHolder(mInflater);
    }

    @Override
    public void onBindViewHolder(@NonNull NewGoodsTitleAdapte.MyHolder holder, int position) {
        NewsComerInfo.XinRecruitsExclusiveCategoryBean mInfo = mXinCategoryList.get(position);
        String id = mInfo.getXin_recruits_category_id();
        String name = mInfo.getXin_recruits_category_name();
        holder.tv_title.setText(name);
        // Example: with mSelectId "3", the row whose category id is "3" gets an opaque white line,
        // and every other row gets "#00000000", which has zero alpha and so draws nothing. The
        // else branch is needed because a recycled holder keeps the colour from its previous bind.
        if (!FormatUtil.isNull(mSelectId)&& TextUtils.equals(mSelectId,id)){
            holder.view_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.view_line.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // The listener is replaced on every bind, so the captured id always matches the row now
        // shown.
        holder.rl_goods_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener!=null){
                    mListener.OnNewsIdClick(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mXinCategoryList == null ? 0 : mXinCategoryList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single linear layout section holds all rows of this adapter.
        return new LinearLayoutHelper();
    }

    /**
     * Sets the selection and the list together, then rebinds all rows so the highlight moves to
     * the row whose id matches.
     */
    public void setData(String id,List<NewsComerInfo.XinRecruitsExclusiveCategoryBean> categoryList) {
        this.mSelectId=id;
        this.mXinCategoryList=categoryList;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        View view_line;
        RelativeLayout rl_goods_content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.view_line = itemView.findViewById(R.id.view_line);
            this.rl_goods_content = itemView.findViewById(R.id.rl_goods_content);
        }
    }

    public void setOnHomeNewsClickListener(ItemOnClickLintener listener) {
        this.mListener = listener;
    }

    public interface ItemOnClickLintener {
        // 活动具体点击
        void OnNewsIdClick(String newsID);
    }
}
