/*
 * Holds a list of ShareOrderListBean rows, each a flat record of author fields, text and picture
 * fields, and counters kept as Strings. The outer class only stores and returns that list. Each
 * row's accessors pass values through unchanged, and unset values read null.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ForumShareOrderInfo {

    /**
     * The list is stored and returned by reference, so a caller editing the returned list changes
     * this object's rows.
     */
    private List<ShareOrderListBean> share_order_list;

    public List<ShareOrderListBean> getShare_order_list() {
        return share_order_list;
    }

    public void setShare_order_list(List<ShareOrderListBean> share_order_list) {
        this.share_order_list = share_order_list;
    }

    public static class ShareOrderListBean {
        private String add_date;
        private String nickname;
        private String portrait;
        /**
         * pic is a single String while pic_list below holds several entries. The two are
         * independent, and nothing keeps them consistent.
         */
        private String pic;
        private String title;
        private String is_fabulous;
        private String browse_number;
        /**
         * All four counters are Strings, so sorting or adding them needs parsing first. A plain
         * string compare would put "10" before "9".
         */
        private String fabulous_number;
        private String comment_number;
        private String share_number;
        private String post_id;
        /**
         * pic_list is typed List<Object>, so readers must check and cast each element; the
         * compiler cannot enforce what it holds.
         */
        private List<Object> pic_list;

        private String customer_id;
        /**
         * goods_ids is one String, and nothing here splits it into separate ids.
         */
        private String goods_ids;


        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }



        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }

        public String getBrowse_number() {
            return browse_number;
        }

        public void setBrowse_number(String browse_number) {
            this.browse_number = browse_number;
        }

        public String getFabulous_number() {
            return fabulous_number;
        }

        public void setFabulous_number(String fabulous_number) {
            this.fabulous_number = fabulous_number;
        }

        public String getComment_number() {
            return comment_number;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public String getShare_number() {
            return share_number;
        }

        public void setShare_number(String share_number) {
            this.share_number = share_number;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(String is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public List<Object> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<Object> pic_list) {
            this.pic_list = pic_list;
        }
    }
}
