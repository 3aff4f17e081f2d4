/*
 * Models one order's detail: an address, the ordered goods, refund fields, the shop name and a
 * block of totals, dates and share text. Gson fills each field by matching JSON keys to field
 * names, and the object crosses Android component boundaries as a Parcelable by writing itself as
 * one JSON string and parsing that string back. Inside this class, OrderGoodsBean means the nested
 * type, not the top-level one in the same package. The nested type is Parcelable on its own with
 * the same one-string scheme, so a single item can be passed without its order.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class OrderDetailInfo implements Parcelable {

    /**
     * The nested AddressBean below, not the one GoodsBalanceInfo3 uses; the two are separate
     * types.
     */
    private AddressBean address;
    /**
     * A missing key leaves 0, and Gson also accepts a quoted number here.
     */
    private int auto_time;
    /**
     * When the order is parceled these items ride inside its JSON string; their own writeToParcel
     * runs only when an item is parceled alone.
     */
    private List<OrderGoodsBean> order_goods;
    private String refund_id;
    private String refund_sn;
    /**
     * Holds 0 both when the JSON sends 0 and when the key is missing.
     */
    private int refund_state;
    private String shop_name;
    private TotalOrderInfoBean total_order_info;

    public AddressBean getAddress() {
        return address;
    }

    public int getAuto_time() {
        return auto_time;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public String getShop_name() {
        return shop_name;
    }

    public TotalOrderInfoBean getTotal_order_info() {
        return total_order_info;
    }

    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel in) {
            // Pairs with the one writeString in writeToParcel; both sides must change together.
            return new Gson().fromJson(in.readString(), OrderDetailInfo.class);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Includes each item's public goodQuantity, so a value set with setGoodQuantity survives
        // the parcel.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Every address part is text; a missing key leaves its field null.
     */
    public static class AddressBean {

        private String address;
        private String city;
        private String country;
        private String county;
        private String email;
        private String name;
        private String phone;
        private String state_name;
        private String zipcode;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getCounty() {
            return county;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getState_name() {
            return state_name;
        }

        public String getZipcode() {
            return zipcode;
        }
    }

    public static class OrderGoodsBean implements Parcelable {

        private String all_weight;
        private String cover;
        /**
         * A double, while price is text; parse price before comparing the two.
         */
        private double discount_price;
        /**
         * Public and settable, separate from the parsed quantity: setGoodQuantity does not change
         * quantity, and Gson maps it to a goodQuantity key when reading and writing.
         */
        public int goodQuantity;
        private String goods_id;
        private double goods_tax_amount;
        private int is_discount;
        private String name;
        private String option_name;
        private String order_goods_id;
        private String order_id;
        private String price;
        private int quantity;
        /**
         * refund_num is text while remaining_refund_quantit is an int; nothing here keeps either
         * in step with quantity.
         */
        private String refund_num;
        private String refund_sn;
        private int remaining_refund_quantit;
        private String weight_unit;

        public String getAll_weight() {
            return all_weight;
        }

        public String getCover() {
            return cover;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public int getGoodQuantity() {
            return goodQuantity;
        }

        public void setGoodQuantity(int goodQuantity) {
            this.goodQuantity = goodQuantity;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public double getGoods_tax_amount() {
            return goods_tax_amount;
        }

        public int getIs_discount() {
            return is_discount;
        }

        public String getName() {
            return name;
        }

        public String getOption_name() {
            return option_name;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRefund_num() {
            return refund_num;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public int getRemaining_refund_quantit() {
            return remaining_refund_quantit;
        }

        public String getWeight_unit() {
            return weight_unit;
        }

        public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
            @Override
            public OrderGoodsBean createFromParcel(Parcel in) {
                // Parses the one string this type's writeToParcel writes; every field is a plain
                // string or number, so no custom adapter is needed.
                return new Gson().fromJson(in.readString(), OrderGoodsBean.class);
            }

            @Override
            public OrderGoodsBean[] newArray(int size) {
                return new OrderGoodsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

    }

    /**
     * Order-wide figures as sent: most amounts are text while express_amount is a double, and the
     * date fields mix int, long and String.
     */
    public static class TotalOrderInfoBean {

        private String all_coupon_amount;
        private String all_coupon_code_amount;
        private int all_quality;
        private String all_weight;
        private String balance_amount;
        /**
         * An int field: a JSON number past int range makes Gson throw for the whole object rather
         * than skip this field.
         */
        private int date_add;
        private int date_end;
        private int date_pay;
        /**
         * Text, unlike the other date fields, so compare it with them only after conversion.
         */
        private String date_received;
        private int date_send;
        private double express_amount;
        private String express_sn;
        private int is_scheduled;
        private String order_amount;
        private String order_sn;
        /**
         * An int here, while OrderListInfo holds order_state as text, so values from the two beans
         * compare only after conversion.
         */
        private int order_state;
        private String remark;
        /**
         * A long, unlike the int date fields, so it holds values past int range.
         */
        private long scheduled_final_time;
        private int scheduled_status;
        private TotalOrderInfoBean.ShareBean share;
        private int time_now;
        private String total_goods_price;
        private String total_tax_amount;
        private String unified_order_sn;

        public String getAll_coupon_amount() {
            return all_coupon_amount;
        }

        public String getAll_coupon_code_amount() {
            return all_coupon_code_amount;
        }

        public int getAll_quality() {
            return all_quality;
        }

        public String getAll_weight() {
            return all_weight;
        }

        public String getBalance_amount() {
            return balance_amount;
        }

        public int getDate_add() {
            return date_add;
        }

        public int getDate_end() {
            return date_end;
        }

        public int getDate_pay() {
            return date_pay;
        }

        public String getDate_received() {
            return date_received;
        }

        public int getDate_send() {
            return date_send;
        }

        public double getExpress_amount() {
            return express_amount;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public int getIs_scheduled() {
            return is_scheduled;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_state() {
            return order_state;
        }

        public String getRemark() {
            return remark;
        }

        public long getScheduled_final_time() {
            return scheduled_final_time;
        }

        public int getScheduled_status() {
            return scheduled_status;
        }

        public TotalOrderInfoBean.ShareBean getShare() {
            return share;
        }

        public int getTime_now() {
            return time_now;
        }

        public String getTotal_goods_price() {
            return total_goods_price;
        }

        public String getTotal_tax_amount() {
            return total_tax_amount;
        }

        public String getUnified_order_sn() {
            return unified_order_sn;
        }

        /**
         * Same four text fields as JoinGroupBean's ShareBean, but a distinct type.
         */
        public static class ShareBean {

            private String share_desc;
            private String share_image;
            private String share_title;
            private String url;

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
