/*
 * Shows the shipping address as a single row at the top of a vlayout delegate list. The
 * constructor or setData supplies an AddressListBean.AddressBean. onBindViewHolder then does one
 * of two things: it fills the name, phone and address lines, or it hides them and shows the
 * choose-address prompt. The prompt appears when the bean is null or its toString text is five
 * characters or shorter. Tapping the row forwards the bean's address id, or an empty string when
 * no bean is set, to the listener given to setOnAddressClickListener.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.moduleorder.R;

public class SureCarAddressAdapte2 extends DelegateAdapter.Adapter<SureCarAddressAdapte2.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Read when the row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, taps do nothing.
     */
    private OnAddressClickListener mListener;

    /**
     * Callback for taps on the address row. The argument is the bound address id, or an empty
     * string when no address is set.
     */
    public interface OnAddressClickListener{
        void OnChoseAddListener(String addressId);
    }

    /**
     * May be null. The else branch of onBindViewHolder handles that case by showing the prompt.
     */
    private AddressListBean.AddressBean mAddressInfo;

    public SureCarAddressAdapte2(Context context, AddressListBean.AddressBean info) {
        inflater = LayoutInflater.from(context);;
        this.context = context;
        this.mAddressInfo=info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper places this adapter's single row inside the parent DelegateAdapter
        // layout.
        return new LinearLayoutHelper();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sure_car_address, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if(mAddressInfo!=null){
            String cityName = mAddressInfo.getCity();
            // Final so the click listener created below can capture the id as it was at bind time.
            final String addressId = mAddressInfo.getAddress_id();
            String address1 = mAddressInfo.getAddress1();
            String name = mAddressInfo.getName();
            String isoCode = mAddressInfo.getCountry_name();
            String zipcode = mAddressInfo.getZipcode();
            String regionName = mAddressInfo.getRegion_name();
            String phone = mAddressInfo.getPhone();
            holder.tvAddressPhone.setText(phone);
            holder.tv_address_one.setText(address1);
            // Joins city, region, country name and zip code with single spaces, e.g. "Lyon Rhône
            // France 69001".
            holder.tv_address_all.setText(cityName+" "+regionName + " " + isoCode + " " + zipcode);
            holder.tvUserName.setText( name);

            // Shown by default here, then confirmed or reversed by the toString length check
            // below.
            holder.llAddressContent.setVisibility(View.VISIBLE);
            holder.tvChoseAddress.setVisibility(View.GONE);
            holder.llAddress.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener!=null){
                        mListener.OnChoseAddListener(addressId);
                    }
                }
            });

            String info = mAddressInfo.toString();
            // A toString result of five characters or fewer counts as no usable address, so the
            // prompt replaces the content. The click listener set above still reports this bean's
            // id.
            if(!FormatUtil.isNull(info) && info.length()>5){
                holder.llAddressContent.setVisibility(View.VISIBLE);
                holder.tvChoseAddress.setVisibility(View.GONE);

            }else {
                holder.llAddressContent.setVisibility(View.GONE);
                holder.tvChoseAddress.setVisibility(View.VISIBLE);
            }
        }else {
            // With no address, a tap still reaches the listener, but with an empty id, so the
            // caller can tell that no address is chosen.
            holder.llAddress.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener!=null){
                        mListener.OnChoseAddListener("");
                    }
                }
            });
            holder.llAddressContent.setVisibility(View.GONE);
            holder.tvChoseAddress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so the prompt is displayed even when no address is set.
        return 1;
    }

    /**
     * Replaces the address and rebinds the single row. Passing null switches the row to the
     * prompt.
     */
    public void setData(AddressListBean.AddressBean info) {
        this.mAddressInfo = info;
        notifyDataSetChanged();
    }

    /**
     * Looks up each view once per inflated row, so later binds reuse the references.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvAddressPhone;
        TextView tvAddressCode;
        TextView tvChoseAddress;
        TextView tv_address_all;
        TextView tv_address_one;

        LinearLayout llAddress;
        LinearLayout llAddressContent;

        public MyHolder(View itemView) {
            super(itemView);
            llAddress = (LinearLayout) itemView.findViewById(R.id.ll_address);
            llAddressContent = itemView.findViewById(R.id.ll_address_content);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvAddressPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
            tv_address_one =  itemView.findViewById(R.id.tv_address_one);
            tv_address_all = (TextView) itemView.findViewById(R.id.tv_address_all);
            tvAddressCode = itemView.findViewById(R.id.tv_address_code);
            tvChoseAddress = itemView.findViewById(R.id.tv_chose_address);
        }
    }

    public void setOnAddressClickListener(OnAddressClickListener listener){
        this.mListener = listener;
    }
}
