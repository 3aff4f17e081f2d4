package com.peldetec.libdata.event;

/**
 * Posted after the app language changed.
 */
public class LanguageEvent {
}
