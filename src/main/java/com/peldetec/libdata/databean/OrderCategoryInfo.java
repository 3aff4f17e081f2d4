/*
 * Holds a list of share order categories, each made of a category id and a name, both strings.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class OrderCategoryInfo {

    private List<ShareOrderCategoryListBean> share_order_category_list;

    public List<ShareOrderCategoryListBean> getShare_order_category_list() {
        return share_order_category_list;
    }

    public static class ShareOrderCategoryListBean {

        /**
         * category_id is text, so matching must use equals, because == compares references rather
         * than content.
         */
        private String category_id;
        private String name;

        public String getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }
    }
}
