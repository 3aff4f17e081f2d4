/*
 * Declares goods and topic shapes as nested classes but gives the outer class no fields.
 * ActivityGoodsBean only encloses GoodsBeanX and holds no goods of its own. TopicBean holds an
 * icon, a name, an id and a list of its own GoodsBean entries. GoodsBeanX and TopicBean.GoodsBean
 * declare the same five fields, and HomeCategoryInfos.GoodsBean repeats them again, yet the three
 * are separate types, so a value of one cannot be assigned to a variable of another.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class Homebanner {

    public static class ActivityGoodsBean {

        public static class GoodsBeanX {

            private String cover;
            private String goods_id;
            private String name;
            private String price_exchange;
            private int stock;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice_exchange() {
                return price_exchange;
            }

            public int getStock() {
                return stock;
            }
        }
    }

    public static class TopicBean {

        /**
         * getGoods returns this list itself, not a copy, and it is null when unset.
         */
        private List<TopicBean.GoodsBean> goods;
        private String icon;
        private String name;
        private String topic_id;

        public List<TopicBean.GoodsBean> getGoods() {
            return goods;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public static class GoodsBean {

            private String cover;
            private String goods_id;
            private String name;
            private String price_exchange;
            /**
             * stock is 0 when unset, so callers cannot tell a missing value from a real zero.
             */
            private int stock;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice_exchange() {
                return price_exchange;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
