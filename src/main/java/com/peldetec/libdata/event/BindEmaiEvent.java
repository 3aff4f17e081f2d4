package com.peldetec.libdata.event;

/**
 * Posted after an email was bound or a password changed.
 */
public class BindEmaiEvent {
}
