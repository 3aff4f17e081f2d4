/*
 * Shows a list of saved addresses in a RecyclerView, marks the one whose id matches the id given
 * at construction, and reports row taps to an optional listener. Every row uses one holder type,
 * which onBindViewHolder fills from the AddressBean at that position before attaching the tap
 * handler. setData swaps the whole list and redraws every row.
 */
package com.peldetec.modulepersonal.ui.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class AddCreditAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list reference, so later changes to that list show after a rebind; null
     * means zero rows.
     */
    private List<AddressListBean.AddressBean> mBankList;
    private LayoutInflater inflater;
    private AddressClickListener mListener;
    /**
     * Id of the currently chosen address, fixed at construction and compared with each row's
     * address_id.
     */
    private String mAddressId;

    public AddCreditAdapte(Context context, List<AddressListBean.AddressBean> mBankLists, String Id) {
        mContext = context;
        mBankList = mBankLists;
        mAddressId = Id;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_credit_manager, parent, false);
        return new HeadViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            final AddressListBean.AddressBean addressBean = mBankList.get(position);
            String address1 = addressBean.getAddress1();
            final String address_id = addressBean.getAddress_id();
            String city = addressBean.getCity();
            String phone = addressBean.getPhone();
            String email = addressBean.getEmail();
            String region_name = addressBean.getRegion_name();
            String name = addressBean.getName();
            // The content line joins country, region, city and street with no separator, and Java
            // string concatenation renders any null part as the text null.
            String country_name = addressBean.getCountry_name();
            // A row is marked only when its own id is non-empty and equal to mAddressId;
            // TextUtils.equals would also treat two nulls as equal, which the first check rules
            // out.
            if (!FormatUtil.isNull(address_id) && TextUtils.equals(mAddressId, address_id)) {
                ((HeadViewHolder) holder).iv_choose_add.setBackgroundResource(R.drawable.icon_choose_red);
            } else {
                ((HeadViewHolder) holder).iv_choose_add.setBackgroundResource(R.drawable.icon_choose_white);
            }
            ((HeadViewHolder) holder).tv_address_content.setText(country_name + region_name + city + address1);
            ((HeadViewHolder) holder).tv_address_phone.setText(phone);
            ((HeadViewHolder) holder).tv_address_email.setText(email);
            ((HeadViewHolder) holder).tv_address_name.setText(name);
            ((HeadViewHolder) holder).ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Taps made before setOnAddessListener is called are ignored.
                    if (mListener != null) {
                        mListener.onSelListener(position,address_id,addressBean);
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds all rows; the marked id is still the one passed to
     * the constructor.
     */
    public void setData(List<AddressListBean.AddressBean> data) {
        mBankList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so onBindViewHolder is never asked to read from it.
        return mBankList == null ? 0 : mBankList.size();
    }

    /**
     * Looks up the row's views once per holder so that binding only sets their content.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_content;
        private final TextView tv_address_content;
        private final TextView tv_address_phone;
        private final TextView tv_address_email;
        private final TextView tv_address_name;
        private final ImageView iv_choose_add;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_choose_add = itemView.findViewById(R.id.iv_choose_add);
            tv_address_content = itemView.findViewById(R.id.tv_address_content);
            tv_address_phone = itemView.findViewById(R.id.tv_address_phone);
            tv_address_email = itemView.findViewById(R.id.tv_address_email);
            tv_address_name = itemView.findViewById(R.id.tv_address_name);
        }
    }

    public void setOnAddessListener(AddressClickListener listener){
        mListener=listener;
    }

    /**
     * Receives the tapped row's position, its address id and the full bean, all taken at bind
     * time.
     */
    public interface AddressClickListener{
        void onSelListener(int position, String address_id, AddressListBean.AddressBean addressBean);
    }
}
