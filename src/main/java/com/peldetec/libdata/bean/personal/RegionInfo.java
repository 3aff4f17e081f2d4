/*
 * Holds country_area_list, whose entries each pair a name string with a region_id string, all
 * read-only and null until filled from outside the class.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class RegionInfo {

    private List<CountryAreaListBean> country_area_list;

    public List<CountryAreaListBean> getCountry_area_list() {
        return country_area_list;
    }

    public static class CountryAreaListBean {

        private String name;
        private String region_id;

        public String getName() {
            return name;
        }

        public String getRegion_id() {
            return region_id;
        }
    }
}
