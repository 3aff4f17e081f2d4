/*
 * Supplies a vlayout vertical-list section of currency history entries, with one row per record in
 * mProductList. Each bind reads one record by position and fills in its title, formatted time and
 * signed amount. setData replaces the list and redraws everything.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.libdata.bean.home.KhSignDetailInfo;

import java.util.List;

public class SignDetailAdapte extends DelegateAdapter.Adapter<SignDetailAdapte.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<KhSignDetailInfo.PlatformCurrencyDetailBean> mProductList;


    public SignDetailAdapte(Context context, List<KhSignDetailInfo.PlatformCurrencyDetailBean> productList) {
        this.mContext = context;
        mProductList = productList;
        // With a null context the inflater stays null, so a non-null context is required before
        // any row is created.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_recording, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KhSignDetailInfo.PlatformCurrencyDetailBean sign = mProductList.get(position);
        long add_date = sign.getDate_add();
        String platform_currency = sign.getPlatform_currency();
        // date_add is a long handed to DataUtils.formathh for display; its unit and output format
        // are decided by that helper.
        String formathh = DataUtils.formathh(add_date);
        int is_plus = sign.getIs_plus();
        // Only is_plus 1 counts as a gain; 0 or any other value renders as a deduction, so an
        // amount of "5" becomes "+5" or "-5".
        if (is_plus == 1) {
            holder.tv_consume_money.setText("+" + platform_currency);
        } else {
            holder.tv_consume_money.setText("-" + platform_currency);
        }
        // Concatenating with "" turns a null result into the text "null" rather than passing null
        // to setText.
        holder.tv_consume_time.setText("" + formathh);
        String title = sign.getTitle();
        holder.tv_consume_des.setText(title);
    }

    public void setData(List<KhSignDetailInfo.PlatformCurrencyDetailBean> productList) {
        mProductList = productList;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty section.
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_consume_des;
        TextView tv_consume_money;
        TextView tv_consume_time;

        public ViewHolder(View view) {
            super(view);
            tv_consume_des = view.findViewById(R.id.tv_consume_des);
            tv_consume_time = view.findViewById(R.id.tv_consume_time);
            tv_consume_money = view.findViewById(R.id.tv_consume_money);
        }
    }


}
