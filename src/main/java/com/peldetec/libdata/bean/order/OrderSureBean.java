/*
 * Models the order confirmation data: a delivery address, order totals in the base and exchanged
 * currency, the customer's balance and points, and one ShopBean per shop with its goods, fees and
 * chosen coupon and mail options. All three types are Parcelable. Each writeToParcel writes a
 * fixed sequence of values, and the matching Parcel constructor reads the same sequence back. So
 * the field order in each pair must stay identical. Not every field is written. CustomerBean drops
 * its points-deduction fields, and ShopBean drops its adapter, so a copy rebuilt from a parcel has
 * those at their defaults and callers must set them again.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.libdata.bean.personal.AddressListBean;

import java.util.List;

public class OrderSureBean implements Parcelable {
    /**
     * total_fee : 4050
     */

    private AddressListBean.AddressBean address;
    /**
     * Both totals are Strings, while exchange is a double; the class does no arithmetic or
     * conversion between them.
     */
    private String total_fee, total_fee_exchange;
    private double goods_amount;
    private List<ShopBean> shop;
    private CustomerBean customer;
    private String symbol;//汇率符号 USD
    /**
     * Stored and parcelled only; no method here applies the rate to any amount.
     */
    private double exchange;

    public double getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTotal_fee_exchange() {
        return total_fee_exchange;
    }

    public void setTotal_fee_exchange(String total_fee_exchange) {
        this.total_fee_exchange = total_fee_exchange;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getExchange() {
        return exchange;
    }

    public void setExchange(double exchange) {
        this.exchange = exchange;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public AddressListBean.AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean.AddressBean address) {
        this.address = address;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    public OrderSureBean() {
    }

    /**
     * Writes eight values in this order: address, total_fee, shop, customer, symbol, exchange,
     * total_fee_exchange and goods_amount. The constructor below reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.total_fee);
        // writeTypedList writes a null list as a marker, so shop may be null and still
        // round-trips.
        dest.writeTypedList(this.shop);
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.symbol);
        dest.writeDouble(this.exchange);
        dest.writeString(this.total_fee_exchange);
        dest.writeDouble(this.goods_amount);
    }

    /**
     * Mirrors writeToParcel step for step; reordering any line here without the matching write
     * corrupts every value after it.
     */
    protected OrderSureBean(Parcel in) {
        this.address = in.readParcelable(AddressListBean.AddressBean.class.getClassLoader());
        this.total_fee = in.readString();
        // Builds the list through ShopBean.CREATOR; a null list that was written comes back as
        // null, not as an empty list.
        this.shop = in.createTypedArrayList(ShopBean.CREATOR);
        this.customer = in.readParcelable(CustomerBean.class.getClassLoader());
        this.symbol = in.readString();
        this.exchange = in.readDouble();
        this.total_fee_exchange = in.readString();
        this.goods_amount = in.readDouble();
    }

    public static final Parcelable.Creator<OrderSureBean> CREATOR = new Parcelable.Creator<OrderSureBean>() {
        @Override
        public OrderSureBean createFromParcel(Parcel source) {
            return new OrderSureBean(source);
        }

        @Override
        public OrderSureBean[] newArray(int size) {
            return new OrderSureBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Customer balance and points for the order. Only customer_id, balance, integral and discount
     * are written to the parcel.
     */
    public static class CustomerBean implements Parcelable {
        /**
         * customer_id : 1
         * balance : 4724070.0000
         * integral : 1000
         */

        private String customer_id;
        /**
         * balance and integral are kept as text, while discount is a double.
         */
        private String balance;
        private String integral;
        private double discount;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        /**
         * 积分抵用
         */
        private String deductionIntegral;
        /**
         * 是否显示积分抵用
         */
        private boolean showIntegral;

        /**
         * Not written to the parcel, so this returns null on an instance rebuilt from one.
         */
        public String getDeductionIntegral() {
            return deductionIntegral;
        }

        public void setDeductionIntegral(String deductionIntegral) {
            this.deductionIntegral = deductionIntegral;
        }

        /**
         * Not written to the parcel either, so it reads false after a round trip, whatever it was
         * before.
         */
        public boolean isShowIntegral() {
            return showIntegral;
        }

        public void setShowIntegral(boolean showIntegral) {
            this.showIntegral = showIntegral;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four values; deductionIntegral and showIntegral are left out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customer_id);
            dest.writeString(this.balance);
            dest.writeString(this.integral);
            dest.writeDouble(this.discount);
        }

        public CustomerBean() {
        }

        /**
         * Reads the same four values in write order.
         */
        protected CustomerBean(Parcel in) {
            this.customer_id = in.readString();
            this.balance = in.readString();
            this.integral = in.readString();
            this.discount = in.readDouble();
        }

        public static final Parcelable.Creator<CustomerBean> CREATOR = new Parcelable.Creator<CustomerBean>() {
            @Override
            public CustomerBean createFromParcel(Parcel source) {
                return new CustomerBean(source);
            }

            @Override
            public CustomerBean[] newArray(int size) {
                return new CustomerBean[size];
            }
        };
    }

    /**
     * One shop's part of the order: its goods, fees in both currencies, buyer note, and the
     * coupon, promo and mail choices with their amounts and counts.
     */
    public static class ShopBean implements Parcelable {
        /**
         * shop_id : 1
         * name : 星星
         * express_fee : 0
         * total_quantity : 5
         * total_fee : 1050
         */

        private String shop_id;
        private String name;
        /**
         * Both express fee values are Strings, unlike the shop's total_fee_exchange, which is a
         * double.
         */
        private String express_fee, express_fee_exchange;
        private String tax_fee, tax_fee_exchange;
        private String total_quantity;
        private String total_fee;
        private List<OrderGoodsBean> goods;
        /**
         * transient, and never written to the parcel, so a ShopBean rebuilt from a parcel has a
         * null adapter until setGoodsAdapter is called again.
         */
        private transient BaseAdapter goodsAdapter;
        /**
         * Starts as an empty string for the no-argument constructor; after a parcel round trip it
         * holds whatever was written, null included.
         */
        private String buyerSay = "";
        //满减
        private String couponId;
        /**
         * coupon_money and promo_money are ints, so they hold whole units only, while
         * customer_mail_money is a double.
         */
        private int coupon_money;
        //优惠券
        private String promoId;
        private int promo_money;
        //申请邮费用
        private String customer_mail;
        private double customer_mail_money;

        public int getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(int coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }

        public int getPromo_money() {
            return promo_money;
        }

        public void setPromo_money(int promo_money) {
            this.promo_money = promo_money;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public double getCustomer_mail_money() {
            return customer_mail_money;
        }

        public void setCustomer_mail_money(double customer_mail_money) {
            this.customer_mail_money = customer_mail_money;
        }

        public String getCustomer_mail() {
            return customer_mail;
        }

        public void setCustomer_mail(String customer_mail) {
            this.customer_mail = customer_mail;
        }

        /**
         * A plain counter with no link to any list in this class; it holds whatever was set.
         */
        private int coupons_num;

        public int getCoupons_num() {
            return coupons_num;
        }

        public void setCoupons_num(int coupons_num) {
            this.coupons_num = coupons_num;
        }

        public int getMails_num() {
            return mails_num;
        }

        public void setMails_num(int mails_num) {
            this.mails_num = mails_num;
        }

        /**
         * Like coupons_num, a stored count that nothing here derives or checks.
         */
        private int mails_num;
        /**
         * A double at shop level, whereas OrderSureBean keeps its own total_fee_exchange as a
         * String.
         */
        private double total_fee_exchange;
        private double goods_fee;

        public double getGoods_fee() {
            return goods_fee;
        }

        public void setGoods_fee(double goods_fee) {
            this.goods_fee = goods_fee;
        }

        public double getTotal_fee_exchange() {
            return total_fee_exchange;
        }

        public void setTotal_fee_exchange(double total_fee_exchange) {
            this.total_fee_exchange = total_fee_exchange;
        }

        public String getTax_fee_exchange() {
            return tax_fee_exchange;
        }

        public void setTax_fee_exchange(String tax_fee_exchange) {
            this.tax_fee_exchange = tax_fee_exchange;
        }

        public String getExpress_fee_exchange() {
            return express_fee_exchange;
        }

        public void setExpress_fee_exchange(String express_fee_exchange) {
            this.express_fee_exchange = express_fee_exchange;
        }

        public String getTax_fee() {
            return tax_fee;
        }

        public void setTax_fee(String tax_fee) {
            this.tax_fee = tax_fee;
        }

        /**
         * Null on a copy rebuilt from a parcel, because the adapter is never parcelled.
         */
        public BaseAdapter getGoodsAdapter() {
            return goodsAdapter;
        }

        public void setGoodsAdapter(BaseAdapter goodsAdapter) {
            this.goodsAdapter = goodsAdapter;
        }

        public String getBuyerSay() {
            return buyerSay;
        }

        public void setBuyerSay(String buyerSay) {
            this.buyerSay = buyerSay;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public void setTotal_quantity(String total_quantity) {
            this.total_quantity = total_quantity;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public List<OrderGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<OrderGoodsBean> goods) {
            this.goods = goods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twenty values in a fixed order: eleven starting at shop_id and ending at
         * total_fee_exchange, then the three ids, the four ints and the two trailing doubles.
         * goodsAdapter is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shop_id);
            dest.writeString(this.name);
            dest.writeString(this.express_fee);
            dest.writeString(this.total_quantity);
            dest.writeString(this.tax_fee);
            dest.writeString(this.total_fee);
            // A null goods list is written as a marker and read back as null.
            dest.writeTypedList(this.goods);
            dest.writeString(this.buyerSay);
            dest.writeString(this.express_fee_exchange);
            dest.writeString(this.tax_fee_exchange);
            dest.writeDouble(this.total_fee_exchange);
            dest.writeString(this.couponId);
            dest.writeString(this.promoId);
            dest.writeString(this.customer_mail);
            dest.writeInt(this.coupons_num);
            dest.writeInt(this.mails_num);
            dest.writeInt(this.coupon_money);
            dest.writeInt(this.promo_money);
            dest.writeDouble(this.customer_mail_money);
            dest.writeDouble(this.goods_fee);
        }

        public ShopBean() {
        }

        /**
         * Reads the twenty values in the exact order writeToParcel wrote them; the read type at
         * each position must match the write type.
         */
        protected ShopBean(Parcel in) {
            this.shop_id = in.readString();
            this.name = in.readString();
            this.express_fee = in.readString();
            this.total_quantity = in.readString();
            this.tax_fee = in.readString();
            this.total_fee = in.readString();
            // Each element is rebuilt through OrderGoodsBean.CREATOR, so that type must read
            // exactly what it writes.
            this.goods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
            this.buyerSay = in.readString();
            this.express_fee_exchange = in.readString();
            this.tax_fee_exchange = in.readString();
            this.total_fee_exchange = in.readDouble();
            this.couponId = in.readString();
            this.promoId = in.readString();
            this.customer_mail = in.readString();
            this.coupons_num = in.readInt();
            this.mails_num = in.readInt();
            this.coupon_money = in.readInt();
            this.promo_money = in.readInt();
            this.customer_mail_money = in.readDouble();
            this.goods_fee = in.readDouble();
        }

        public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel source) {
                return new ShopBean(source);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };
    }
}
