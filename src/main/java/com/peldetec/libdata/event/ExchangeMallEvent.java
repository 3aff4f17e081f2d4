package com.peldetec.libdata.event;

/**
 * Posted after an exchange in the coin mall.
 */
public class ExchangeMallEvent {
}
