/*
 * Holds an address, an express description, a list of goods groups and a summary of totals, and
 * passes the whole tree between Android components by serializing it to one Gson JSON string. Each
 * GoodsDataBean offers two parallel shapes: a shop list of OrdinaryShopBean, and a transport
 * object whose transport_shop list holds TransportShopBean. Each shop in either shape owns its own
 * goods list. Loaded fields are private and read-only, and a few public fields on the shops and
 * the transport object hold values a caller sets after loading.
 */
package com.peldetec.libdata.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class GoodsBalanceInfo2 implements Parcelable {

    /**
     * The address type lives in another package and is serialized by Gson along with everything
     * else, so its own fields decide what survives a parcel round trip.
     */
    private com.peldetec.libdata.bean.personal.AddressListBean.AddressBean address;
    private ExpressDescribeBean express_describe;
    /**
     * Top-level list of goods groups; it is returned by reference and is null when the source has
     * no goods_data.
     */
    private List<GoodsDataBean> goods_data;
    /**
     * Single summary object whose totals are all strings, kept apart from the per-shop figures in
     * goods_data. Nothing recomputes it from those figures.
     */
    private SummaryDataBean summary_data;

    public com.peldetec.libdata.bean.personal.AddressListBean.AddressBean getAddress() {
        return address;
    }

    public ExpressDescribeBean getExpress_describe() {
        return express_describe;
    }

    public List<GoodsDataBean> getGoods_data() {
        return goods_data;
    }

    public SummaryDataBean getSummary_data() {
        return summary_data;
    }

    /**
     * Rebuilds the whole tree from the single string that writeToParcel wrote. Because Gson sets
     * fields by reflection, every non-transient field comes back, public or private, including
     * caller-set values such as buyerSay or orderMoney.
     */
    public static final Creator<GoodsBalanceInfo2> CREATOR = new Creator<GoodsBalanceInfo2>() {
        @Override
        public GoodsBalanceInfo2 createFromParcel(Parcel in) {
            // Reads exactly one string at the parcel's current position, which must be the one
            // writeToParcel wrote; otherwise Gson parses unrelated text. A new Gson instance is
            // made on each call.
            return new Gson().fromJson(in.readString(), GoodsBalanceInfo2.class);
        }

        @Override
        public GoodsBalanceInfo2[] newArray(int size) {
            return new GoodsBalanceInfo2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing but the JSON string and ignores flags, so a field added to the tree is
     * parceled without changing this method, as long as Gson can serialize it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * A title plus a list of content strings, both read-only.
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
     * One goods group. It carries both a shop list and a transport object, plus group-level
     * strings. The class does not tie is_transport to which of the two is filled, so callers must
     * check both for null.
     */
    public static class GoodsDataBean {

        /**
         * is_transport is a string here, not an int or boolean, so comparisons must use string
         * equality rather than numeric checks.
         */
        private String is_transport;
        private String shipper_country_id;
        private List<GoodsDataBean.OrdinaryShopBean> shop;
        private String shop_transport_amount;
        private GoodsDataBean.TransportBean transport;
        private String transport_region_name;

        public String getIs_transport() {
            return is_transport;
        }

        public String getShipper_country_id() {
            return shipper_country_id;
        }

        public List<GoodsDataBean.OrdinaryShopBean> getShop() {
            return shop;
        }

        public String getShop_transport_amount() {
            return shop_transport_amount;
        }

        public GoodsDataBean.TransportBean getTransport() {
            return transport;
        }

        public String getTransport_region_name() {
            return transport_region_name;
        }

        /**
         * One shop's part of the ordinary shape: its goods, an optional coupon, shipping and tax
         * figures, and state that callers can edit. Money values use different types.
         * shop_coupon_discount, shop_express_price, shop_goods_tax and the shop_total_* fields are
         * strings, while shop_goods_coupon_discount and shop_preferential_discount are doubles, so
         * a total built from both needs the strings parsed first.
         */
        public static class OrdinaryShopBean {

            /**
             * buyerSay, ischeck, orderMoney, shop_coupon_id and shop_coupon_money are public and
             * have setters. They start as null, 0 or 0.0, and they survive parceling because Gson
             * writes public fields too.
             */
            public String buyerSay;
            private GoodsDataBean.OrdinaryShopBean.CouponBean coupon;
            private String customer_coupon_id;
            private List<GoodsDataBean.OrdinaryShopBean.GoodsBean> goods;
            /**
             * is_overweight is a string here but an int in TransportShopBean, so code that handles
             * both shapes cannot share one comparison.
             */
            private String is_overweight;
            private int is_remote_area;
            private String is_transport;
            /**
             * ischeck is a plain int with no range enforced; setIscheck stores any value.
             */
            public int ischeck;
            /**
             * orderMoney has a setter but no getter, so it is read through the public field.
             */
            public double orderMoney;
            private String shop_coupon_discount;
            /**
             * shop_coupon_id is separate from the private customer_coupon_id loaded from the
             * source; setting one never updates the other.
             */
            public String shop_coupon_id;
            /**
             * shop_coupon_money likewise has only a setter. It is independent of the loaded
             * shop_coupon_discount string, and nothing here keeps the two in step.
             */
            public double shop_coupon_money;
            private String shop_express_price;
            private String shop_goods_count;
            private double shop_goods_coupon_discount;
            private String shop_goods_tax;
            private String shop_id;
            private String shop_name;
            private double shop_preferential_discount;
            private String shop_total_goods_price;
            private String shop_total_goods_weight;
            private String shop_total_price;
            private String transport_error;
            private String transport_reason;

            public String getBuyerSay() {
                return buyerSay;
            }

            public void setBuyerSay(String buyerSay) {
                this.buyerSay = buyerSay;
            }

            public GoodsDataBean.OrdinaryShopBean.CouponBean getCoupon() {
                return coupon;
            }

            public String getCustomer_coupon_id() {
                return customer_coupon_id;
            }

            public List<GoodsDataBean.OrdinaryShopBean.GoodsBean> getGoods() {
                return goods;
            }

            public String getIs_overweight() {
                return is_overweight;
            }

            public int getIs_remote_area() {
                return is_remote_area;
            }

            public String getIs_transport() {
                return is_transport;
            }

            public int getIscheck() {
                return ischeck;
            }

            public void setIscheck(int ischeck) {
                this.ischeck = ischeck;
            }

            public void setOrderMoney(double orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getShop_coupon_discount() {
                return shop_coupon_discount;
            }

            public void setShop_coupon_id(String shop_coupon_id) {
                this.shop_coupon_id = shop_coupon_id;
            }

            public void setShop_coupon_money(double shop_coupon_money) {
                this.shop_coupon_money = shop_coupon_money;
            }

            public String getShop_express_price() {
                return shop_express_price;
            }

            public String getShop_goods_count() {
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

            public String getShop_total_goods_price() {
                return shop_total_goods_price;
            }

            public String getShop_total_goods_weight() {
                return shop_total_goods_weight;
            }

            public String getShop_total_price() {
                return shop_total_price;
            }

            public String getTransport_error() {
                return transport_error;
            }

            public String getTransport_reason() {
                return transport_reason;
            }

            /**
             * Optional per-shop coupon whose amount, limit and id are all strings. Comparing
             * amount or limit with a number requires parsing; for example, a limit of "100" must
             * become 100.0 before a numeric comparison.
             */
            public static class CouponBean {

                private String amount;
                private String customer_coupon_id;
                private String limit;

                public String getAmount() {
                    return amount;
                }

                public String getCustomer_coupon_id() {
                    return customer_coupon_id;
                }

                public String getLimit() {
                    return limit;
                }
            }

            /**
             * Goods line in the ordinary shape. Besides the cart and option ids it repeats
             * shop_id, which the TransportShopBean goods line lacks. quantity and price are
             * strings, so a line total such as "3" times "9.90" gives 29.70 only after both are
             * parsed.
             */
            public static class GoodsBean {

                private String cart_id;
                private String cover;
                private String goods_id;
                private String name;
                private String option_id;
                private String option_name;
                private String price;
                private String quantity;
                private String shop_id;

                public String getCart_id() {
                    return cart_id;
                }

                public String getCover() {
                    return cover;
                }

                public String getGoods_id() {
                    return goods_id;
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

                public String getPrice() {
                    return price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getShop_id() {
                    return shop_id;
                }
            }
        }

        /**
         * Transport variant of a group: template name, weight, count and price totals as strings,
         * a list of TransportShopBean, and one public, settable template_logistics_id. That id is
         * the only field in this class a caller can change.
         */
        public static class TransportBean {

            private String goods_tax;
            private String shop_coupon_discount;
            /**
             * template_logistics_id is null until it is set or loaded; setting it changes only
             * this object, not the shops listed under it.
             */
            public String template_logistics_id;
            private String transport_express_price;
            private String transport_goods_count;
            private List<GoodsDataBean.TransportBean.TransportShopBean> transport_shop;
            private String transport_template_name;
            private String transport_total_price;
            private String transport_weight;

            public String getGoods_tax() {
                return goods_tax;
            }

            public String getShop_coupon_discount() {
                return shop_coupon_discount;
            }

            public String getTemplate_logistics_id() {
                return template_logistics_id;
            }

            public void setTemplate_logistics_id(String template_logistics_id) {
                this.template_logistics_id = template_logistics_id;
            }

            public String getTransport_express_price() {
                return transport_express_price;
            }

            public String getTransport_goods_count() {
                return transport_goods_count;
            }

            public List<GoodsDataBean.TransportBean.TransportShopBean> getTransport_shop() {
                return transport_shop;
            }

            public String getTransport_template_name() {
                return transport_template_name;
            }

            public String getTransport_total_price() {
                return transport_total_price;
            }

            public String getTransport_weight() {
                return transport_weight;
            }

            /**
             * A shop inside the transport shape. Like OrdinaryShopBean it has public buyerSay and
             * orderMoney fields, but it has no coupon object, ischeck or shop_coupon_* fields, and
             * its is_overweight is an int instead of a string.
             */
            public static class TransportShopBean {

                public String buyerSay;
                private String customer_coupon_id;
                private List<GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> goods;
                private int is_overweight;
                private int is_remote_area;
                public double orderMoney;
                private String shop_express_price;
                /**
                 * shop_goods_coupon_discount and shop_preferential_discount are doubles while the
                 * other amounts are strings. Combining a shop_total_price of "50.00" with a
                 * discount of 5.0 therefore needs the string parsed to 50.0 first.
                 */
                private double shop_goods_coupon_discount;
                private String shop_goods_tax;
                private String shop_id;
                private String shop_name;
                private double shop_preferential_discount;
                private String shop_total_goods_price;
                private String shop_total_goods_weight;
                private String shop_total_price;
                private String transport_template_name;

                public String getBuyerSay() {
                    return buyerSay;
                }

                public void setBuyerSay(String buyerSay) {
                    this.buyerSay = buyerSay;
                }

                public String getCustomer_coupon_id() {
                    return customer_coupon_id;
                }

                public List<GoodsDataBean.TransportBean.TransportShopBean.GoodsBean> getGoods() {
                    return goods;
                }

                public int getIs_overweight() {
                    return is_overweight;
                }

                public int getIs_remote_area() {
                    return is_remote_area;
                }

                public void setOrderMoney(double orderMoney) {
                    this.orderMoney = orderMoney;
                }

                public String getShop_express_price() {
                    return shop_express_price;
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

                public String getShop_total_goods_price() {
                    return shop_total_goods_price;
                }

                public String getShop_total_goods_weight() {
                    return shop_total_goods_weight;
                }

                public String getShop_total_price() {
                    return shop_total_price;
                }

                public String getTransport_template_name() {
                    return transport_template_name;
                }

                /**
                 * Goods line in the transport shape. It has the same fields as the ordinary
                 * GoodsBean except shop_id, all strings, so quantity and price need parsing before
                 * any arithmetic.
                 */
                public static class GoodsBean {

                    private String cart_id;
                    private String cover;
                    private String goods_id;
                    private String name;
                    private String option_id;
                    private String option_name;
                    private String price;
                    private String quantity;

                    public String getCart_id() {
                        return cart_id;
                    }

                    public String getCover() {
                        return cover;
                    }

                    public String getGoods_id() {
                        return goods_id;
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

                    public String getPrice() {
                        return price;
                    }

                    public String getQuantity() {
                        return quantity;
                    }
                }
            }
        }
    }

    /**
     * Order-wide totals, each one a string. Nothing here derives them from the per-shop figures,
     * so they reflect only what was loaded.
     */
    public static class SummaryDataBean {

        /**
         * balance is kept as a string like the totals, so comparing it with an order amount
         * requires parsing both; for example, "20.00" and "35.50" become 20.0 and 35.5.
         */
        private String balance;
        private String total_express_price;
        private String total_goods_tax;
        private String total_platform_coupon_code_discount;
        private String total_platform_coupon_discount;
        private String total_shop_coupon_discount;

        public String getBalance() {
            return balance;
        }

        public String getTotal_express_price() {
            return total_express_price;
        }

        public String getTotal_goods_tax() {
            return total_goods_tax;
        }

        public String getTotal_platform_coupon_code_discount() {
            return total_platform_coupon_code_discount;
        }

        public String getTotal_platform_coupon_discount() {
            return total_platform_coupon_discount;
        }

        public String getTotal_shop_coupon_discount() {
            return total_shop_coupon_discount;
        }
    }
}
