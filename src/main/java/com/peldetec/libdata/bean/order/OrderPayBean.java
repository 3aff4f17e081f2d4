/*
 * Carries four order and payment identifiers as strings, and unlike most beans here it is writable
 * both through public fields and through setters, so any holder can change it after creation.
 * Nothing validates or links the values; each getter returns exactly what was last assigned, or
 * null.
 */
package com.peldetec.libdata.bean.order;

public class OrderPayBean {

    public String express_sn;
    public String order_sn;
    public String total_price;
    public String unified_order_sn;

    public String getExpress_sn() {
        return express_sn;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getUnified_order_sn() {
        return unified_order_sn;
    }

    public void setUnified_order_sn(String unified_order_sn) {
        this.unified_order_sn = unified_order_sn;
    }
}
