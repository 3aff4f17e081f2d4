/*
 * Read-only result made of two parts: an alert holding one message, and a customer holding id,
 * nickname, portrait and token strings. Nothing here assigns either part, so getAlert_info and
 * getCustomer can return null, and callers must check them before reading nested fields.
 */
package com.peldetec.libdata.bean.personal;

public class ThirdLoginInfo {

    private AlertInfoBean alert_info;
    private CustomerBean customer;

    public AlertInfoBean getAlert_info() {
        return alert_info;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public static class AlertInfoBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static class CustomerBean {

        private String customer_id;
        private String nickname;
        private String portrait;
        private String token;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getToken() {
            return token;
        }
    }
}
