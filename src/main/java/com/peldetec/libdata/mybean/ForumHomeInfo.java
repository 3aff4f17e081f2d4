/*
 * Groups four independent sections: a pair of entrance pictures, a list of people with follow
 * flags, a list of banners and a list of rebate records. Each section is a field with a getter and
 * setter and no logic, so any of them can be null or empty on its own, and readers must check each
 * one. Only the banner entries reach outside this package, by holding a JumpValueBean from the
 * home bean package.
 */
package com.peldetec.libdata.mybean;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

public class ForumHomeInfo {

    private RegionalEntranceParamBean regional_entrance_param;

    /**
     * Each list getter returns the stored reference unchanged, so changes made through it affect
     * this bean. Each list stays null until set.
     */
    private List<IntelligentPersonListBean> intelligent_person_list;


    private List<ForumBannerBean> forum_banner;

    private List<RebateOrderListBean> rebate_order_list;

    public List<IntelligentPersonListBean> getIntelligent_person_list() {
        return intelligent_person_list;
    }

    public void setIntelligent_person_list(List<IntelligentPersonListBean> intelligent_person_list) {
        this.intelligent_person_list = intelligent_person_list;
    }

    public RegionalEntranceParamBean getRegional_entrance_param() {
        return regional_entrance_param;
    }

    public void setRegional_entrance_param(RegionalEntranceParamBean regional_entrance_param) {
        this.regional_entrance_param = regional_entrance_param;
    }

    public List<ForumBannerBean> getForum_banner() {
        return forum_banner;
    }

    public void setForum_banner(List<ForumBannerBean> forum_banner) {
        this.forum_banner = forum_banner;
    }

    public List<RebateOrderListBean> getRebate_order_list() {
        return rebate_order_list;
    }

    public void setRebate_order_list(List<RebateOrderListBean> rebate_order_list) {
        this.rebate_order_list = rebate_order_list;
    }

    /**
     * action_id and jump_value sit side by side with no link enforced here; how they combine is
     * left to the code that reads the banner.
     */
    public static class ForumBannerBean {

        private String banner_id;
        private String name;
        private String pic;
        private String action_id;
        /**
         * This bean only keeps the JumpValueBean reference passed to its setter and never inspects
         * it.
         */
        private JumpValueBean jump_value;

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAction_id() {
            return action_id;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public void setJump_value(JumpValueBean jump_value) {
            this.jump_value = jump_value;
        }
    }

    /**
     * total_rebate_amount is text: Double.parseDouble("12.5") gives 12.5, while null or
     * non-numeric text throws, so any parsing must guard against both.
     */
    public static class RebateOrderListBean {

        private String rebate_id;
        private String customer_id;
        private String total_rebate_amount;
        private String nickname;
        private String portrait;

        public String getRebate_id() {
            return rebate_id;
        }

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getTotal_rebate_amount() {
            return total_rebate_amount;
        }

        public void setTotal_rebate_amount(String total_rebate_amount) {
            this.total_rebate_amount = total_rebate_amount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    /**
     * Holds only two picture values, and an unset one stays null.
     */
    public static class RegionalEntranceParamBean {

        private String share_order_pic;
        private String rebate_order_pic;

        public String getShare_order_pic() {
            return share_order_pic;
        }

        public void setShare_order_pic(String share_order_pic) {
            this.share_order_pic = share_order_pic;
        }

        public String getRebate_order_pic() {
            return rebate_order_pic;
        }

        public void setRebate_order_pic(String rebate_order_pic) {
            this.rebate_order_pic = rebate_order_pic;
        }
    }

    /**
     * customer_id is a String here but an int in DisCustomerInfo.LevelInfoBean, so matching across
     * the two needs a conversion: String.valueOf(42) equals "42".
     */
    public static class IntelligentPersonListBean {

        private String customer_id;
        private String email;
        private String portrait;
        /**
         * is_follow is a String like FollowCustomerInfo's. Nothing here updates it when a follow
         * changes, so a new value must be set through setIs_follow.
         */
        private String is_follow;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
