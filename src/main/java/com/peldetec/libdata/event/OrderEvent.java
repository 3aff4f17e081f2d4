package com.peldetec.libdata.event;

/**
 * Posted when an order changed; orderType is the order list tab to show.
 */
public class OrderEvent {
    private final int orderType;

    public OrderEvent(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }
}
