/*
 * Holds one detail snapshot: scalar activity fields, money amounts, times, four lists each of its
 * own nested class, and a share_info object. Every top-level field is private with a getter only.
 * The one writable member is FriedListBean.money, which is public and also has a setter, so that
 * value can change after loading. Money appears in two forms: doubles at the top level and a
 * String in FriedListBean.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class RedBagDetailInfo {

    private int activity_id;
    private int activity_status;
    /**
     * end_time and now_time are longs, so a caller can subtract them; for example, 1,500 minus
     * 1,200 gives 300 in whatever unit the source used. Both read 0 when absent.
     */
    private long end_time;
    private int first_chance;
    /**
     * first_status is a String while first_chance is an int, so the two are read and compared
     * differently.
     */
    private String first_status;
    private List<FriedListBean> fried_list;
    private List<GroupBillboardBean> group_billboard;
    private int group_num;
    private int group_order;
    /**
     * money, start_money and surplus_money are doubles, so a sum such as 0.1 plus 0.2 gives
     * 0.30000000000000004 and needs rounding for display.
     */
    private double money;
    private String nickname;
    private long now_time;
    private String portrait;
    private String rule;
    private ShareInfoBean share_info;
    private double start_money;
    private List<SuccessAccountBean> success_account;
    private double surplus_money;

    public int getActivity_id() {
        return activity_id;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getFirst_chance() {
        return first_chance;
    }

    public String getFirst_status() {
        return first_status;
    }

    public List<FriedListBean> getFried_list() {
        return fried_list;
    }

    public List<GroupBillboardBean> getGroup_billboard() {
        return group_billboard;
    }

    public int getGroup_num() {
        return group_num;
    }

    public int getGroup_order() {
        return group_order;
    }

    public double getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public long getNow_time() {
        return now_time;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRule() {
        return rule;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public double getStart_money() {
        return start_money;
    }

    public List<SuccessAccountBean> getSuccess_account() {
        return success_account;
    }

    public double getSurplus_money() {
        return surplus_money;
    }

    public static class FriedListBean {

        /**
         * Public, so code can write it directly as well as through setMoney; both paths store the
         * same reference.
         */
        public String money;
        private String portrait;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public static class GroupBillboardBean {

        private int group_num;
        private String nickname;
        private String portrait;

        public int getGroup_num() {
            return group_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public static class ShareInfoBean {

        private String share_content;
        private String share_title;
        private String share_url;

        public String getShare_content() {
            return share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }

    public static class SuccessAccountBean {

        private String nickname;
        private String portrait;

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
