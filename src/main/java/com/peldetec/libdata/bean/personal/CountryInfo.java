/*
 * Holds a country list where each entry has an int id and a name; a missing id reads as 0 and a
 * missing name as null.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class CountryInfo {

    private List<CountryListBean> country_list;

    public List<CountryListBean> getCountry_list() {
        return country_list;
    }

    public static class CountryListBean {

        private int country_id;
        private String name;

        public int getCountry_id() {
            return country_id;
        }

        public String getName() {
            return name;
        }
    }
}
