package com.peldetec.libdata.event;

/**
 * Posted when the cart changed, so the cart badge is reloaded.
 */
public class CarNumEvent {
}
