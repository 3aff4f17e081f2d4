/*
 * Renders a single order header row with the recipient's address, a state label, and a date line
 * or countdown chosen by the numeric order state. State 1 reads the address from the new-detail
 * bean and every other state reads it from the default bean; if the chosen bean is null, binding
 * stops before any state view is touched. setData replaces every input, resets the elapsed-time
 * baseline and rebinds. The constructor leaves the presale fields at 0, so presale labels appear
 * only after setData. For state 1, mOrderAutoTime drives a live CountdownView; for states 3, 4, 8
 * and 9 it is passed to DataUtils.formatAutoTime and shown as text.
 */
package com.peldetec.moduleorder.ui.order_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.moduleorder.R;

public class OrderAddressAdapte extends DelegateAdapter.Adapter<OrderAddressAdapte.MyHolder> {
    private Context mContext;
    private OrderDetailInfo.AddressBean mAddressBean;
    private OrderNewDetailInfo.AddressBean mNewaddress;
    /**
     * Picks both the address source and the branch that fills the state and date views. Only
     * values 1 to 9 have a branch; any other value leaves tv_order_state and the countdown as they
     * were.
     */
    private int mOrderstate;
    /**
     * Read in seconds. In state 1 it is the time remaining at the moment it was supplied. In
     * states 3, 4, 8 and 9 only its sign and its formatted text are used.
     */
    private long mOrderAutoTime;
    private int mEnddata;
    private LayoutInflater inflater;

    private String mLanguageType;
    /**
     * Epoch seconds at which the current mOrderAutoTime was supplied. It is the baseline for
     * working out how much time has passed at bind time.
     */
    private long mInitTime;

    private int mIsReserve;//是否是预售商品
    private int mReserveState;//状态1:待支付定金，2支付定金成功，3待支付尾款

    public OrderAddressAdapte(Context context, OrderDetailInfo.AddressBean addressBean, OrderNewDetailInfo.AddressBean newaddress, int orderstate, long ordertime, int enddata, String languageType) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mAddressBean = addressBean;
        this.mNewaddress = newaddress;
        this.mOrderstate = orderstate;
        this.mOrderAutoTime = ordertime;
        this.mLanguageType = languageType;
        // Set here as well, so the countdown has a baseline even when setData is never called.
        mInitTime = System.currentTimeMillis() / 1000;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_address, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // These empty defaults are always overwritten by the chosen bean's getters before any text
        // is set, because a null bean returns first.
        String address = "";
        String name = "";
        String phone = "";
        String zipcode = "";
        String city = "";
        String country = "";
        String state_name = "";
        String email = "";
        String county = "";
        if (mOrderstate == 1) {
            if (mNewaddress == null) {
                // Returning here skips the whole state section, so the state label, date line and
                // countdown keep their previous content.
                return;
            }
            address = mNewaddress.getAddress();
            name = mNewaddress.getName();
            phone = mNewaddress.getPhone();
            zipcode = mNewaddress.getZipcode();
            city = mNewaddress.getCity();
            country = mNewaddress.getCountry();
            state_name = mNewaddress.getState_name();
            email = mNewaddress.getEmail();
            county = mNewaddress.getCounty();
            holder.tv_address_first.setText(name);
            holder.tv_address_address.setText(phone + "  " + email);
            holder.tv_address_code.setText(county + address);
            // Example: city "X", state "Y", country "Z" and zipcode "123" give "X,Y,Z  " followed
            // by the zipcode label resource and then "123".
            holder.tv_address_contry.setText(city + "," + state_name + "," + country + "  " + mContext.getResources().getString(R.string.merchant_shop_address_code) + zipcode);
        } else {
            if (mAddressBean == null) {
                return;
            }
            address = mAddressBean.getAddress();
            name = mAddressBean.getName();
            phone = mAddressBean.getPhone();
            zipcode = mAddressBean.getZipcode();
            city = mAddressBean.getCity();
            country = mAddressBean.getCountry();
            state_name = mAddressBean.getState_name();
            email = mAddressBean.getEmail();
            county = mAddressBean.getCounty();
            holder.tv_address_first.setText(name);
            holder.tv_address_address.setText(phone + "  " + email);
            holder.tv_address_code.setText(county + address);
            holder.tv_address_contry.setText(city + "," + state_name + "," + country + "  " + mContext.getResources().getString(R.string.merchant_shop_address_code) + zipcode);
        }


