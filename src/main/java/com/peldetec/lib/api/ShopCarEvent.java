/*
 * Holds one int value, set by the constructor and replaceable through setType; getType returns it
 * unchanged.
 */
package com.peldetec.lib.api;

/**
 * Description: ShopCarEvent
 */
public class ShopCarEvent {
    private int carType;

    public int getType() {
        return carType;
    }

    public void setType(int carType) {
        this.carType = carType;
    }

    public ShopCarEvent(int carType) {
        this.carType = carType;
    }
}
