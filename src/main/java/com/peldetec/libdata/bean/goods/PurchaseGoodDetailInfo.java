/*
 * Read-only view of one purchase activity's goods: ids, timing fields, prices, status ints, a win
 * code, a jump target and share data. Every field has only a getter, so values stay at 0 or null
 * unless written from outside. The jump and share parts are nested objects that may be null, so
 * callers should check them before use.
 */
package com.peldetec.libdata.bean.goods;

public class PurchaseGoodDetailInfo {

    private int action_id;
    private int activity_id;
    private int button_style;
    private String cover;
    /**
     * The time fields are ints. The class does no conversion and does not check that start_time
     * comes before end_time.
     */
    private int end_time;
    private int goods_id;
    private com.peldetec.libdata.bean.home.JumpValueBean jump_value;
    private String moudle_image;
    private String name;
    private int on_sale;
    private int opening_time;
    private String portrait;
    /**
     * price and price_now are Strings, while PurchaseGoodHistoryInfo keeps now_price as a double.
     * These must be parsed before comparing.
     */
    private String price;
    private String price_now;
    private ShareInfoBean share_info;
    private int start_time;
    /**
     * status, on_sale, wind_status and button_style are bare ints with no range checked here.
     */
    private int status;
    private String win_code;
    private int wind_status;

    public int getAction_id() {
        return action_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public int getButton_style() {
        return button_style;
    }

    public String getCover() {
        return cover;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public com.peldetec.libdata.bean.home.JumpValueBean getJump_value() {
        return jump_value;
    }

    public String getMoudle_image() {
        return moudle_image;
    }

    public String getName() {
        return name;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public int getOpening_time() {
        return opening_time;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_now() {
        return price_now;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getWin_code() {
        return win_code;
    }

    public int getWind_status() {
        return wind_status;
    }

    /**
     * Share details: read-only title, description, image and URL strings.
     */
    public static class ShareInfoBean {
        private String share_title;
        private String share_desc;
        private String share_image;
        private String url;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
