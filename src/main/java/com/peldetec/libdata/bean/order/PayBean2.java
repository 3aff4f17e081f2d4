/*
 * Holds the reply of a payment request: a code, a payment URL, a currency string, a rebate id, a
 * member-day promotion block and a block of six wallet-payment parameters. All fields are
 * read-only and filled only by direct field writes such as reflection-based JSON binding;
 * unassigned ones read as null.
 */
package com.peldetec.libdata.bean.order;

import java.io.Serializable;

public class PayBean2 {

    private String code;
    private MemberDayBean memberDay;
    private String pay_url;
    private String platform_currency;
    private String rebate_id;
    /**
     * The WechatUrl block is a separate object, not a URL string, so callers read its six parts
     * through their getters.
     */
    private WechatUrl wechat_url;

    public String getCode() {
        return code;
    }

    public MemberDayBean getMemberDay() {
        return memberDay;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getPlatform_currency() {
        return platform_currency;
    }

    public String getRebate_id() {
        return rebate_id;
    }

    public WechatUrl getWechat_url() {
        return wechat_url;
    }

    /**
     * Only this nested bean is Serializable, so it can be stored or passed through Java
     * serialization on its own while PayBean2 and WechatUrl cannot. With no serialVersionUID
     * declared, the id is computed from the class shape, so adding or renaming fields changes it
     * and earlier serialized forms no longer read back.
     */
    public static class MemberDayBean implements Serializable {

        private String coupon_pic;
        private String integral_pic;
        /**
         * is_open is a plain int flag read as 0 when absent; nothing here maps other values.
         */
        private int is_open;
        private String mail_pic;
        private String share_desc;
        private String share_image;
        private String share_title;
        private String share_url;

        public String getCoupon_pic() {
            return coupon_pic;
        }

        public String getIntegral_pic() {
            return integral_pic;
        }

        public int getIs_open() {
            return is_open;
        }

        public String getMail_pic() {
            return mail_pic;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }

    /**
     * All six parts are strings kept exactly as received; none is checked, combined or re-signed
     * here, so they must be passed on unchanged for the sign to match the other five.
     */
    public static class WechatUrl {

        private String appid;
        private String nonceStr;
        private String partnerid;
        private String prepayId;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
