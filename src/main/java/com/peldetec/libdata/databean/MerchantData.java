/*
 * Carries one String, seller_entering, through a getter and setter that store and return it
 * unchanged; it reads null until set.
 */
package com.peldetec.libdata.databean;

public class MerchantData {

    private String seller_entering;

    public String getSeller_entering() {
        return seller_entering;
    }

    public void setSeller_entering(String seller_entering) {
        this.seller_entering = seller_entering;
    }
}
