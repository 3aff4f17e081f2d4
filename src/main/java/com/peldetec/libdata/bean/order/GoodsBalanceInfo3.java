/*
 * Models a nested JSON payload of goods grouped by shop, a flat goods list, an address, express
 * notes and overall totals, and lets the whole tree travel between Android components as a
 * Parcelable. Gson fills the private fields by reflection and matches each JSON key to a field
 * name exactly, so a renamed field stays at its default. writeToParcel turns the object into one
 * JSON string and CREATOR parses that string back, so the two must stay a single writeString and
 * readString pair. Only the top-level class is Parcelable; the nested beans travel inside that one
 * string.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class GoodsBalanceInfo3 implements Parcelable {

    /**
     * Typed to the AddressBean nested in the personal package's AddressListBean, so its keys
     * follow that class; null when the JSON has no address key.
     */
    private com.peldetec.libdata.bean.personal.AddressListBean.AddressBean address;
    private String edition_waring;
    private ExpressDescribeBean express_describe;
    /**
     * Per-shop groups, each with its own goods and price figures; null when the key is missing, so
     * check before iterating.
     */
    private List<GoodsDataBean> goods_data;
    /**
     * Flat item list with price as text; nothing here links its entries to the GoodsBean items
     * inside goods_data.
     */
    private List<GoodsListBean> goods_list;
    /**
     * A quoted number in the JSON still parses into this int, but a missing key leaves 0, so 0
     * can't be told apart from absent.
     */
    private int status;
    /**
     * Totals as sent in the JSON; none of them is recomputed here from goods_data.
     */
    private SummaryDataBean summary_data;

    public com.peldetec.libdata.bean.personal.AddressListBean.AddressBean getAddress() {
        return address;
    }

    public String getEdition_waring() {
        return edition_waring;
    }

    public ExpressDescribeBean getExpress_describe() {
        return express_describe;
    }

    public List<GoodsDataBean> getGoods_data() {
        return goods_data;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public int getStatus() {
        return status;
    }

    public SummaryDataBean getSummary_data() {
        return summary_data;
    }

    public static final Creator<GoodsBalanceInfo3> CREATOR = new Creator<GoodsBalanceInfo3>() {
        @Override
        public GoodsBalanceInfo3 createFromParcel(Parcel in) {
            // Reads exactly one string, matching the one writeString in writeToParcel; a new Gson
            // is built on every call.
            return new Gson().fromJson(in.readString(), GoodsBalanceInfo3.class);
        }

        @Override
        public GoodsBalanceInfo3[] newArray(int size) {
            return new GoodsBalanceInfo3[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds just a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-static, non-transient field, public ones included, so values set
        // through setOrderMoney or setSetBuyerSay survive the round trip while the static CREATOR
        // is left out.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * A title plus lines of text, with the lines kept in JSON array order.
     */
    public static class ExpressDescribeBean {

        private List<String> content_list;
        private String title;

        public List<String> getContent_list() {
            return content_list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One shop's slice of the payload: its goods, coupon fields and price totals. Some amounts are
     * doubles and others are text (express price, tax, weight, total price), so the text ones must
     * be parsed before arithmetic; Gson fills a String field from a JSON number by keeping its
     * digits.
     */
    public static class GoodsDataBean {

        /**
         * Filled from JSON and has only a getter; setSetBuyerSay writes the separate setBuyerSay
         * field, so the two values can differ.
         */
        private String buyerSay;
        private String customer_coupon_id;
        private List<GoodsDataBean.GoodsBean> goods;
        private String is_overweight;
        /**
         * Public with a setter and no getter, so it is read as a field; Gson also maps it to an
         * orderMoney key in both directions.
         */
        public double orderMoney;
        private double original_shop_total_goods_price;
        /**
         * A field whose name is literally setBuyerSay; getSetBuyerSay and setSetBuyerSay are its
         * accessors.
         */
        public String setBuyerSay;
        private double shop_coupon_amount;
        private String shop_coupon_discount;
        private int shop_coupon_type;
        private String shop_express_price;
        /**
         * Count as sent, not derived from the size of goods.
         */
        private int shop_goods_count;
        private double shop_goods_coupon_discount;
        private String shop_goods_tax;
        private String shop_id;
        private String shop_name;
        private double shop_preferential_discount;
        private double shop_total_goods_price;
        private String shop_total_goods_weight;
        private String shop_total_price;

        public String getBuyerSay() {
            return buyerSay;
        }

        public String getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public List<GoodsDataBean.GoodsBean> getGoods() {
            return goods;
        }

        public String getIs_overweight() {
            return is_overweight;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public double getOriginal_shop_total_goods_price() {
            return original_shop_total_goods_price;
        }

        public String getSetBuyerSay() {
            return setBuyerSay;
        }

        public void setSetBuyerSay(String setBuyerSay) {
            this.setBuyerSay = setBuyerSay;
        }

        public double getShop_coupon_amount() {
            return shop_coupon_amount;
        }

        public String getShop_coupon_discount() {
            return shop_coupon_discount;
        }

        public int getShop_coupon_type() {
            return shop_coupon_type;
        }

        public String getShop_express_price() {
            return shop_express_price;
        }

        public int getShop_goods_count() {
            return shop_goods_count;
        }

        public double getShop_goods_coupon_discount() {
            return shop_goods_coupon_discount;
        }

        public String getShop_goods_tax() {
            return shop_goods_tax;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public double getShop_preferential_discount() {
            return shop_preferential_discount;
        }

        public double getShop_total_goods_price() {
            return shop_total_goods_price;
        }

        public String getShop_total_goods_weight() {
            return shop_total_goods_weight;
        }

        public String getShop_total_price() {
            return shop_total_price;
        }

        /**
         * One item in a shop group: price is a double while the scheduled deposit and final prices
         * and the coupon-code amount are text, and quantity defaults to 0 when its key is missing.
         */
        public static class GoodsBean {

            /**
             * Public and settable, unlike the group-level buyerSay, and written into the parcel
             * JSON with everything else.
             */
            public String buyerSay;
            private String cart_id;
            private String cover;
            private double goods_coupon_preferential;
            private String goods_id;
            private int goods_type;
            private String name;
            private String option_id;
            private String option_name;
            private double price;
            private int quantity;
            private String scheduled_deposit_price;
            private String scheduled_final_price;
            private String shop_coupon_code_preferential_amount;
            /**
             * Nothing here checks that it equals the enclosing group's shop_id.
             */
            private String shop_id;

            public String getBuyerSay() {
                return buyerSay;
            }

            public void setBuyerSay(String buyerSay) {
                this.buyerSay = buyerSay;
            }

            public String getCart_id() {
                return cart_id;
            }

            public String getCover() {
                return cover;
            }

            public double getGoods_coupon_preferential() {
                return goods_coupon_preferential;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public String getName() {
                return name;
            }

            public String getOption_id() {
                return option_id;
            }

            public String getOption_name() {
                return option_name;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getScheduled_deposit_price() {
                return scheduled_deposit_price;
            }

            public String getScheduled_final_price() {
                return scheduled_final_price;
            }

            public String getShop_coupon_code_preferential_amount() {
                return shop_coupon_code_preferential_amount;
            }

            public String getShop_id() {
                return shop_id;
            }
        }
    }

    public static class GoodsListBean {

        private String cover;
        private String name;
        private String option_name;
        private String price;
        private int quantity;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getOption_name() {
            return option_name;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /**
     * Grand totals, all taken straight from the JSON; changing goods_data or any group's
     * orderMoney does not update them.
     */
    public static class SummaryDataBean {

        private double balance;
        /**
         * Codes with their discount as text; this list and CodeBean's own code field share a name
         * but are different members.
         */
        private List<SummaryDataBean.CodeBean> code;
        private double total_express_price;
        private double total_goods_tax;
        private String total_goods_weight;
        private double total_price;
        private double total_shop_coupon_discount;

        public double getBalance() {
            return balance;
        }

        public List<SummaryDataBean.CodeBean> getCode() {
            return code;
        }

        public double getTotal_express_price() {
            return total_express_price;
        }

        public double getTotal_goods_tax() {
            return total_goods_tax;
        }

        public String getTotal_goods_weight() {
            return total_goods_weight;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_shop_coupon_discount() {
            return total_shop_coupon_discount;
        }

        public static class CodeBean {

            private String code;
            private String preferential_amount;

            public String getCode() {
                return code;
            }

            public String getPreferential_amount() {
                return preferential_amount;
            }
        }
    }
}
