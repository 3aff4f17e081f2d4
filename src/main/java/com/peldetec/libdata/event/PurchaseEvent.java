/*
 * Carries four values fixed at construction, a type, a position, a state and a refresh flag, each
 * read back through a getter whose name differs from its field.
 */
package com.peldetec.libdata.event;

/**
 * Posted by a free-shopping page; refresh reloads the whole list.
 */
public class PurchaseEvent {
    private final int type;
    private final int position;
    private final int state;
    private final boolean refresh;

    public PurchaseEvent(int type, int position, int state, boolean refresh) {
        this.type = type;
        this.position = position;
        this.state = state;
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * getGoodstype returns type, getGoodsposition returns position and getJoinstate returns state.
     */
    public int getGoodstype() {
        return type;
    }

    public int getGoodsposition() {
        return position;
    }

    public int getJoinstate() {
        return state;
    }
}
