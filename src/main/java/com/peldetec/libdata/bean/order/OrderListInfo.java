/*
 * Models a JSON list of orders, each with state codes, amounts mostly as text, refund and
 * scheduled-payment fields, a list of goods summaries and a list of cover-only entries. Gson fills
 * each private field by key name, and startCountDownTime is the one public, settable field.
 * Neither the outer list nor OrderListBean is Parcelable; only the innermost OrderBean can be
 * parceled, by writing itself as one JSON string that its CREATOR parses back.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class OrderListInfo {

    /**
     * Null when the JSON has no order_list key.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        /**
         * Text here, while OrderDetailInfo holds auto_time as an int; Gson fills a String field
         * from either a JSON number or a string.
         */
        private String auto_time;
        private String date_add;
        private int end_refund_time;
        private String express_sn;
        private String goods_count;
        /**
         * Items with name, option and price text; the separate order list below carries only
         * covers, and nothing here links the two by index.
         */
        private List<OrderListBean.GoodsDataBean> goods_data;
        private String is_comment;
        private String is_comment_add;
        private int is_scheduled;
        private String is_transport_order;
        /**
         * A double, while order_amount and the scheduled prices are text.
         */
        private double need_return_amount;
        private List<OrderListBean.OrderBean> order;
        private String order_amount;
        private String order_id;
        private String order_sn;
        private String order_state;
        private String refund_sn;
        private int refund_state;
        private String scheduled_deposit_price;
        private String scheduled_final_price;
        private int scheduled_status;
        private String shop_name;
        /**
         * Public with a setter, so callers can store a value after parsing; Gson would also fill
         * it from a startCountDownTime key, and a missing key leaves 0.
         */
        public long startCountDownTime;
        private String total_shop_count;
        private String transport_shop_count;
        private int type;
        private String unified_order_sn;

        public String getAuto_time() {
            return auto_time;
        }

        public String getDate_add() {
            return date_add;
        }

        public int getEnd_refund_time() {
            return end_refund_time;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public List<OrderListBean.GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public String getIs_comment_add() {
            return is_comment_add;
        }

        public int getIs_scheduled() {
            return is_scheduled;
        }

        public String getIs_transport_order() {
            return is_transport_order;
        }

        public double getNeed_return_amount() {
            return need_return_amount;
        }

        public List<OrderListBean.OrderBean> getOrder() {
            return order;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public String getScheduled_deposit_price() {
            return scheduled_deposit_price;
        }

        public String getScheduled_final_price() {
            return scheduled_final_price;
        }

        public int getScheduled_status() {
            return scheduled_status;
        }

        public String getShop_name() {
            return shop_name;
        }

        public long getStartCountDownTime() {
            return startCountDownTime;
        }

        public void setStartCountDownTime(long startCountDownTime) {
            this.startCountDownTime = startCountDownTime;
        }

        public String getTotal_shop_count() {
            return total_shop_count;
        }

        public String getTransport_shop_count() {
            return transport_shop_count;
        }

        public int getType() {
            return type;
        }

        public String getUnified_order_sn() {
            return unified_order_sn;
        }

        public static class GoodsDataBean {

            private String cover;
            private String name;
            private String option_name;
            private String price;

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
        }

        /**
         * Parcelable by itself, so one entry can be passed without its order; its JSON string
         * holds only cover.
         */
        public static class OrderBean implements Parcelable {

            private String cover;

            public String getCover() {
                return cover;
            }

            public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                @Override
                public OrderBean createFromParcel(Parcel in) {
                    // Reads the one string writeToParcel writes; a cover missing from that JSON
                    // comes back null.
                    return new Gson().fromJson(in.readString(), OrderBean.class);
                }

                @Override
                public OrderBean[] newArray(int size) {
                    // Slots start null.
                    return new OrderBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the single cover field as JSON and must stay paired with the one
                // readString in CREATOR.
                dest.writeString(new Gson().toJson(this));
            }

        }
    }
}
