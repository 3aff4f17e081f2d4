/*
 * Holds one delivery time template of a shop as an id and a display name, both only readable.
 */
package com.peldetec.libdata.databean;

public class ShopDeliveryTimeTemplatesInfo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
