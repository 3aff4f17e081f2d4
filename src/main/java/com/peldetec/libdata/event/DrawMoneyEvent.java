package com.peldetec.libdata.event;

/**
 * Posted after a withdrawal was submitted.
 */
public class DrawMoneyEvent {
}
