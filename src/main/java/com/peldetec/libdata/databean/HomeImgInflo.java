/*
 * Groups four independent nested records, each in its own static class with pass-through
 * accessors. Each record is set separately and nothing fills in a default, so any of the four can
 * be null on its own. Callers should check each one before reading into it.
 */
package com.peldetec.libdata.databean;

public class HomeImgInflo {

    /**
     * The fields use mixed naming, snake_case app_icon beside camelCase memberDay, and each
     * accessor follows its field's name as it stands.
     */
    private AdvertiseBean advertise;
    private AppIconBean app_icon;
    private ActiveBean active;
    private MemberDayBean memberDay;

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseBean advertise) {
        this.advertise = advertise;
    }

    public AppIconBean getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(AppIconBean app_icon) {
        this.app_icon = app_icon;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    public MemberDayBean getMemberDay() {
        return memberDay;
    }

    public void setMemberDay(MemberDayBean memberDay) {
        this.memberDay = memberDay;
    }

    /**
     * Holds three Strings, each stored and returned without checks; unset ones read null.
     */
    public static class AdvertiseBean {

        private String app_img;
        private String app_mx;
        private String app_nb;

        public String getApp_img() {
            return app_img;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public String getApp_mx() {
            return app_mx;
        }

        public void setApp_mx(String app_mx) {
            this.app_mx = app_mx;
        }

        public String getApp_nb() {
            return app_nb;
        }

        public void setApp_nb(String app_nb) {
            this.app_nb = app_nb;
        }
    }

    /**
     * The accessors of these five Strings appear in a different order from the fields, which has
     * no effect on behavior. The accessors for app_collectio carry that field's spelling.
     */
    public static class AppIconBean {

        private String app_collectio;
        private String app_complain;
        private String app_footmark;
        private String app_invitation;
        private String app_sign;

        public String getApp_footmark() {
            return app_footmark;
        }

        public void setApp_footmark(String app_footmark) {
            this.app_footmark = app_footmark;
        }



        public String getApp_collectio() {
            return app_collectio;
        }

        public void setApp_collectio(String app_collectio) {
            this.app_collectio = app_collectio;
        }

        public String getApp_complain() {
            return app_complain;
        }

        public void setApp_complain(String app_complain) {
            this.app_complain = app_complain;
        }



        public String getApp_sign() {
            return app_sign;
        }

        public void setApp_sign(String app_sign) {
            this.app_sign = app_sign;
        }

        public String getApp_invitation() {
            return app_invitation;
        }

        public void setApp_invitation(String app_invitation) {
            this.app_invitation = app_invitation;
        }
    }

    /**
     * action_id and need_login are ints, so 0 is both the unset value and a possible real value.
     * Nothing restricts need_login to particular values.
     */
    public static class ActiveBean {

        private int action_id;
        private String url_a;
        private String img_a;
        private String name;
        /**
         * android_param and ios_param are not linked, so reading android_param returns null even
         * when only ios_param was set.
         */
        private String android_param;
        private String ios_param;
        private int need_login;

        public String getUrl_a() {
            return url_a;
        }

        public void setUrl_a(String url_a) {
            this.url_a = url_a;
        }

        public String getImg_a() {
            return img_a;
        }

        public void setImg_a(String img_a) {
            this.img_a = img_a;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }


        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getIos_param() {
            return ios_param;
        }

        public void setIos_param(String ios_param) {
            this.ios_param = ios_param;
        }

        public String getAndroid_param() {
            return android_param;
        }

        public void setAndroid_param(String android_param) {
            this.android_param = android_param;
        }
    }

    /**
     * is_open is an int flag rather than a boolean, so callers compare it against a number; it
     * reads 0 until set.
     */
    public static class MemberDayBean {

        private String icon;
        private int is_open;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }
    }
}
