/*
 * Holds two push entries, appush and homepush, each an object of its own nested class with an
 * action id, image, jump value, switch text, title and URL. The two nested classes match field for
 * field, except that AppushBean also has an int type, so code that handles both must know which
 * one it holds. Every field is private and read-only.
 */
package com.peldetec.libdata.databean;

public class HomePushInfo {

    private AppushBean appush;
    private HomepushBean homepush;

    public AppushBean getAppush() {
        return appush;
    }

    public HomepushBean getHomepush() {
        return homepush;
    }

    public static class AppushBean {

        /**
         * action_id is an int here, not the String used by the banner in ForumHomeBannerInfo, so a
         * missing value reads as 0.
         */
        private int action_id;
        private String image;
        private com.peldetec.libdata.bean.home.JumpValueBean jump_value;
        /**
         * launchswitch is stored as text, and nothing in this class parses it into a boolean.
         */
        private String launchswitch;
        private String title;
        /**
         * Exists only on AppushBean; HomepushBean has no matching field.
         */
        private int type;
        private String url;

        public int getAction_id() {
            return action_id;
        }

        public String getImage() {
            return image;
        }

        public com.peldetec.libdata.bean.home.JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getLaunchswitch() {
            return launchswitch;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HomepushBean {

        private int action_id;
        private String image;
        private com.peldetec.libdata.bean.home.JumpValueBean jump_value;
        private String launchswitch;
        private String title;
        private String url;

        public int getAction_id() {
            return action_id;
        }

        public String getImage() {
            return image;
        }

        public com.peldetec.libdata.bean.home.JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getLaunchswitch() {
            return launchswitch;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
