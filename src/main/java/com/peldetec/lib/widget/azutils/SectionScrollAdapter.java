package com.peldetec.lib.widget.azutils;

/**
 * The sections a BubbleScroller lists, e.g. the initial letters of a contact list.
 */
public interface SectionScrollAdapter {

    int getSectionCount();

    String getSectionTitle(int section);
}
