/*
 * Supplies one vlayout row holding a horizontal RecyclerView of person cards, which
 * FormTalentChildAdapte draws. The row exists whenever the list is non-null. Each bind either
 * builds and attaches the child adapter or pushes the current list into it, then relays the
 * child's follow taps to this adapter's listener. setNotifyData refreshes a single child card
 * after a follow change.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.child.FormTalentChildAdapte;
import com.peldetec.libdata.databean.IntelligentPersonInfo;

import java.util.List;

/**
 * desc ：智囊人物
 */
public class ForumTalentAdapte extends DelegateAdapter.Adapter<ForumTalentAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<IntelligentPersonInfo> mTalentList;
    /**
     * Kept across binds and rebuilt whenever the bound holder's RecyclerView does not hold this
     * exact instance. setNotifyData reaches the child cards through it.
     */
    private FormTalentChildAdapte formTalentChildAdapte;

    public ForumTalentAdapte(Context context, List<IntelligentPersonInfo> talentList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mTalentList = talentList;
    }

    private onRecommendClickLintener mListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_form_talent, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A new manager is made on every bind but attached only together with a newly built child
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The child adapter is built and attached when the bound holder's list lacks it. Later
        // binds only push the current list into it.
        if (formTalentChildAdapte == null || holder.rv_talent.getAdapter() != formTalentChildAdapte) {
            formTalentChildAdapte = new FormTalentChildAdapte(mContext, mTalentList);
            holder.rv_talent.setAdapter(formTalentChildAdapte);
            holder.rv_talent.setLayoutManager(linearLayoutManager);
        } else {
            formTalentChildAdapte.setData(mTalentList);
        }
        // The relay is registered on every bind and reads mListener at tap time, so a listener set
        // later still gets follow taps.
        formTalentChildAdapte.setOnRecommendClickListener(new FormTalentChildAdapte.onRecommendClickLintener() {
            @Override
            public void OnAttentionClick(String userId, int position, int isFocus) {
                if (mListener != null)
                    mListener.OnAttentionClick(userId, position, isFocus);
            }
        });
    }

    public void setData(List<IntelligentPersonInfo> talentList) {
        this.mTalentList = talentList;
        notifyDataSetChanged();
    }

    /**
     * Passes isFocus as a change payload to the child adapter, which RecyclerView hands to the
     * child's bind for that one card. Before the first bind there is no child adapter, and the
     * call does nothing.
     */
    public void setNotifyData(int position, int isFocus) {
        if (formTalentChildAdapte != null) {
            formTalentChildAdapte.notifyItemChanged(position, isFocus);
        }
    }

    @Override
    public int getItemCount() {
        // Shows one row for any non-null list, even an empty one; a null list hides the row.
        return mTalentList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //线性布局
        return new LinearLayoutHelper();
    }

    public void setOnRecommendClickListener(onRecommendClickLintener listener) {
        this.mListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_talent;

        public MyHolder(View itemView) {
            super(itemView);
            rv_talent = itemView.findViewById(R.id.rv_talent);
        }
    }

    /**
     * Receives the user id, card position and follow state that the child adapter reports.
     */
    public interface onRecommendClickLintener {
        void OnAttentionClick(String userId, int position, int isFocus);

    }
}
