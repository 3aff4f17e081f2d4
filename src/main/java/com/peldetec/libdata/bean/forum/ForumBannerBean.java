package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * A list of banners, each holding a name and an optional ActionBean with a detail id, a jump
 * string and an int need_login flag.
 */
public class ForumBannerBean {

    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {

        /**
         * May be null; callers should check it before reading the jump fields.
         */
        private BannerListBean.ActionBean action;
        private String name;

        public BannerListBean.ActionBean getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public static class ActionBean {

            private String detail_id;
            private String jump;
            /**
             * An int flag, not a boolean; its values are not interpreted here.
             */
            private int need_login;

            public String getDetail_id() {
                return detail_id;
            }

            public String getJump() {
                return jump;
            }

            public int getNeed_login() {
                return need_login;
            }
        }
    }
}
