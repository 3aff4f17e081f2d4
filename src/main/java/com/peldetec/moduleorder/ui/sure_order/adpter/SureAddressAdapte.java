/*
 * Binds a single-row vlayout block showing the order's delivery address and a transport line. With
 * an address it fills name, phone, street, a joined country, region, city and zip line, and the
 * transport name. With no address it shows a "choose address" prompt. Tapping the block reports
 * the address id, or an empty string when there is none. The shop-transport flag switches between
 * a plain description and a transshipment note with a question-mark icon that reports its own
 * click. setData replaces the address and the three transport values; the language is fixed when
 * the adapter is built.
 */
package com.peldetec.moduleorder.ui.sure_order.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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

public class SureAddressAdapte extends DelegateAdapter.Adapter<SureAddressAdapte.MyHolder> {
    private OnAddressClickListener mListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, which makes onBindViewHolder show the choose-address prompt instead of the
     * address.
     */
    private AddressListBean.AddressBean mAddressInfo;
    private String mTransportName;
    private String mTransportAmount;//起运金额

    private String mLanguageType;//app当前语言
    /**
     * 0 means not supported, and any other value is treated as supported.
     */
    private int mIsShopTransport;//是否支持单店转运

    /**
     * LayoutInflater.from is called on the context at once; mLanguageType is set only here and
     * setData never changes it.
     */
    public SureAddressAdapte(Context context, AddressListBean.AddressBean addressInfo,
                             String transportName, int isShopTransport, String transportAmount, String languageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mAddressInfo = addressInfo;
        mTransportName = transportName;
        mIsShopTransport = isShopTransport;
        mTransportAmount = transportAmount;
        mLanguageType = languageType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = inflater.inflate(R.layout.item_sure_order_address, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        if (mAddressInfo != null) {
            String city = mAddressInfo.getCity();
            // Declared final so the click listener below can capture it.
            final String address_id = mAddressInfo.getAddress_id();
            String address1 = mAddressInfo.getAddress1();
            String name = mAddressInfo.getName();
            String country_name = mAddressInfo.getCountry_name();
            String zipcode = mAddressInfo.getZipcode();
            String region_name = mAddressInfo.getRegion_name();
            String phone = mAddressInfo.getPhone();

            holder.tvAddressPhone.setText(phone);
            holder.tvAddressContent.setText(address1);
            // Parts are joined with single spaces: country "A", region "B", city "C", zip "1"
            // gives "A B C 1".
            holder.tv_address_all.setText(country_name + " " + region_name + " " + city + " " + zipcode);
            holder.tvUserName.setText(name);

            holder.llAddressContent.setVisibility(View.VISIBLE);
            holder.tvChoseAddress.setVisibility(View.GONE);

            // Set only when an address exists; in the no-address branch the view keeps whatever
            // text it last had.
            holder.tv_contry_name.setText("" + mTransportName);

            holder.llAddress.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnChoseAddListener(address_id);
                    }
                }
            });
        } else {
            // The empty id tells the listener that no address exists yet, so it can open address
            // selection instead of editing.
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
        // Each branch sets the icon, click handler and both description views. A rebind after
        // setData then leaves nothing from the other state.
        if (mIsShopTransport == 0) {
            //用户选中的 不支持单店转运
            holder.tv_shop_des.setVisibility(View.GONE);
            holder.tv_contry_des.setVisibility(View.VISIBLE);
            // Clearing the icon, the handler and clickability undoes what the supported branch
            // sets on the same view.
            holder.tv_contry_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tv_contry_name.setOnClickListener(null);
            holder.tv_contry_name.setClickable(false);
        } else {
            //用户选中的 支持单店转运
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_kouhi_que);
            holder.tv_contry_name.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);//给TextView设置图标
            // setCompoundDrawablePadding takes pixels, so the gap is 8 px at every screen density.
            holder.tv_contry_name.setCompoundDrawablePadding(8);

            holder.tv_contry_des.setVisibility(View.GONE);
            holder.tv_shop_des.setVisibility(View.VISIBLE);
            String mInfo = "";
            // Any language string containing "en" picks the English text. A value
            // FormatUtil.isNull rejects, or one without "en", gets the Chinese text.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("en")) {
                // Html.fromHtml shows the amount in red (#D81D40); the empty grey font tags show
                // nothing. Amount "50" reads "Transshipment can be used when over $ 50 in each
                // store".
                mInfo = "Transshipment can be used when over $ <font color='#999999'></font><font color='#D81D40'>"
                        + mTransportAmount + "</font> in each store<font color='#999999'>";
                holder.tv_shop_des.setText(Html.fromHtml(mInfo));
            } else {
                // Here "$" sits inside the red span, so amount "50" shows as a red "$50".
                mInfo = "单店铺购满 <font color='#999999'></font><font color='#D81D40'>$"
                        + mTransportAmount + "</font> 即可转运<font color='#999999'>";
                holder.tv_shop_des.setText(Html.fromHtml(mInfo));
            }

            //问号点击
            holder.tv_contry_name.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnLogDesClickLintener();
                    }
                }
            });
        }
    }

    /**
     * notifyDataSetChanged rebinds the single row, so the address and transport views both refresh
     * from the new values.
     */
    public void setData(AddressListBean.AddressBean addressInfo,
                        String transportName, int isShopTransport, String transportAmount) {
        mAddressInfo = addressInfo;
        mTransportName = transportName;
        mIsShopTransport = isShopTransport;
        mTransportAmount = transportAmount;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout llAddress;
        LinearLayout llAddressContent;
        TextView tvUserName;
        TextView tvAddressPhone;
        TextView tvAddressContent;
        TextView tv_address_all;//详细
        TextView tvChoseAddress;
        TextView tv_contry_name;//国家名
        TextView tv_shop_des;//单店转运
        TextView tv_contry_des;

        public MyHolder(View itemView) {
            super(itemView);
            llAddress = itemView.findViewById(R.id.ll_address);
            llAddressContent = itemView.findViewById(R.id.ll_address_content);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAddressPhone = itemView.findViewById(R.id.tv_address_phone);
            tvAddressContent = itemView.findViewById(R.id.tv_address_content);
            tv_address_all = itemView.findViewById(R.id.tv_address_all);
            tvChoseAddress = itemView.findViewById(R.id.tv_chose_address);
            tv_contry_name = itemView.findViewById(R.id.tv_contry_name);
            tv_shop_des = itemView.findViewById(R.id.tv_shop_des);
            tv_contry_des = itemView.findViewById(R.id.tv_contry_des);

        }
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row, even with no address, so the choose-address prompt still shows.
        return 1;
    }

    /**
     * OnChoseAddListener gets the address id or ""; OnLogDesClickLintener reports taps on the
     * question-mark icon.
     */
    public interface OnAddressClickListener {
        void OnChoseAddListener(String addressId);

        //问号点击
        void OnLogDesClickLintener();
    }

}
