package com.peldetec.libdata.event;

/**
 * Posted when the address list changed; hasAddress tells whether one is left.
 */
public class AddressEvent {
    private final boolean hasAddress;

    public AddressEvent(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }
}