        // Reset on every bind because presale state 2 sets this view to GONE; without the reset, a
        // later rebind into any other state would keep the date line hidden.
        holder.tv_order_date.setVisibility(View.VISIBLE);
        if (mOrderstate == 1) {//待支付
            // Visible by default for state 1; only presale state 2 hides it. A presale state other
            // than 1, 2 or 3 leaves tv_order_state unchanged.
            holder.cv_countdownView.setVisibility(View.VISIBLE);
            if (mIsReserve == 1) {//是预售商品
                if (mReserveState == 1) {
                    holder.cv_countdownView.setVisibility(View.VISIBLE);
                    holder.tv_order_date.setVisibility(View.VISIBLE);
                    holder.tv_order_state.setText(mContext.getResources().getString(R.string.goods_pre_sale_wait_pay_deposit));//待支付定金
                } else if (mReserveState == 2) {//支付定金成功
                    holder.cv_countdownView.setVisibility(View.GONE);
                    holder.tv_order_date.setVisibility(View.GONE);
                    holder.tv_order_state.setText(mContext.getResources().getString(R.string.goods_pre_sale_wait_pay_deposit_success));//支付定金成功
                } else if (mReserveState == 3) {
                    holder.cv_countdownView.setVisibility(View.VISIBLE);
                    holder.tv_order_date.setVisibility(View.VISIBLE);
                    holder.tv_order_state.setText(mContext.getResources().getString(R.string.goods_pre_sale_wait_pay_final_price));//待支付尾款
                }
            } else {
                holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_detail_wait_buy));
            }

            // mOrderAutoTime holds seconds remaining at the moment of setData. Subtracting the
            // seconds elapsed since mInitTime keeps the countdown correct on rebind. For example,
            // 900 given 120 s ago leaves 780, so the countdown starts with 780000. If the time has
            // already run out, no countdown is started, the countdown is hidden and the date text
            // shows the ended notice.
            if (mOrderAutoTime > 0) {
                // Whole seconds since mInitTime; the integer division truncates both clock
                // readings.
                long cha = System.currentTimeMillis() / 1000 - mInitTime;
                long orderendtime = mOrderAutoTime - cha;
                if (orderendtime > 0) {
                    holder.cv_countdownView.start(orderendtime * 1000);
                }

                // The closing notice is written first and is replaced below only when the
                // remaining time is zero or less.
                holder.tv_order_date.setText(mContext.getString(R.string.goods_pre_sale_close_order));//订单将关闭
                if (orderendtime <= 0) {
                    holder.cv_countdownView.setVisibility(View.GONE);
                    holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_order_detail_end));
                }
            } else {
                holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_order_detail_end));
            }
            // Installed on each state 1 bind. onEnd reads the current mOrderstate, so if setData
            // has moved the order to another state before the countdown finishes, the date text is
            // not overwritten.
            holder.cv_countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (mOrderstate != 1) {
                        return;
                    }
                    holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_order_detail_end));
                    holder.cv_countdownView.setVisibility(View.GONE);
                }
            });


        } else if (mOrderstate == 2) {//已支付
            // Every branch except state 1 hides the countdown. None of them installs a new end
            // listener; the one from an earlier state 1 bind stays, guarded by its state check.
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_send));
            holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_detail_state_packing));
        } else if (mOrderstate == 3) {//待收货
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_have_send));
            if (mOrderAutoTime > 0) {
                // The formatted remaining time comes before a suffix resource. With no time left,
                // a fixed status text is shown instead.
                String dayandmin = DataUtils.formatAutoTime(mOrderAutoTime);
                holder.tv_order_date.setText(dayandmin + mContext.getResources().getString(R.string.shop_order_islater));
            } else {
                holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_detail_state_speed));
            }

        } else if (mOrderstate == 4) {//待评价
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.personal_order_wait_recommend));
            if (mOrderAutoTime > 0) {
                String dayandmin = DataUtils.formatAutoTime(mOrderAutoTime);
                holder.tv_order_date.setText(dayandmin + mContext.getResources().getString(R.string.shop_order_is_comment));
            } else {
                holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_order_detail_comment));
            }
        } else if (mOrderstate == 5) {//已完成
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_have_success));
            holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_detail_finished_day));
        } else if (mOrderstate == 6) {//已取消
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_close));
            // A cancelled order shows no date text, but the date view stays visible after the
            // reset above.
            holder.tv_order_date.setText("");
        } else if (mOrderstate == 7) {
            holder.cv_countdownView.setVisibility(View.GONE);
            // Uses the same success label as state 5, with a different date line.
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_have_success));
            holder.tv_order_date.setText(mContext.getResources().getString(R.string.order_evaluate_add_suc));
        } else if (mOrderstate == 8) {
            holder.cv_countdownView.setVisibility(View.GONE);
            // States 8 and 9 are bound the same way as state 3 except for the text shown when no
            // time remains.
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_have_send));

            if (mOrderAutoTime > 0) {
                String dayandmin = DataUtils.formatAutoTime(mOrderAutoTime);
                holder.tv_order_date.setText(dayandmin + mContext.getResources().getString(R.string.shop_order_islater));
            } else {
                holder.tv_order_date.setText(mContext.getResources().getString(R.string.shop_order_isok));
            }
        } else if (mOrderstate == 9) {
            holder.cv_countdownView.setVisibility(View.GONE);
            holder.tv_order_state.setText(mContext.getResources().getString(R.string.order_order_detail_have_send));

            if (mOrderAutoTime > 0) {
                String dayandmin = DataUtils.formatAutoTime(mOrderAutoTime);
                holder.tv_order_date.setText(dayandmin + mContext.getResources().getString(R.string.shop_order_islater));
            } else {
                holder.tv_order_date.setText(mContext.getResources().getString(R.string.shop_order_isok));
            }
        }
    }

    /**
     * Replaces every display input at once. ordertime is in seconds, and for state 1 it should be
     * the time remaining right now, because mInitTime is reset in the same call.
     */
    public void setData(OrderDetailInfo.AddressBean defaultaddress, OrderNewDetailInfo.AddressBean newaddress, int orderstate, long ordertime, int enddata, int isreserve, int reserveState) {
        this.mAddressBean = defaultaddress;
        this.mNewaddress = newaddress;
        this.mOrderstate = orderstate;
        this.mOrderAutoTime = ordertime;
        this.mEnddata = enddata;
        mIsReserve = isreserve;
        mReserveState = reserveState;
        // Without this reset, the time passed since construction or the previous setData would be
        // subtracted from the fresh value, and the countdown would start too low.
        mInitTime = System.currentTimeMillis() / 1000;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count is one even when the chosen address bean is null, in which case binding
        // returns early.
        return 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_order_state, tv_order_date, tv_address_first, tv_address_address, tv_address_code, tv_address_contry;
        CountdownView cv_countdownView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv_order_date = itemView.findViewById(R.id.tv_order_date);
            tv_address_first = itemView.findViewById(R.id.tv_address_first);
            tv_address_address = itemView.findViewById(R.id.tv_address_address);
            tv_address_code = itemView.findViewById(R.id.tv_address_code);
            tv_address_contry = itemView.findViewById(R.id.tv_address_contry);

            cv_countdownView = itemView.findViewById(R.id.cv_countdownView);
        }
    }
}
