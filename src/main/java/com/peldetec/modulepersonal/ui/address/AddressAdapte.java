/*
 * Binds a list of address beans to rows of the personal_item_address_manager layout and forwards
 * row taps to one AddressClickListener set through setOnAddessListener. The list comes in through
 * the constructor or setData, and each bind reads the bean at the row's position, fills the name,
 * phone and two address lines, and wires four tap targets. A choose flag fixed at construction
 * decides how a status of 1 is shown: as a visible tag in choose mode, or as a red icon on
 * tv_default otherwise. Taps do nothing while no listener is set.
 */
package com.peldetec.modulepersonal.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.modulepersonal.R;

import java.util.List;

public class AddressAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private String mAddressId;
    private List<AddressListBean.AddressBean> mBankList;
    /**
     * Fixed at construction. When true, bind shows status only through tv_address_tag and leaves
     * the drawable of tv_default untouched.
     */
    private boolean mIschoose;
    private LayoutInflater inflater;
    /**
     * Receives every row tap. It may stay null, and each click handler checks for that before
     * calling it.
     */
    private AddressClickListener mListener;
    public AddressAdapte(Context context, List<AddressListBean.AddressBean> bankList,String addressId,boolean isChoose) {
        this.mContext = context;
        this.mBankList = bankList;
        this.mAddressId = addressId;
        this.mIschoose = isChoose;
        // The inflater is used by onCreateViewHolder and the context by the drawable lookups in
        // onBindViewHolder, so callers pass a non-null context.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout and one holder type, and viewType is not consulted. Passing
        // the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being attached here.
        View view = inflater.inflate(R.layout.personal_item_address_manager, parent, false);
            return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // position indexes mBankList directly; getItemCount reads the same list, so the index
            // stays in range for the current data.
            AddressListBean.AddressBean addressBean = mBankList.get(position);
            String address1 = addressBean.getAddress1();
            // The id is captured by the click handlers below and passed back together with the
            // position.
            String address_id = addressBean.getAddress_id();
            String city = addressBean.getCity();
            String name = addressBean.getName();
            String phone = addressBean.getPhone();
            String region_name = addressBean.getRegion_name();
            int status = addressBean.getStatus();
            String zipcode = addressBean.getZipcode();
            // City, region, country and zipcode are joined with single spaces into the second
            // address line. For example, city A, region B, country C and zipcode 1 give "A B C 1",
            // and a null part prints as the text null.
            String country_name = addressBean.getCountry_name();
            addressBean.getPlacename();
            addressBean.getCountyname();
            ((HeadViewHolder) holder).tv_add_one.setText(address1);
            ((HeadViewHolder) holder).tv_add_two.setText(city + " " + region_name + " " + country_name + " " + zipcode);
            ((HeadViewHolder) holder).tv_address_phone.setText(phone);
            ((HeadViewHolder) holder).tv_address_name.setText(name);
            ((HeadViewHolder) holder).tv_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on tv_default reports onEditListener with this row's position and id.
                    // The manager activity turns this into a request to make the address the
                    // default.
                    if (mListener != null)
                        mListener.onEditListener(position, address_id);
                }
            });
            // A status of 1 marks the default address. In choose mode, status 1 makes the tag
            // visible and status 0 hides it. Both branches set visibility, so a recycled row never
            // keeps a previous row's tag.
            if(mIschoose){
                if(status == 1){
                    ((HeadViewHolder) holder).tv_address_tag.setVisibility(View.VISIBLE);
                }else {
                    ((HeadViewHolder) holder).tv_address_tag.setVisibility(View.GONE);
                }
            }else {
                // Outside choose mode the default is shown by the left drawable of tv_default: red
                // for status 1 and the default icon otherwise. The tag is hidden in both cases.
                if (status == 1) {
                    ((HeadViewHolder) holder).tv_default.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources()
                            .getDrawable(R.drawable.icon_address_red), null, null, null);
                } else {
                    ((HeadViewHolder) holder).tv_default.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources()
                            .getDrawable(R.drawable.icon_address_default), null, null, null);
                }
                ((HeadViewHolder) holder).tv_address_tag.setVisibility(View.GONE);
            }
            ((HeadViewHolder) holder).tv_edit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The edit button goes through the library's OnMultiClickListener and reports
                    // onSelListener with the bean itself, so the receiver can open that address.
                    if (mListener != null)
                        mListener.onSelListener(position, address_id, addressBean);
                }
            });
            ((HeadViewHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete only reports the position and id. Removing the row is left to whoever
                    // refreshes the list afterwards.
                    if (mListener != null)
                        mListener.onDelListener(position, address_id);
                }
            });
            ((HeadViewHolder) holder).ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row content reports onJumListener with the bean. What
                    // happens next is decided by the receiver.
                    if (mListener != null)
                        mListener.onJumListener(position, address_id, addressBean);
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds every row. A null list is accepted and shows as
     * empty.
     */
    public void setData(List<AddressListBean.AddressBean> mBankList) {
        this.mBankList = mBankList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBankList == null ? 0 : mBankList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, so each bind only sets text,
     * visibility, drawables and listeners.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * 默认
         */
        TextView tv_address_tag;
        TextView tv_address_name;
        TextView tv_address_email;
        TextView tv_add_one;
        TextView tv_add_two;
        TextView tv_address_phone;
        RelativeLayout rl_edit_content;
        /**
         * 设置为默认地址
         */
        TextView tv_default;
        /**
         * 编辑
         */
        TextView tv_edit;
        /**
         * 删除
         */
        TextView tv_delete;
        LinearLayout ll_content;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_address_tag = itemView.findViewById(R.id.tv_address_tag);
            tv_address_name = itemView.findViewById(R.id.tv_address_name);
            tv_address_email = itemView.findViewById(R.id.tv_address_email);
            tv_add_one = itemView.findViewById(R.id.tv_add_one);
            tv_add_two = itemView.findViewById(R.id.tv_add_two);
            tv_address_phone = itemView.findViewById(R.id.tv_address_phone);
            rl_edit_content = itemView.findViewById(R.id.rl_edit_content);
            tv_default = itemView.findViewById(R.id.tv_default);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ll_content = itemView.findViewById(R.id.ll_content);

        }
    }

    public void setOnAddessListener(AddressClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the four tap targets of a row. Each one receives the bound position and the
     * address id.
     */
    public interface AddressClickListener {
        void onSelListener(int position,String addressId, AddressListBean.AddressBean addressBean);

        void onDelListener(int position,String addressId);

        void onJumListener(int position,String addressId, AddressListBean.AddressBean addressBean);

        void onEditListener(int position,String addressId);
    }
}
