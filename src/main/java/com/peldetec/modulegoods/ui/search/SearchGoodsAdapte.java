/*
 * Shows a list of strings, one row per string, and passes a tapped row's text to a registered
 * listener. The list comes from the constructor or from setData, and getItemCount treats a null
 * list as empty. Each bind attaches a new click handler that captures that row's string. The
 * listener field is read only when the tap happens, so setOnSearchListener can be called before or
 * after rows are bound.
 */
package com.peldetec.modulegoods.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulegoods.R;

import java.util.List;

public class SearchGoodsAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mSearchList;
    private SearchClickListener mListener;


    /**
     * The inflater is built once from the context and reused for every row. It stays unset when no
     * context is given.
     */
    public SearchGoodsAdapte(Context mContext, List<String> mSearchList) {
        this.mContext = mContext;
        this.mSearchList = mSearchList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, so the HeadViewHolder check in
        // onBindViewHolder always matches. Passing false for attachToRoot lets RecyclerView add
        // the row itself.
        View header = inflater.inflate(R.layout.item_search_result, parent, false);
        return new HeadViewHolder(header);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The string is read by adapter position and captured by the click handler below. The
        // handler therefore reports the text this row was last bound with.
        String content = mSearchList.get(position);

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tv_content.setText(content);
            headViewHolder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Taps before a listener is set are ignored.
                    if (mListener != null) {
                        mListener.onSearchListener(content);

                    }
                }
            });

        }
    }

    /**
     * Keeps the caller's list object itself. notifyDataSetChanged then rebinds every visible row,
     * because no finer change is reported.
     */
    public void setData(List<String> mSearchList) {
        this.mSearchList = mSearchList;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setData(null) leaves an empty list instead of failing.
        return mSearchList == null ? 0 : mSearchList.size();
    }


    public void setOnSearchListener(SearchClickListener searchClickListener) {
        this.mListener = searchClickListener;
    }

    public interface SearchClickListener {
        void onSearchListener(String s);
    }

    /**
     * The container and text views are looked up once per inflated row and reused on every rebind.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        TextView tv_content;

        public HeadViewHolder(View headerView) {
            super(headerView);
            ll_content = headerView.findViewById(R.id.ll_content);
            tv_content = headerView.findViewById(R.id.tv_content);
        }
    }

}
