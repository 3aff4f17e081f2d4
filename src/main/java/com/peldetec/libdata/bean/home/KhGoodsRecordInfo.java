/*
 * Holds a two-level history: an outer list of groups, each with a long date and an inner
 * exchange_list of entries. A caller iterates getExchange_history() and then each group's
 * getExchange_list(), checking both levels for null, because nothing in this class fills them.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class KhGoodsRecordInfo {

    private List<ExchangeHistoryBean> exchange_history;

    public List<ExchangeHistoryBean> getExchange_history() {
        return exchange_history;
    }

    public static class ExchangeHistoryBean {

        /**
         * date is a long, while add_date and end_time on the entries are Strings, so the group and
         * its entries store times in different forms.
         */
        private long date;
        private List<ExchangeHistoryBean.ExchangeListBean> exchange_list;

        public long getDate() {
            return date;
        }

        public List<ExchangeHistoryBean.ExchangeListBean> getExchange_list() {
            return exchange_list;
        }

        public static class ExchangeListBean {

            private String add_date;
            private String end_time;
            private String image;
            private String name;
            private String platform_currency;
            /**
             * type is a primitive int and reads 0 when absent.
             */
            private int type;

            public String getAdd_date() {
                return add_date;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPlatform_currency() {
                return platform_currency;
            }

            public int getType() {
                return type;
            }
        }
    }
}
