/*
 * Holds one refundable goods line: ids, name, cover, an int quantity and the refund price as a
 * string that must be parsed before arithmetic. All fields are read-only and default to null or 0.
 */
package com.peldetec.libdata.bean.order;

public class RefundDataInfo {

    private String cover;
    private String goods_id;
    private String name;
    private String order_id;
    private int quantity;
    private String refund_price;

    public String getCover() {
        return cover;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRefund_price() {
        return refund_price;
    }
}
