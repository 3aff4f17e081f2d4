/*
 * Wraps a CustomerBean holding customer_id and nickname strings; getCustomer returns null unless
 * the field was assigned from outside.
 */
package com.peldetec.libdata.bean.app;

public class PersonInfoBean {

    private CustomerBean customer;

    public CustomerBean getCustomer() {
        return customer;
    }

    public static class CustomerBean {

        private String customer_id;
        private String nickname;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
