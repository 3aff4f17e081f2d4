package com.peldetec.libdata.event;

/**
 * Posted when the PayPal page is left, so the screens behind it close.
 */
public class PayPalBackEvent {
}
