/*
 * Describes one action with four parts: a JumpBean naming the action, a need_login int, a
 * ParamsBean of named parameters and a ShareBean with bilingual share text. Every member is
 * exposed through getters only, and no method in the class interprets or validates any value.
 */
package com.peldetec.libdata.bean;

public class JPushActionBean {

    /**
     * Here jump is an object wrapping action_id, unlike ActionBean, whose jump is a plain string.
     */
    private JumpBean jump;
    /**
     * need_login is an int, not a boolean; the class gives no meaning to its values, and it is 0
     * when unset.
     */
    private int need_login;
    /**
     * params is a single object with a field for each possible parameter, not ActionBean's
     * key/value list; any field an action does not fill stays null.
     */
    private ParamsBean params;
    private ShareBean share;

    public JumpBean getJump() {
        return jump;
    }

    public int getNeed_login() {
        return need_login;
    }

    public ParamsBean getParams() {
        return params;
    }

    public ShareBean getShare() {
        return share;
    }

    public static class JumpBean {

        private String action_id;

        public String getAction_id() {
            return action_id;
        }
    }

    public static class ParamsBean {

        private String activity_id;
        private String draw_activity_id;
        private String goods_id;
        private String is_video;
        private String order_sn;
        private String popup_pic;
        private String post_id;
        private String refund_sn;
        private String shop_id;
        private String shop_name;
        private String title;
        private String topic_id;
        private String topic_name;
        private String url;
        private String video_url;

        public String getActivity_id() {
            return activity_id;
        }

        public String getDraw_activity_id() {
            return draw_activity_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        /**
         * is_video is a String, not a boolean, so it must be compared as text.
         */
        public String getIs_video() {
            return is_video;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPopup_pic() {
            return popup_pic;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public String getUrl() {
            return url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

    /**
     * This ShareBean is separate from app.ShareBean and holds Chinese and English title/content
     * pairs side by side; choosing between them is left to the caller.
     */
    public static class ShareBean {

        private String chinese_share_content;
        private String chinese_share_title;
        private String english_share_content;
        private String english_share_title;
        private String share_push_image;
        private String share_url;

        public String getChinese_share_content() {
            return chinese_share_content;
        }

        public String getChinese_share_title() {
            return chinese_share_title;
        }

        public String getEnglish_share_content() {
            return english_share_content;
        }

        public String getEnglish_share_title() {
            return english_share_title;
        }

        public String getShare_push_image() {
            return share_push_image;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
