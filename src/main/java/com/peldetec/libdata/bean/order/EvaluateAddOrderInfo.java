/*
 * Wraps a list of goods entries. Each entry mixes read-only loaded fields (ids, name, price,
 * quantity, content) with two public, settable fields, busSay and mImgList, that callers fill in.
 * Quantity and price are both strings.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class EvaluateAddOrderInfo {

    private List<GoodsDataBean> goods_data;

    public List<GoodsDataBean> getGoods_data() {
        return goods_data;
    }

    public static class GoodsDataBean {

        /**
         * busSay and mImgList start as null. They change only through their setters or direct
         * field access, and neither is checked for length or content.
         */
        public String busSay;
        private String comment_id;
        private String content;
        private String cover;
        private String goods_id;
        public List<String> mImgList;
        private String name;
        private String option_id;
        private String price;
        private String quantity;

        public String getBusSay() {
            return busSay;
        }

        public void setBusSay(String busSay) {
            this.busSay = busSay;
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

        public List<String> getmImgList() {
            return mImgList;
        }

        public void setmImgList(List<String> mImgList) {
            this.mImgList = mImgList;
        }

        public String getName() {
            return name;
        }

        public String getOption_id() {
            return option_id;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
