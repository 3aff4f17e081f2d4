/*
 * Keeps two most-recent-first string histories in GlobalUtils storage under HISTORY_LIST and
 * HISTORY_FORUM. Each save method treats element 0 as the newest entry, moves it to the front
 * without a duplicate, trims the tail and stores the list.
 */
package com.peldetec.lib;

import com.peldetec.lib.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalSource {

    public static final String HISTORY_LIST = "history_list";
    public static final String HISTORY_FORUM = "history_forum";
    private static final int MAX_HISTORY_NUMBER = 10;
    private static final int MAX_HISTORY_FORUM = 15;

    /**
     * Example: [b, a, b, c] becomes [a, c] after taking b and remove(Object) dropping the first
     * other b, then [b, a, c]. The list is changed in place; an empty one is still stored.
     */
    public static void saveHistory(List<String> list) {
        if (!list.isEmpty()) {
            String item = list.get(0);
            list.remove(0);
            if (list.contains(item)) {
                list.remove(item);
            }
            list.add(0, item);
            // Limit is 15; only one entry is removed per call.
            if (list.size() > MAX_HISTORY_FORUM) {
                // drop the oldest entry, not the one just added
                list.remove(list.size() - 1);
            }
        }
        GlobalUtils.put(HISTORY_LIST, list);
    }

    public static List<String> getHistoryList() {
        List<String> history = (List<String>) GlobalUtils.get(HISTORY_LIST);
        // Nothing is stored until a save runs.
        return history == null ? new ArrayList<>() : history;
    }

    public static void saveForumHistory(List<String> list) {
        if (!list.isEmpty()) {
            String item = list.get(0);
            list.remove(0);
            if (list.contains(item)) {
                list.remove(item);
            }
            list.add(0, item);
            if (list.size() > MAX_HISTORY_FORUM) {
                // drop the oldest entry, not the one just added
                list.remove(list.size() - 1);
            }
        }
        GlobalUtils.put(HISTORY_FORUM, list);
    }

    public static List<String> getHistoryForumList() {
        List<String> history = (List<String>) GlobalUtils.get(HISTORY_FORUM);
        return history == null ? new ArrayList<>() : history;
    }
}
