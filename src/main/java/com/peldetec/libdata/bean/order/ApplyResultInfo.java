/*
 * Read-only record of one refund request. It holds top-level ids, dates and state codes, plus
 * three nested parts reached through getters: a list of RefundDetailsBean steps, a list of
 * RefundGoodsBean items and one RefundReturnOrderBean block. Every field is private with no
 * setter, so the data is filled reflectively and read top-down, from the record into its lists and
 * from each detail step into its ContentBean. Dates are held as ints and money as strings, so
 * callers format or parse them.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class ApplyResultInfo {

    /**
     * change_price is the only top-level amount and is kept as a string, so combining it with
     * other amounts needs a parse step first.
     */
    private String change_price;
    /**
     * There are four separate date ints (date_add, date_end, date_finish, finish_date). They are
     * distinct fields and none is derived from another, so reading the wrong one silently returns
     * its own value, which is zero when absent.
     */
    private int date_add;
    private int date_end;
    private int date_finish;
    private int finish_date;
    private String order_sn;
    private int platform_status;
    /**
     * Returned by reference and null when the source omits it, so callers iterating it should
     * check for null first.
     */
    private List<RefundDetailsBean> refund_details;
    private List<RefundGoodsBean> refund_goods;
    private String refund_id;
    private int refund_reason;
    private RefundReturnOrderBean refund_return_order;
    private String refund_sn;
    private int refund_state;
    private int type;

    public String getChange_price() {
        return change_price;
    }

    public int getDate_add() {
        return date_add;
    }

    public int getDate_end() {
        return date_end;
    }

    public int getDate_finish() {
        return date_finish;
    }

    public int getFinish_date() {
        return finish_date;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPlatform_status() {
        return platform_status;
    }

    public List<RefundDetailsBean> getRefund_details() {
        return refund_details;
    }

    public List<RefundGoodsBean> getRefund_goods() {
        return refund_goods;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public int getRefund_reason() {
        return refund_reason;
    }

    public RefundReturnOrderBean getRefund_return_order() {
        return refund_return_order;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public int getType() {
        return type;
    }

    /**
     * One entry in the detail list. content_type and type are separate ints with no constants
     * here; the payload sits in the nested ContentBean.
     */
    public static class RefundDetailsBean {

        private RefundDetailsBean.ContentBean content;
        private int content_type;
        private int date_add;
        private String title;
        private int type;

        public RefundDetailsBean.ContentBean getContent() {
            return content;
        }

        public int getContent_type() {
            return content_type;
        }

        public int getDate_add() {
            return date_add;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * One payload shape shared by all detail entries: content text, express_name and
         * express_sn, an images list alongside a separate single_images string, price, reply and
         * its own type int. Any of these may be null when an entry does not carry it.
         */
        public static class ContentBean {

            private String content;
            private String express_name;
            private String express_sn;
            private List<String> images;
            private String price;
            private String reply;
            private String single_images;
            private int type;

            public String getContent() {
                return content;
            }

            public String getExpress_name() {
                return express_name;
            }

            public String getExpress_sn() {
                return express_sn;
            }

            public List<String> getImages() {
                return images;
            }

            public String getPrice() {
                return price;
            }

            public String getReply() {
                return reply;
            }

            public String getSingle_images() {
                return single_images;
            }

            public int getType() {
                return type;
            }
        }
    }

    /**
     * Per-item line of the request. refund_quantity is an int while price is a string, so a line
     * total needs the price parsed first; for example, price "12.50" with quantity 2 gives 25.00.
     */
    public static class RefundGoodsBean {

        private String cover;
        private String name;
        private String option_name;
        private String price;
        private int refund_quantity;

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

        public int getRefund_quantity() {
            return refund_quantity;
        }
    }

    /**
     * Address block whose fields are all strings; seller_images is a single string, not a list.
     */
    public static class RefundReturnOrderBean {

        private String country_name;
        private String province_name;
        private String seller_address;
        private String seller_images;
        private String seller_name;
        private String seller_phone;
        private String seller_zip_code;

        public String getCountry_name() {
            return country_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getSeller_address() {
            return seller_address;
        }

        public String getSeller_images() {
            return seller_images;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public String getSeller_zip_code() {
            return seller_zip_code;
        }
    }
}
