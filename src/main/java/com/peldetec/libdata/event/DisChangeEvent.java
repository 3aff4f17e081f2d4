package com.peldetec.libdata.event;

/**
 * Posted (sticky) when the distribution page should switch its tab.
 */
public class DisChangeEvent {
}
