/*
 * Body for adding one goods item to the cart: the goods id, the chosen option id and the quantity,
 * all kept as strings.
 */
package com.peldetec.libdata.request_bean;

public class RequestJoinCarGoods {

    public String goods_id;
    public String option_id;
    public String quantity;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
