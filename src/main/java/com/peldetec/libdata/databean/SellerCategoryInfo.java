/*
 * Holds one category with a cover, an int id, a name, an int pid and a list of DownBean entries,
 * each with its own cover, id and name.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class SellerCategoryInfo {

    private String app_cover;
    /**
     * Null when unset. DownBean has no list field of its own, so this structure nests only one
     * level deep.
     */
    private List<DownBean> down;
    private int id;
    private String name;
    private int pid;

    public String getApp_cover() {
        return app_cover;
    }

    public List<DownBean> getDown() {
        return down;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public static class DownBean {

        private String cover;
        private int id;
        private String name;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
