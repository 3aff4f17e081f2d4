/*
 * Shows one row per country with a radio button and keeps a single row expanded with a
 * personal/company type chooser. Picks are reported through OntTypeClickListener with the row's
 * country id and the current type. Selection state is shared by the whole adapter: index holds the
 * expanded row, mMerchantsType holds the type for every row, and isFirst switches binding from
 * matching the default country id to matching index. Clicks update this state and call
 * notifyDataSetChanged, so every row is re-bound from it. isBind keeps checks made during binding
 * from firing callbacks.
 */
package com.peldetec.baozi.ui.merchantsSettled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.personal.CountryInfo;

import java.util.List;

public class MerchantsTypeAdapter extends RecyclerView.Adapter<MerchantsTypeAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<CountryInfo.CountryListBean> mCountry_list;
    private int mContryId;//默认当前国家id
    /**
     * Position of the expanded row once isFirst is true; it starts from the constructor's pos and
     * is replaced by row clicks or setData(int).
     */
    private int index = -1;
    /**
     * True only while onBindViewHolder runs, so the listeners ignore the setChecked calls made
     * while binding.
     */
    private boolean isBind;//当前是否绑定数据中
    /**
     * Stays false until a row matching mContryId, or the last row, has been bound; after that only
     * index decides which row is expanded.
     */
    private boolean isFirst = false;//是否第一次加载
    /**
     * Shared by all rows, so a type picked in one row paints the type cells of every row on the
     * next re-bind.
     */
    private int mMerchantsType;//1个人，2企业

    /**
     * pos becomes the initial index, but it only takes effect after the first binding pass has set
     * isFirst; the list is stored as given, not copied.
     */
    public MerchantsTypeAdapter(Context context, List<CountryInfo.CountryListBean> country_list,
                                int contryId, int merchantsType, int pos) {
        mContext = context;
        mCountry_list = country_list;
        index = pos;//只显示当前选中国家的信息
        mContryId = contryId;
        mMerchantsType = merchantsType;
        if (mContext != null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_merchants_type, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Raised first because setChecked below invokes the listener attached in this same bind;
        // without the flag that listener would report a pick and call notifyDataSetChanged in the
        // middle of binding.
        isBind = true;
        CountryInfo.CountryListBean contryListBean = mCountry_list.get(position);
        String name = contryListBean.getName();
        int contryId = contryListBean.getCountry_id();
        holder.tvContry.setText(name + "");

        //点击整行选中国家
        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks that arrive during a bind are ignored. Otherwise the tapped row becomes
                // index, the listener gets this row's country id with the current type, and the
                // full re-bind collapses every other row.
                if (!isBind) {
                    index = position;
                    if (onTypeClickListener != null)
                        onTypeClickListener.OnContryClick(contryId, mMerchantsType);
                    //重置状态
                    notifyDataSetChanged();
                }
            }
        });
        //单选按钮选中监听
        holder.rb_contry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the transition to checked acts, so unchecking a button during a re-bind
                // never changes index.
                if (!isChecked) return;
                if (!isBind) {
                    index = position;
                    if (onTypeClickListener != null)
                        onTypeClickListener.OnContryClick(contryId, mMerchantsType);
                    //重置状态
                    notifyDataSetChanged();
                }
            }
        });
        //是否企业选择点击
        holder.ll_company.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only this row's two cells are repainted right away; other rows pick up the new
                // type when they are next bound.
                mMerchantsType = 2;
                holder.ll_company.setBackgroundResource(R.drawable.shape_pink_white_5);
                holder.ll_person.setBackgroundResource(R.drawable.shape_tra_radius_0);
                if (onTypeClickListener != null)
                    onTypeClickListener.OnContryClick(contryId, mMerchantsType);
            }
        });
        //是否个人选择点击
        holder.ll_person.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mMerchantsType = 1;
                holder.ll_person.setBackgroundResource(R.drawable.shape_pink_white_5);
                holder.ll_company.setBackgroundResource(R.drawable.shape_tra_radius_0);
                if (onTypeClickListener != null)
                    onTypeClickListener.OnContryClick(contryId, mMerchantsType);
            }
        });
        //设置选中状态
        if (!isFirst) {//第一次记录当前选中状态
            if (mContryId == contryId) {//默认选择哪个
                isFirst = true;
                holder.ll_merchants_type.setVisibility(View.VISIBLE);
                holder.rb_contry.setChecked(true);
            } else {
                holder.ll_merchants_type.setVisibility(View.GONE);
                holder.rb_contry.setChecked(false);
                if (position == mCountry_list.size() - 1) {
                    isFirst = true;
                }
            }
        } else {
            if (index == position) {//只显示当前选中的国家
                holder.ll_merchants_type.setVisibility(View.VISIBLE);
                holder.rb_contry.setChecked(true);
            } else {
                holder.ll_merchants_type.setVisibility(View.GONE);
                holder.rb_contry.setChecked(false);
            }
        }

        // Any value other than 2, including the initial one if it was neither 1 nor 2, highlights
        // the personal cell.
        if (mMerchantsType == 2) {
            holder.ll_company.setBackgroundResource(R.drawable.shape_pink_white_5);
            holder.ll_person.setBackgroundResource(R.drawable.shape_tra_radius_0);
        } else {
            holder.ll_company.setBackgroundResource(R.drawable.shape_tra_radius_0);
            holder.ll_person.setBackgroundResource(R.drawable.shape_pink_white_5);
        }

        // Cleared last so that check changes made by the user are handled again.
        isBind = false;
    }

    /**
     * Expands the row at pos on the next re-bind, provided the first pass has already set isFirst.
     */
    public void setData(int pos) {
        index = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mCountry_list == null ? 0 : mCountry_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContry;
        EditText et_contry;
        RelativeLayout rl_content;
        LinearLayout ll_merchants_type, ll_company, ll_person;
        RadioButton rb_contry;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContry = itemView.findViewById(R.id.tv_contry);
            rl_content = itemView.findViewById(R.id.rl_content);
            et_contry = itemView.findViewById(R.id.et_contry);
            ll_merchants_type = itemView.findViewById(R.id.ll_merchants_type);
            rb_contry = itemView.findViewById(R.id.rb_contry);
            ll_person = itemView.findViewById(R.id.ll_person);
            ll_company = itemView.findViewById(R.id.ll_company);
        }


    }

    /**
     * Replaces the list without resetting index, isFirst or the type, so the expanded position
     * carries over to the new list.
     */
    public void setData(List<CountryInfo.CountryListBean> country_list) {
        mCountry_list = country_list;
        notifyDataSetChanged();
    }

    private OntTypeClickListener onTypeClickListener;

    /**
     * Receives both country picks and type picks, each time with the adapter's current type value.
     */
    public interface OntTypeClickListener {
        void OnContryClick(int countryId, int merchantsType);//回调当前选择的国家
    }


    public void setOntTypeClickListener(OntTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

}
