package com.peldetec.libdata.local;

import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.bean.app.PersonInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search histories and the stored profile. The goods and forum histories come from lib's
 * LocalSource; the others keep the same rules under their own keys.
 */
public class LocalSource extends com.peldetec.lib.LocalSource {

    public static final String HISTORY_DIS = "history_dis";
    public static final String HISTORY_FORUM_GOODS = "history_forum_goods";
    public static final String HISTORY_TAG = "history_tag";
    public static final String PERSONAL_INFO = "personal_info";
    private static final int MAX_HISTORY = 15;

    public static void saveDisHistory(List<String> list) {
        save(HISTORY_DIS, list);
    }

    public static List<String> getDisHistoryList() {
        return read(HISTORY_DIS);
    }

    public static void saveForumGoodsHistory(List<String> list) {
        save(HISTORY_FORUM_GOODS, list);
    }

    public static List<String> getHistoryForumGoodsList() {
        return read(HISTORY_FORUM_GOODS);
    }

    public static void saveTagHistory(List<String> list) {
        save(HISTORY_TAG, list);
    }

    public static List<String> getTagHistoryList() {
        return read(HISTORY_TAG);
    }

    /**
     * The profile stored under PERSONAL_INFO, or null when none is stored.
     */
    public static PersonInfoBean getPersonalInfo() {
        return GlobalUtils.get(PERSONAL_INFO);
    }

    /**
     * The first entry moves to the front, one earlier copy of it is dropped, the oldest entries
     * beyond MAX_HISTORY go.
     */
    private static void save(String key, List<String> list) {
        if (!list.isEmpty()) {
            String item = list.remove(0);
            list.remove(item);
            list.add(0, item);
            while (list.size() > MAX_HISTORY) {
                list.remove(list.size() - 1);
            }
        }
        GlobalUtils.put(key, list);
    }

    private static List<String> read(String key) {
        List<String> history = GlobalUtils.get(key);
        return history == null ? new ArrayList<>() : history;
    }
}
