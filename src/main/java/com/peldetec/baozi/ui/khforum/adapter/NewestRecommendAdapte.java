/*
 * Wraps a horizontal list of recommended users into a single vertical row of a vlayout
 * DelegateAdapter. The outer adapter reports one row whenever its list is non-null, even when that
 * list is empty. That row hosts a nested RecyclerView driven by one shared
 * OrderRecommendChildAdapte. The list given to the constructor or to setData reaches the child
 * adapter only in onBindViewHolder, so a setData call affects the child only after the row is
 * rebound through notifyDataSetChanged.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.child.OrderRecommendChildAdapte;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.mybean.IntelligentPersonInfo;

import java.util.List;

public class NewestRecommendAdapte extends DelegateAdapter.Adapter<NewestRecommendAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Created on the first bind and then kept, so every holder shares this one child adapter and
     * its data.
     */
    private OrderRecommendChildAdapte choiceChildAdapte;
    private List<IntelligentPersonInfo.IntelligentPersonListBean> mSelectedTopicList;


    public NewestRecommendAdapte(Context context, List<IntelligentPersonInfo.IntelligentPersonListBean> selectedTopicList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mSelectedTopicList = selectedTopicList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_follow_recommend, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The child adapter is built only on the first bind and attached to that holder's
        // RecyclerView. Later binds pass the current list to the existing child adapter and
        // attach it to the holder's RecyclerView if that holder does not have it yet.
        if (choiceChildAdapte == null) {
            // The nested list scrolls horizontally; a layout manager belongs to one RecyclerView,
            // so a new one is made for each RecyclerView that gets the adapter.
            LinearLayoutManager tmanager = new LinearLayoutManager(context);
            tmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_order_train.setLayoutManager(tmanager);
            // At this point the child adapter holds the same list reference as this adapter.
            choiceChildAdapte = new OrderRecommendChildAdapte(context, mSelectedTopicList);
            holder.rv_order_train.setAdapter(choiceChildAdapte);
            choiceChildAdapte.setOnCategoryClickListener(new OrderRecommendChildAdapte.OnCategoryClickListener() {
                @Override
                public void OnGoodsClick(String categoryId, String title) {
                }

                @Override
                public void OnAttentionClick(String customerId) {

                }
            });

        } else {
            // This hands over the current list and makes the child redraw all of its cards.
            choiceChildAdapte.setData(mSelectedTopicList);
            // This is an identity check, so a holder that already shows the shared adapter keeps
            // its existing layout manager instead of getting a new one.
            if (holder.rv_order_train.getAdapter() != choiceChildAdapte) {
                LinearLayoutManager tmanager = new LinearLayoutManager(context);
                tmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_order_train.setLayoutManager(tmanager);
                holder.rv_order_train.setAdapter(choiceChildAdapte);
            }
        }

        holder.rv_order_train.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
    }

    public void setData(List<IntelligentPersonInfo.IntelligentPersonListBean> selectedTopicList) {
        // Only the reference is swapped before the rebind is requested; the child receives the new
        // list in onBindViewHolder.
        mSelectedTopicList = selectedTopicList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // There is at most one row; the size of the list decides how many users appear inside it.
        return mSelectedTopicList == null ? 0 : 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_order_train;

        public MyHolder(View itemView) {
            super(itemView);
            rv_order_train = (RecyclerView) itemView.findViewById(R.id.rv_order_train);
        }
    }

    public interface OnChoiceClickListener {
        void OnCategoryClick(String categoryId, String title);

        void OnCategoryListClick();
    }
}
