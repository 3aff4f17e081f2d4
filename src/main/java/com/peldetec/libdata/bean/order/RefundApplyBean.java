/*
 * The outer type has no members; its nested MessageBean holds a read-only title and content, both
 * null until assigned.
 */
package com.peldetec.libdata.bean.order;

public class RefundApplyBean {

    public static class MessageBean {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
