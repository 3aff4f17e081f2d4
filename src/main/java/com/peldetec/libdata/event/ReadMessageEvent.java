package com.peldetec.libdata.event;

/**
 * Posted when a message was opened, so unread counters reload.
 */
public class ReadMessageEvent {
}
