/*
 * Builds an index of letter sections over a sorted contact list and converts between section
 * numbers and list positions for the bubble scroller. The constructor walks every row except the
 * last. It starts a new section wherever getFirstName differs from the previous row's value, so
 * the list must already be sorted by that value for each letter to appear only once.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import com.peldetec.lib.widget.azutils.SectionScrollAdapter;
import com.peldetec.libdata.bean.forum.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the sorted contacts by initial for the bubble index. The list's last row is the closing
 * marker that the contact adapters do not show, so it gets no section.
 */
public class ContactScrollerAdapter implements SectionScrollAdapter {

    private final List<Section> mSections = new ArrayList<>();

    public ContactScrollerAdapter(List<Contact> contacts) {
        // A null list gives zero sections. An empty list gives -1, so the loop does not run, and a
        // one-row list also gives none. Example: rows A, A, B, marker give sections (0, A) and (2,
        // B).
        int count = contacts == null ? 0 : contacts.size() - 1;
        String last = null;
        for (int i = 0; i < count; i++) {
            String title = contacts.get(i).getFirstName();
            // equals is called on the row's title, so every contact before the marker needs a
            // non-null getFirstName.
            if (!title.equals(last)) {
                mSections.add(new Section(i, title));
                last = title;
            }
        }
    }

    @Override
    public int getSectionCount() {
        return mSections.size();
    }

    @Override
    public String getSectionTitle(int section) {
        return mSections.get(section).getTitle();
    }

    public int positionFromSection(int section) {
        // With no sections this returns 0 instead of indexing the empty list. A section number out
        // of range still throws.
        return mSections.isEmpty() ? 0 : mSections.get(section).getIndex();
    }

    /**
     * Returns the last section whose first row is at or before position. Positions before every
     * section, or an empty index, give 0. Example with sections at 0 and 2: position 1 gives 0,
     * position 5 gives 1.
     */
    public int sectionFromPosition(int position) {
        int section = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i).getIndex() <= position) {
                section = i;
            }
        }
        return section;
    }

    public Section fromItemIndex(int position) {
        // Throws on an empty index, because sectionFromPosition then returns 0 and there is no
        // section 0.
        return mSections.get(sectionFromPosition(position));
    }
}
