/*
 * Changes the quantity of one cart line, named by cart_id; both values are strings.
 */
package com.peldetec.libdata.request_bean;

public class RequestOrderEditeBean {

    public String cart_id;
    public String quantity;

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
