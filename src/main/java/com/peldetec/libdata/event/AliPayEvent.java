package com.peldetec.libdata.event;

/**
 * Posted when an Alipay payment screen returns; subscribers then ask the server for the order state.
 */
public class AliPayEvent {
}
