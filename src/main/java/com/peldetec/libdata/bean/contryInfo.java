/*
 * Holds one country or address name with its list of AreaBean entries. Both fields start null, and
 * the getters return the stored values, including the list itself.
 */
package com.peldetec.libdata.bean;

import java.util.List;

public class contryInfo {
  private String  Country;/**国家或地址**/
  private List<AreaBean> Area;

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        // The parameter differs from the field Country only by case, so this plain assignment sets
        // the field without needing this.
        Country = country;
    }

    public List<AreaBean> getArea() {
        return Area;
    }

    public void setArea(List<AreaBean> area) {
        Area = area;
    }

    public static class AreaBean {
        private String n;
        private String us;

        public String getUs() {
            return us;
        }

        public void setUs(String us) {
            this.us = us;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
