/*
 * Holds a JSON list of comment entries that also carry view state: each entry keeps two transient
 * adapter references beside its parsed data. Gson fills the other fields by name and skips the
 * adapters in both directions, so they start null and change only through their setters.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class OrderComments {

    private List<CommentBean> comment;

    public List<CommentBean> getComment() {
        return comment;
    }

    public static class CommentBean {

        /**
         * Exists only for the life of this object; turning the entry into JSON and back drops it.
         */
        public transient com.peldetec.libdata.adapter.AddPicAdapter addPicAdapter;
        /**
         * Settable text separate from content, which comes from JSON and has no setter; nothing
         * keeps the two in step.
         */
        public String comment;
        private String comment_id;
        private String content;
        private String cover;
        private String goods_id;
        private List<String> images;
        public transient com.peldetec.libdata.adapter.LookPicSubAdapter lookPicAdapter;
        private String name;
        /**
         * option_name, price and quantity are public and settable, so edits are kept on the entry
         * and included if it is serialized again.
         */
        public String option_name;
        public String price;
        public String quantity;

        public com.peldetec.libdata.adapter.AddPicAdapter getAddPicAdapter() {
            return addPicAdapter;
        }

        public void setAddPicAdapter(com.peldetec.libdata.adapter.AddPicAdapter addPicAdapter) {
            this.addPicAdapter = addPicAdapter;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public List<String> getImages() {
            return images;
        }

        public com.peldetec.libdata.adapter.LookPicSubAdapter getLookPicAdapter() {
            return lookPicAdapter;
        }

        public void setLookPicAdapter(com.peldetec.libdata.adapter.LookPicSubAdapter lookPicAdapter) {
            this.lookPicAdapter = lookPicAdapter;
        }

        public String getName() {
            return name;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
