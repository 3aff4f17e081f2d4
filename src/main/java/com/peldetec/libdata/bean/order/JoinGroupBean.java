/*
 * Wraps a JSON list of entries, each with goods figures as text, an end time, a status code and
 * share text, all filled by Gson through field names; nothing here is Parcelable.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class JoinGroupBean {

    /**
     * Null when the JSON lacks a data key, and empty for an empty array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        /**
         * Public with a setter, so callers may overwrite the parsed value; as a long it holds
         * numbers past int range.
         */
        public long end_time;
        private String goods_amount;
        private String goods_name;
        private String order_sn;
        private String org_amount;
        private String quantity;
        private DataBean.ShareBean share;
        private int status;
        private String unified_order_sn;

        public String getCover() {
            return cover;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrg_amount() {
            return org_amount;
        }

        public String getQuantity() {
            return quantity;
        }

        public DataBean.ShareBean getShare() {
            return share;
        }

        public int getStatus() {
            return status;
        }

        public String getUnified_order_sn() {
            return unified_order_sn;
        }

        /**
         * Same four text fields as the ShareBean in OrderDetailInfo, but a separate type, so one
         * can't be assigned to the other.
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
