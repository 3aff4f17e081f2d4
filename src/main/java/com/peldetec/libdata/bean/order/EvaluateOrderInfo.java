/*
 * Wraps a list of goods entries in which each entry pairs read-only item data with caller-editable
 * state: a text field, an image list and three float values, each public with a getter and a
 * setter.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class EvaluateOrderInfo {

    private List<GoodsDataBean> goods_data;

    public List<GoodsDataBean> getGoods_data() {
        return goods_data;
    }

    /**
     * Unlike the GoodsDataBean in EvaluateAddOrderInfo, this one has no comment_id or content
     * field.
     */
    public static class GoodsDataBean {

        public String busSay;
        private String cover;
        /**
         * goodsStart, logistStart and serviceStart stay 0.0f until set. No range is enforced, so
         * any float, including a negative one, is accepted.
         */
        public float goodsStart;
        private String goods_id;
        public float logistStart;
        /**
         * Returned by reference from getmImgList, so adding to the returned list changes this
         * entry; it is null until setmImgList or a direct assignment.
         */
        public List<String> mImgList;
        private String name;
        private String option_id;
        private String price;
        private String quantity;
        public float serviceStart;

        public String getBusSay() {
            return busSay;
        }

        public void setBusSay(String busSay) {
            this.busSay = busSay;
        }

        public String getCover() {
            return cover;
        }

        public float getGoodsStart() {
            return goodsStart;
        }

        public void setGoodsStart(float goodsStart) {
            this.goodsStart = goodsStart;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public float getLogistStart() {
            return logistStart;
        }

        public void setLogistStart(float logistStart) {
            this.logistStart = logistStart;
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

        public float getServiceStart() {
            return serviceStart;
        }

        public void setServiceStart(float serviceStart) {
            this.serviceStart = serviceStart;
        }
    }
}
