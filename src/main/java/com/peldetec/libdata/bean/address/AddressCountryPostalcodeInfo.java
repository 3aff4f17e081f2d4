/*
 * Wraps one PostalcodeDetailBean with postalcode, name, placename, placename_id, county, and the
 * state given as state, state_en and state_zh. All of them are strings read through getters.
 */
package com.peldetec.libdata.bean.address;

public class AddressCountryPostalcodeInfo {

    /**
     * This stays null unless it is assigned from outside, so check it before reading its getters.
     */
    private PostalcodeDetailBean postalcode_detail;

    public PostalcodeDetailBean getPostalcode_detail() {
        return postalcode_detail;
    }

    public static class PostalcodeDetailBean {

        private String county;
        private String name;
        private String placename;
        private String placename_id;
        /**
         * postalcode is a String, which keeps leading zeros that a numeric type would drop.
         */
        private String postalcode;
        private String state;
        private String state_en;
        private String state_zh;

        public String getCounty() {
            return county;
        }

        public String getName() {
            return name;
        }

        public String getPlacename() {
            return placename;
        }

        public String getPlacename_id() {
            return placename_id;
        }

        public String getPostalcode() {
            return postalcode;
        }

        public String getState() {
            return state;
        }

        public String getState_en() {
            return state_en;
        }

        public String getState_zh() {
            return state_zh;
        }
    }
}
