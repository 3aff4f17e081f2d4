/*
 * Holds a list of brands. Each brand has read-only id and name strings plus a checked flag that
 * callers may change.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class BrandListBean {

    private List<BrandBean> brand;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public static class BrandBean {

        private String brand_id;
        /**
         * Public with a setter and starts as false. It is the only writable state in BrandBean.
         */
        public boolean checked;
        private String name;

        public String getBrand_id() {
            return brand_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }
    }
}
