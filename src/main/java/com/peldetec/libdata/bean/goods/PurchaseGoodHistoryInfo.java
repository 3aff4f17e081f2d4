/*
 * Holds a list of past purchase-activity entries. Each has an activity id, cover, end time, name,
 * current price, portrait and win code.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class PurchaseGoodHistoryInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * activity_id is a String here but an int in PurchaseGoodDetailInfo, so comparing the two
         * needs a conversion.
         */
        private String activity_id;
        private String cover;
        private int end_time;
        private String name;
        /**
         * now_price is a double, so some decimal amounts cannot be represented exactly.
         */
        private double now_price;
        private String portrait;
        private String win_code;

        public String getActivity_id() {
            return activity_id;
        }

        public String getCover() {
            return cover;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getName() {
            return name;
        }

        public double getNow_price() {
            return now_price;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getWin_code() {
            return win_code;
        }
    }
}
