/*
 * Supplies a vlayout section with exactly one row, inflated from item_shop_home_stick, that stays
 * pinned in view while the list scrolls. Its holder finds that row's child views by id when the
 * row is created. The row count is fixed, so the section appears whether or not any ad text is
 * stored. setData replaces that text and asks for a full refresh. A listener with a single history
 * callback can be registered and is kept in mListener.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.peldetec.lib.widget.CenterRadioButton;
import com.peldetec.libdata.databean.HomeImgInflo;
import com.peldetec.modulegoods.R;

public class IndexShopStickAdapte extends DelegateAdapter.Adapter<IndexShopStickAdapte.MyHolder> {
    private LayoutInflater inflater;
    private Context context;
    private String mAdcontent;
    private HomeImgInflo.AppIconBean mAppIconBean;
    private HomeImgInflo.ActiveBean mActiveInfo;

    private ItemOnClickLintener mListener = null;

    /**
     * Looks up each child view once at creation so binding needs no further tree searches; a cast
     * throws ClassCastException if the layout's view types differ from these.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlComplex;
        TextView tvComplex;
        CenterRadioButton rbPrice;
        LinearLayout llsale;
        TextView tvSale;
        LinearLayout llchange;
        LinearLayout llDepot;
        TextView tvDepot;

        public MyHolder(View view) {
            super(view);
            rlComplex = (RelativeLayout) itemView.findViewById(R.id.rl_complex);
            tvComplex = (TextView) itemView.findViewById(R.id.tv_complex);
            rbPrice = (CenterRadioButton) itemView.findViewById(R.id.rb_price);
            llsale = (LinearLayout) itemView.findViewById(R.id.ll_sale);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
            llchange = (LinearLayout) itemView.findViewById(R.id.ll_change);
            llDepot = (LinearLayout) itemView.findViewById(R.id.ll_depot);
            tvDepot = (TextView) itemView.findViewById(R.id.tv_depot);

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
                // StickyLayoutHelper keeps this section's single row stuck in view once the list
                // is scrolled past it.
                return new StickyLayoutHelper();
    }

    public IndexShopStickAdapte(Context context, String adcontent) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mAdcontent = adcontent;

    }

    @Override
    public IndexShopStickAdapte.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only so the layout's own size parameters apply; RecyclerView
        // attaches the view itself.
        View mView = inflater.inflate(R.layout.item_shop_home_stick, viewGroup, false);
        return new IndexShopStickAdapte.MyHolder(mView);
    }

    public void setData(String adcontent) {
        // Only the stored text changes; notifyDataSetChanged then redraws the single row.
        this.mAdcontent = adcontent;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Fixed at one, so the section has its row no matter what data is held, even when the
        // stored text is null.
        return 1;
    }

    public void setOnHomeClickListener(ItemOnClickLintener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(IndexShopStickAdapte.MyHolder holder, final int position) {


    }

    /**
     * Callback for the row's history action; it takes no arguments.
     */
    public interface ItemOnClickLintener {

        void OnHistoryClick();
    }


}
