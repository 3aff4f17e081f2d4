/*
 * Holds one order-detail response as a read-only tree: a shipping address, an int auto_time, a
 * list of per-shop orders each with its own goods list, and one block of totals. No field has a
 * setter or constructor, so values arrive only by direct field writes such as reflection-based
 * JSON binding. Callers walk getOrder_data(), then each entry's getGoods_data(), and read totals
 * from getTotal_order_info(). Any list or nested bean left unassigned comes back null and any int
 * or double comes back 0, so callers must null-check before iterating or dereferencing.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class OrderNewDetailInfo {

    private AddressBean address;
    /**
     * Plain int with no unit stated here; 0 when the source omits it, which cannot be told apart
     * from a real zero.
     */
    private int auto_time;
    /**
     * One entry per order in the response; the list is returned as stored, so changes a caller
     * makes to it are seen by every other reader of this bean.
     */
    private List<OrderDataBean> order_data;
    /**
     * Totals are held apart from the per-order entries and are not computed from them here, so
     * they can disagree if the source sends inconsistent numbers.
     */
    private TotalOrderInfoBean total_order_info;

    public AddressBean getAddress() {
        return address;
    }

    public int getAuto_time() {
        return auto_time;
    }

    public List<OrderDataBean> getOrder_data() {
        return order_data;
    }

    public TotalOrderInfoBean getTotal_order_info() {
        return total_order_info;
    }

    /**
     * Address fields are all strings returned as stored, with no formatting or validation; county
     * and country are separate fields and either may be null.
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

    /**
     * Money amounts in this bean mix types: express_amount and all_weight are doubles, while the
     * other amounts are strings that must be parsed before any arithmetic, and parsing fails on
     * null or non-numeric text.
     */
    public static class OrderDataBean {

        private String all_goods_detail_amount;
        private int all_num;
        /**
         * The weight is a bare number; its unit sits separately in weight_unit, so both must be
         * read together to show it.
         */
        private double all_weight;
        private String customer_coupon_amount;
        private double express_amount;
        private String goods_amount;
        private List<OrderDataBean.GoodsDataBean> goods_data;
        /**
         * The is_scheduled and scheduled_status ints default to 0 when absent; the scheduled price
         * strings beside them are null in that case.
         */
        private int is_scheduled;
        private String order_id;
        private String order_sn;
        private String remark;
        private String scheduled_deposit_price;
        private String scheduled_final_price;
        private int scheduled_status;
        private String shop_name;
        private String tax_amount;
        private String weight_unit;

        public String getAll_goods_detail_amount() {
            return all_goods_detail_amount;
        }

        public int getAll_num() {
            return all_num;
        }

        public double getAll_weight() {
            return all_weight;
        }

        public String getCustomer_coupon_amount() {
            return customer_coupon_amount;
        }

        public double getExpress_amount() {
            return express_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public List<OrderDataBean.GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        public int getIs_scheduled() {
            return is_scheduled;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getRemark() {
            return remark;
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

        public String getTax_amount() {
            return tax_amount;
        }

        public String getWeight_unit() {
            return weight_unit;
        }

        /**
         * One line item: price and discount_price are both kept as strings and is_discount is an
         * int, and nothing here picks which price applies, so callers decide that from
         * is_discount.
         */
        public static class GoodsDataBean {

            private String cover;
            private String discount_price;
            private String goods_id;
            private int is_discount;
            private String name;
            private String option_name;
            private String price;
            private int quantity;

            public String getCover() {
                return cover;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getGoods_id() {
                return goods_id;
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

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }

    /**
     * Order-wide totals; the same is_scheduled, scheduled price and order_sn names recur here and
     * in each OrderDataBean as separate fields that nothing keeps in step.
     */
    public static class TotalOrderInfoBean {

        private String all_coupon_amount;
        private String all_coupon_code_amount;
        private String balance_amount;
        /**
         * Coupon codes as plain strings, returned as the stored list or null when absent.
         */
        private List<String> coupon_code_list;
        /**
         * date_add is an int while time_now is a string, so comparing them needs a conversion
         * chosen by the caller.
         */
        private int date_add;
        /**
         * Here express_amount is a string, whereas the per-order field of the same name is a
         * double.
         */
        private String express_amount;
        private int is_scheduled;
        private String order_amount;
        private String order_sn;
        private String scheduled_deposit_price;
        private String scheduled_final_price;
        private int scheduled_status;
        private String time_now;
        private String total_goods_price;
        private String total_tax_amount;
        private String unified_order_sn;

        public String getAll_coupon_amount() {
            return all_coupon_amount;
        }

        public String getAll_coupon_code_amount() {
            return all_coupon_code_amount;
        }

        public String getBalance_amount() {
            return balance_amount;
        }

        public List<String> getCoupon_code_list() {
            return coupon_code_list;
        }

        public int getDate_add() {
            return date_add;
        }

        public String getExpress_amount() {
            return express_amount;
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

        public String getScheduled_deposit_price() {
            return scheduled_deposit_price;
        }

        public String getScheduled_final_price() {
            return scheduled_final_price;
        }

        public int getScheduled_status() {
            return scheduled_status;
        }

        public String getTime_now() {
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
    }
}
