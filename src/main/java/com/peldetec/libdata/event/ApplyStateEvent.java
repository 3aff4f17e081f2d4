package com.peldetec.libdata.event;

/**
 * Posted when an after-sales request changed; orderType is the list to reload.
 */
public class ApplyStateEvent {
    private final int orderType;

    public ApplyStateEvent(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }
}
