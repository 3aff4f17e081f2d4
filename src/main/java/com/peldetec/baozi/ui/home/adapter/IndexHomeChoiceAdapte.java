/*
 * Supplies a vlayout section with one item that holds a horizontal list of selected topics and a
 * header link to the full category list. The first bind builds one HomeChoiceChildAdapte and keeps
 * it in a field, and later binds pass it the current topic list and attach it to whatever holder
 * is bound. Taps on a topic or on the header are forwarded to a single OnChoiceClickListener set
 * by the caller.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.HomeChoiceChildAdapte;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;

import java.util.List;

/**
 * @Desc： 首页精选商品 adapter
 */
public class IndexHomeChoiceAdapte extends DelegateAdapter.Adapter<IndexHomeChoiceAdapte.MyHolder> {
    /**
     * Created once on the first bind and kept for the adapter's whole life; its click forwarder is
     * set only at that moment.
     */
    private HomeChoiceChildAdapte choiceChildAdapte;
    private OnChoiceClickListener mListener = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null hides the whole section, because getItemCount then returns 0.
     */
    private List<HomeInfo.SelectedTopicBean> mSelectedTopicList;

    public IndexHomeChoiceAdapte(Context context, List<HomeInfo.SelectedTopicBean> mSelectedTopicList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mSelectedTopicList = mSelectedTopicList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_choice, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        /**
         * 此方法就是设置所有组件的值 布局文件被加载出来了，接下来就是如何填充到每个组件
         */
        if (choiceChildAdapte == null) {
            // The horizontal list and its child adapter are created on the first bind. Later binds
            // reuse the child adapter, pass the new topics through setData and attach it to a new holder.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            //横向
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_home_choice.setLayoutManager(layoutManager);
            choiceChildAdapte = new HomeChoiceChildAdapte(context, mSelectedTopicList);
            holder.rv_home_choice.setAdapter(choiceChildAdapte);

            choiceChildAdapte.setOnCategoryClickListener(new HomeChoiceChildAdapte.OnCategoryClickListener() {
                @Override
                public void OnGoodsClick(String categoryId, String categoryName) {
                    if (mListener != null) {
                        mListener.OnCategoryClick(categoryId, categoryName);
                    }
                }
            });
        } else {
            // Passing the list every time keeps the reused child adapter in step with data set
            // through setData after the first bind.
            choiceChildAdapte.setData(mSelectedTopicList);
            // A new or recycled holder whose list lacks the shared child adapter gets a new
            // horizontal manager before the adapter is attached, since each RecyclerView needs its
            // own layout manager.
            if (holder.rv_home_choice.getAdapter() != choiceChildAdapte) {
                holder.rv_home_choice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.rv_home_choice.setAdapter(choiceChildAdapte);
            }
        }

        // The header listener is set on each bind so every holder, new or recycled, forwards taps;
        // OnMultiClickListener supplies the onMultiClick callback used here.
        holder.tv_category.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnCategoryListClick();
                }
            }
        });
    }

    /**
     * Passing null removes the section on redraw, and a non-null list brings it back with one
     * item.
     */
    public void setData(List<HomeInfo.SelectedTopicBean> selectedTopicList){
        this.mSelectedTopicList = selectedTopicList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Any non-null list, even an empty one, gives one item, so the header still shows with an
        // empty topic row.
        return mSelectedTopicList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_home_choice;
        TextView tv_category;

        public MyHolder(View itemView) {
            super(itemView);
            rv_home_choice = itemView.findViewById(R.id.rv_home_choice);
            tv_category = itemView.findViewById(R.id.tv_category);

        }
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        this.mListener = listener;
    }

    /**
     * OnCategoryClick carries the tapped topic's category id and name as the child adapter reports
     * them, and OnCategoryListClick fires for the header link.
     */
    public interface OnChoiceClickListener {
        void OnCategoryClick(String categoryId, String categoryName);

        void OnCategoryListClick();
    }
}
