/*
 * Wraps a list of FollowListBean entries. Each entry holds eight String values with plain
 * accessors and no logic, so is_follow, add_date and fans_count all arrive as text and need
 * parsing before any arithmetic, date handling or numeric sorting.
 */
package com.peldetec.libdata.databean;

import java.util.List;

/**
 * 我的关注
 */
public class MineFollowedInfo {

    /**
     * The field is named data while its accessors are named follow_list. Anything that maps by
     * field name sees data, and anything that goes through the getter and setter sees follow_list.
     * The list is null until set and is stored and returned without copying.
     */
    private List<FollowListBean> data;

    public List<FollowListBean> getFollow_list() {
        return data;
    }

    public void setFollow_list(List<FollowListBean> follow_list) {
        this.data = follow_list;
    }

    public static class FollowListBean {
        private String follow_id;
        private String customer_id;
        private String portrait;
        private String email;
        private String nickname;
        private String is_follow;
        private String add_date;
        private String fans_count;

        public String getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(String follow_id) {
            this.follow_id = follow_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }
    }
}
