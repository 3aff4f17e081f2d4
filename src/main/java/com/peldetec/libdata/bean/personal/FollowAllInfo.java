/*
 * Holds a list of followed entries, each with an icon, a name and a shop id, all strings. No
 * member here assigns any field, so every getter returns null until the object is filled from
 * outside the class.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class FollowAllInfo {

    private List<FollowListBean> follow_list;

    public List<FollowListBean> getFollow_list() {
        return follow_list;
    }

    public static class FollowListBean {

        private String icon;
        private String name;
        private String shop_id;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getShop_id() {
            return shop_id;
        }
    }
}
