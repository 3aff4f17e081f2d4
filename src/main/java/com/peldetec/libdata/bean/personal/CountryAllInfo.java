/*
 * Holds countries by id, each with its list of regions carrying a name and a region id; every list
 * is returned as stored and is null when absent.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class CountryAllInfo {

    private List<CountryAreaListBean> country_area_list;

    public List<CountryAreaListBean> getCountry_area_list() {
        return country_area_list;
    }

    public static class CountryAreaListBean {

        /**
         * Here country_id is a string, while CountryInfo stores it as an int, so matching the two
         * needs a conversion.
         */
        private String country_id;
        private List<CountryAreaListBean.RegionListBean> region_list;

        public String getCountry_id() {
            return country_id;
        }

        public List<CountryAreaListBean.RegionListBean> getRegion_list() {
            return region_list;
        }

        public static class RegionListBean {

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
}
