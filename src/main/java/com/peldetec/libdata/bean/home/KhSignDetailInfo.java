/*
 * Pairs a platform currency figure with a list of per-entry records, each a
 * PlatformCurrencyDetailBean with its own currency value, title, type, plus flag, status, add time
 * and thawing value. Both levels are plain holders: setters store what they get and getters hand
 * back that same reference, so the list is shared with the caller, not copied.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class KhSignDetailInfo {
    private String platform_currency;
    /**
     * Null until set; an empty list and a null list are distinct states that callers must both
     * handle.
     */
    private List<PlatformCurrencyDetailBean> platform_currency_detail;

    public String getPlatform_currency() {
        return platform_currency;
    }

    public void setPlatform_currency(String platform_currency) {
        this.platform_currency = platform_currency;
    }

    public List<PlatformCurrencyDetailBean> getPlatform_currency_detail() {
        return platform_currency_detail;
    }

    public void setPlatform_currency_detail(List<PlatformCurrencyDetailBean> platform_currency_detail) {
        this.platform_currency_detail = platform_currency_detail;
    }

    public static class PlatformCurrencyDetailBean {
        private String platform_currency;
        private String title;
        private String type;
        /**
         * An int flag rather than a boolean; the code sets no range on it, so any int the setter
         * gets is kept as is.
         */
        private int is_plus;
        private String status;
        /**
         * A long with no unit fixed here; it reads 0 when never set.
         */
        private long date_add;
        private String validation_data_thawing;

        public String getPlatform_currency() {
            return platform_currency;
        }

        public void setPlatform_currency(String platform_currency) {
            this.platform_currency = platform_currency;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIs_plus() {
            return is_plus;
        }

        public void setIs_plus(int is_plus) {
            this.is_plus = is_plus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getDate_add() {
            return date_add;
        }

        public void setDate_add(long date_add) {
            this.date_add = date_add;
        }

        public String getValidation_data_thawing() {
            return validation_data_thawing;
        }

        public void setValidation_data_thawing(String validation_data_thawing) {
            this.validation_data_thawing = validation_data_thawing;
        }
    }
}
