/*
 * Carries shipment tracking for one order: courier name and number, a status string, a cover
 * string, and a nested chain from data through origin_info to trackinfo that ends in dated status
 * entries. No constructor or setter assigns any field, so values appear only when something writes
 * the fields directly, such as reflection-based JSON binding; until then every getter returns
 * null.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class OrderLogisticsInfo {

    private String cover;
    private DataBean data;
    private String express_name;
    private String express_sn;
    private String status;

    public String getCover() {
        return cover;
    }

    public DataBean getData() {
        return data;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private DataBean.OriginInfoBean origin_info;

        public DataBean.OriginInfoBean getOrigin_info() {
            return origin_info;
        }

        public static class OriginInfoBean {

            /**
             * Each entry pairs a date string with a status description; the list keeps whatever
             * order it was filled in, and is null when never assigned.
             */
            private List<DataBean.OriginInfoBean.TrackinfoBean> trackinfo;

            public List<DataBean.OriginInfoBean.TrackinfoBean> getTrackinfo() {
                return trackinfo;
            }

            public static class TrackinfoBean {

                private String date;
                private String statusDescription;

                public String getDate() {
                    return date;
                }

                public String getStatusDescription() {
                    return statusDescription;
                }
            }
        }
    }
}
