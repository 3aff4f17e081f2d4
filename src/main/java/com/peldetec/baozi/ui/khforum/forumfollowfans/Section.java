package com.peldetec.baozi.ui.khforum.forumfollowfans;

/**
 * One letter section of the contact list: its title and the list position of its first row.
 */
public class Section {

    private final int index;
    private final String title;

    public Section(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
