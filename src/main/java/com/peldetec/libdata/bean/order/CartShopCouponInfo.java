/*
 * Holds the coupons offered for one cart shop, split by status into three lists: coupons not yet
 * claimed, coupons available to use, and coupons that cannot be used. Each list has its own nested
 * element type. The three types carry the same fields and accessors and differ only in
 * customer_coupon_id, which is a String in AvailableListBean and an int in the other two. The
 * class does no work itself: whatever builds it fills the lists through the setters, and readers
 * get the same list references back from the getters. No list is created by default, so every
 * getter returns null until its setter has run.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class CartShopCouponInfo {

    /**
     * 未领取的优惠券
     */
    private List<UnreceivedListBean> unreceived_list;
    /**
     * 未使用
     */
    private List<AvailableListBean> available_list;
    /**
     * 不可用的优惠券
     */
    private List<UnavailableListBean> unavailable_list;

    /**
     * Returns the stored reference without copying it, so changes made through the returned list
     * are seen by every holder of that list; null until setAvailable_list has been called.
     */
    public List<AvailableListBean> getAvailable_list() {
        return available_list;
    }

    /**
     * Stores the given reference as is, with no null check; passing null puts the field back to
     * its initial state.
     */
    public void setAvailable_list(List<AvailableListBean> available_list) {
        this.available_list = available_list;
    }

    /**
     * Null when no unclaimed list was set, which is different from an empty list, so callers that
     * loop over it must check for null first.
     */
    public List<UnreceivedListBean> getUnreceived_list() {
        return unreceived_list;
    }

    public void setUnreceived_list(List<UnreceivedListBean> unreceived_list) {
        this.unreceived_list = unreceived_list;
    }


    /**
     * Same contract as the other list getters: no copy is made, and the result is null until the
     * setter has run.
     */
    public List<UnavailableListBean> getUnavailable_list() {
        return unavailable_list;
    }

    public void setUnavailable_list(List<UnavailableListBean> unavailable_list) {
        this.unavailable_list = unavailable_list;
    }

    /**
     * One coupon that cannot be used. Its customer_coupon_id is an int, unlike the String in
     * AvailableListBean, so code that handles both kinds must convert before comparing ids.
     */
    public static class UnavailableListBean {
        /**
         * 优惠券id
         */
        private int customer_coupon_id;
        /**
         * 优惠id
         */
        private String coupon_id;
        /**
         * 优惠券名称
         */
        private String name;
        /**
         * 优惠券优惠类型：
         * 1抵用券（立减）
         * 2折扣券 ‘
         */
        private int state;
        /**
         * 生效日期 时间戳
         */
        private int date_start;
        /**
         * 失效日期 时间戳
         */
        private String end_date;
        /**
         * 领取方式
         * 1注册欢迎券
         * 2推广拉入券
         * 3（暂定，已定时再改/新增：2.1推广注册成功券、2.2推广购买成功、2.3推广领取2.4推广注册）
         * 4银行员工订单券（暂定，已定时再改/新增：4.1银行员工购买成，4.2银行员工购买返利成功，4.3意向客户购买成功，4.4意向客户购买返利成功
         * 5新品上市、活动上架/开启（两个来源）（暂定，已定时再改/新增：5.1新品上市、5.2活动上架/开启）
         * 6每日特价
         * 7分享与优先购
         * 8用户主动领取
         * 11官方双十一券
         * 12官方双十二券
         * 13银行员工购买成功(优选圈开启)
         * 14银行员工购买成功(优选圈未开启)
         * 15推荐查看其他奖励券((优选圈未开启))
         * 16推荐查看合伙人奖励券((优选圈未开启))
         * 17推荐查看其他奖励券(优选圈已开启)
         * 18推荐查看合伙人奖励券(优选圈已开启)'
         */
        private int source;
        /**
         * 优惠券类型 1专属  2通用
         */
        private int coupon_type;
        /**
         * 优惠金额
         */
        private double preferential_amount;
        /**
         * 使用限制  显示文字
         */
        private String use_restrictions;
        /**
         * 商品类型 1全部可用  2部分可用 3额外可用
         */
        private int goods_type;
        /**
         * json 格式 商品id 限制金额
         */
        private String goods_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A primitive int defaults to 0, so a record whose id was never set cannot be told apart
         * from one whose id is 0.
         */
        public int getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public void setCustomer_coupon_id(int customer_coupon_id) {
            this.customer_coupon_id = customer_coupon_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * The start time is held as an int, while the end time is a String, so the two must be
         * brought to one type before they are compared.
         */
        public int getDate_start() {
            return date_start;
        }

        public void setDate_start(int date_start) {
            this.date_start = date_start;
        }

        /**
         * This accessor pair is named for date_end, but the field is end_date. A mapper that binds
         * by field name sees end_date, and one that binds by accessor name sees date_end.
         */
        public String getDate_end() {
            return end_date;
        }

        /**
         * Writes the end_date field; no parsing or check is done on the text.
         */
        public void setDate_end(String end_date) {
            this.end_date = end_date;
        }

        /**
         * No check is made here, so any int the source supplies is stored and returned, including
         * codes not listed on the field.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }


        /**
         * 优惠券类型 1专属优惠券  2通用优惠券
         */

        public int getCoupon_type() {
            // No range check: a value other than the documented ones is returned unchanged.
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        /**
         * A double defaults to 0.0 and holds binary floating-point values, so round or format it
         * before showing money to the user.
         */
        public double getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(double preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(String use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        /**
         * Stored as given; the class does not check it against goods_list, so a type that means
         * partial use can arrive with an empty or null list.
         */
        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        /**
         * Returns the raw JSON text with no parsing; callers must decode it themselves and handle
         * null when the field was absent.
         */
        public String getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(String goods_list) {
            this.goods_list = goods_list;
        }
    }

    /**
     * One coupon that can be used now. Here customer_coupon_id is a String, so its default is null
     * rather than 0.
     */
    public static class AvailableListBean {

        /**
         * 优惠券id
         */
        private String customer_coupon_id;
        /**
         * 优惠券id
         */
        private String coupon_id;
        /**
         * 优惠券名称
         */
        private String name;
        /**
         * 优惠券优惠类型：
         * 1抵用券（立减）
         * 2折扣券 ‘
         */
        private int state;
        /**
         * 生效日期 时间戳
         */
        private int date_start;
        /**
         * 失效日期 时间戳
         */
        private String end_date;
        /**
         * 领取方式
         * 1注册欢迎券
         * 2推广拉入券
         * 3（暂定，已定时再改/新增：2.1推广注册成功券、2.2推广购买成功、2.3推广领取2.4推广注册）
         * 4银行员工订单券（暂定，已定时再改/新增：4.1银行员工购买成，4.2银行员工购买返利成功，4.3意向客户购买成功，4.4意向客户购买返利成功
         * 5新品上市、活动上架/开启（两个来源）（暂定，已定时再改/新增：5.1新品上市、5.2活动上架/开启）
         * 6每日特价
         * 7分享与优先购
         * 8用户主动领取
         * 11官方双十一券
         * 12官方双十二券
         * 13银行员工购买成功(优选圈开启)
         * 14银行员工购买成功(优选圈未开启)
         * 15推荐查看其他奖励券((优选圈未开启))
         * 16推荐查看合伙人奖励券((优选圈未开启))
         * 17推荐查看其他奖励券(优选圈已开启)
         * 18推荐查看合伙人奖励券(优选圈已开启)
         */
        private int source;
        /**
         * 优惠券类型 1专属  2通用
         */
        private int coupon_type;
        /**
         * 优惠金额
         */
        private double preferential_amount;
        /**
         * 使用限制  显示文字
         */
        private String use_restrictions;
        /**
         * 商品类型 1全部可用  2部分可用 3额外可用
         */
        private int goods_type;
        /**
         * json 格式 商品id 限制金额
         */
        private String goods_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Null when unset, so callers that convert it to a number must check for null and for text
         * that is not numeric.
         */
        public String getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public void setCustomer_coupon_id(String customer_coupon_id) {
            this.customer_coupon_id = customer_coupon_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDate_start() {
            return date_start;
        }

        public void setDate_start(int date_start) {
            this.date_start = date_start;
        }

        /**
         * Reads end_date through the date_end-named accessor, as in the other two coupon types.
         */
        public String getDate_end() {
            return end_date;
        }

        public void setDate_end(String end_date) {
            this.end_date = end_date;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }


        /**
         * 优惠券类型 1专属优惠券  2通用优惠券
         */

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public double getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(double preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(String use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(String goods_list) {
            this.goods_list = goods_list;
        }
    }

    /**
     * One coupon that has not been claimed yet; it has the same fields and int id as
     * UnavailableListBean.
     */
    public static class UnreceivedListBean {
        /**
         * 优惠券id
         */
        private int customer_coupon_id;
        /**
         * 优惠券id
         */
        private String coupon_id;
        /**
         * 优惠券名称
         */
        private String name;
        /**
         * 优惠券优惠类型：
         * 1抵用券（立减）
         * 2折扣券 ‘
         */
        private int state;
        /**
         * 生效日期 时间戳
         */
        private int date_start;
        /**
         * 失效日期 时间戳
         */
        private String end_date;
        /**
         * 领取方式
         * 1注册欢迎券
         * 2推广拉入券
         * 3（暂定，已定时再改/新增：2.1推广注册成功券、2.2推广购买成功、2.3推广领取2.4推广注册）
         * 4银行员工订单券（暂定，已定时再改/新增：4.1银行员工购买成，4.2银行员工购买返利成功，4.3意向客户购买成功，4.4意向客户购买返利成功
         * 5新品上市、活动上架/开启（两个来源）（暂定，已定时再改/新增：5.1新品上市、5.2活动上架/开启）
         * 6每日特价
         * 7分享与优先购
         * 8用户主动领取
         * 11官方双十一券
         * 12官方双十二券
         * 13银行员工购买成功(优选圈开启)
         * 14银行员工购买成功(优选圈未开启)
         * 15推荐查看其他奖励券((优选圈未开启))
         * 16推荐查看合伙人奖励券((优选圈未开启))
         * 17推荐查看其他奖励券(优选圈已开启)
         * 18推荐查看合伙人奖励券(优选圈已开启)
         */
        private int source;
        /**
         * 优惠券类型 1专属  2通用
         */
        private int coupon_type;
        /**
         * 优惠金额
         */
        private double preferential_amount;
        /**
         * 使用限制  显示文字
         */
        private String use_restrictions;
        /**
         * 商品类型 1全部可用  2部分可用 3额外可用
         */
        private int goods_type;
        /**
         * json 格式 商品id 限制金额
         */
        private String goods_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Defaults to 0 when never set, the same as in UnavailableListBean.
         */
        public int getCustomer_coupon_id() {
            return customer_coupon_id;
        }

        public void setCustomer_coupon_id(int customer_coupon_id) {
            this.customer_coupon_id = customer_coupon_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDate_start() {
            return date_start;
        }

        public void setDate_start(int date_start) {
            this.date_start = date_start;
        }

        /**
         * Same end_date field behind a date_end-named accessor.
         */
        public String getDate_end() {
            return end_date;
        }

        public void setDate_end(String end_date) {
            this.end_date = end_date;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }


        /**
         * 优惠券类型 1专属优惠券  2通用优惠券
         */

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public double getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(double preferential_amount) {
            this.preferential_amount = preferential_amount;
        }

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(String use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        /**
         * Raw JSON text with no parsing; null when absent.
         */
        public String getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(String goods_list) {
            this.goods_list = goods_list;
        }
    }
}
