/*
 * Binds a single-row vlayout block with a delivery address, using the item_sure_car_address
 * layout. With an address it fills name, phone, street and a joined country, region, city and zip
 * line, and tapping the block reports the address id. Without one, or when the address's toString
 * text is null or at most five characters long, it shows a "choose address" prompt instead. The
 * no-address tap reports an empty string. setData swaps the address and rebinds.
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

public class SureCarAddressAdapte extends DelegateAdapter.Adapter<SureCarAddressAdapte.MyHolder> {
    private OnAddressClickListener mListener;
    private LayoutInflater inflater;
    private Context context;
    private AddressListBean.AddressBean mAddressInfo;

    /**
     * Keeps the address as given; null is allowed and leads to the prompt.
     */
    public SureCarAddressAdapte(Context context, AddressListBean.AddressBean addressInfo) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mAddressInfo = addressInfo;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = inflater.inflate(R.layout.item_sure_car_address, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        if (mAddressInfo != null) {
            String city = mAddressInfo.getCity();
            // Final so the click listener below can capture it.
            final String address_id = mAddressInfo.getAddress_id();
            String address1 = mAddressInfo.getAddress1();
            String name = mAddressInfo.getName();
            String country_name = mAddressInfo.getCountry_name();
            String zipcode = mAddressInfo.getZipcode();
            String region_name = mAddressInfo.getRegion_name();
            String phone = mAddressInfo.getPhone();
            holder.tvAddressPhone.setText(phone);
            holder.tv_address_one.setText(address1);
            // Joined with single spaces: country "A", region "B", city "C", zip "1" gives "A B C
            // 1".
            holder.tv_address_all.setText(country_name + " " + region_name + " " + city + " " + zipcode);
            holder.tvUserName.setText(name);

            // These two visibilities are provisional; the toString check further down sets them
            // again.
            holder.llAddressContent.setVisibility(View.VISIBLE);
            holder.tvChoseAddress.setVisibility(View.GONE);

            // Set before the length check, so even a row that ends up showing the prompt reports
            // this address's id when tapped.
            holder.llAddress.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnChoseAddListener(address_id);
                    }
                }
            });
            // The bean's toString text is the only input to the length check that follows.
            String addressBean_str = mAddressInfo.toString();
            // This runs after the fields are filled and overrides the earlier visibility: a string
            // of 5 characters or fewer, or one FormatUtil.isNull rejects, hides the content and
            // shows the prompt.
            if (FormatUtil.isNull(addressBean_str) || addressBean_str.length() <= 5) {
                holder.llAddressContent.setVisibility(View.GONE);
                holder.tvChoseAddress.setVisibility(View.VISIBLE);

            } else {
                holder.llAddressContent.setVisibility(View.VISIBLE);
                holder.tvChoseAddress.setVisibility(View.GONE);
            }
        } else {
            // An empty id tells the listener there is no address to open.
            holder.llAddress.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnChoseAddListener("");
                    }
                }
            });
            holder.llAddressContent.setVisibility(View.GONE);
            holder.tvChoseAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * notifyDataSetChanged rebinds the single row with the new address, or with the prompt when it
     * is null.
     */
    public void setData(AddressListBean.AddressBean addressInfo) {
        mAddressInfo = addressInfo;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Holds the item_sure_car_address views; tv_address_one shows the street line.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llAddress;
        LinearLayout llAddressContent;
        TextView tvUserName;
        TextView tvAddressPhone;
        TextView tv_address_one;
        TextView tv_address_all;//详细
        TextView tvAddressCode;
        TextView tvChoseAddress;

        public MyHolder(View itemView) {
            super(itemView);
            llAddress = itemView.findViewById(R.id.ll_address);
            llAddressContent = itemView.findViewById(R.id.ll_address_content);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAddressPhone = itemView.findViewById(R.id.tv_address_phone);
            tv_address_one = itemView.findViewById(R.id.tv_address_one);
            tv_address_all = itemView.findViewById(R.id.tv_address_all);
            tvAddressCode = itemView.findViewById(R.id.tv_address_code);
            tvChoseAddress = itemView.findViewById(R.id.tv_chose_address);
        }
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not an address exists.
        return 1;
    }

    /**
     * Its only callback reports the tapped address id, or "" when there is no address.
     */
    public interface OnAddressClickListener {
        void OnChoseAddListener(String addressId);

    }

}
