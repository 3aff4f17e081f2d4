/*
 * Defines only String key constants for the personal-center module, covering profile, balance,
 * address and coupon-choice values.
 */
package com.peldetec.libdata.params;

/**
 * describe:个人中心模块传值类
 */
public class PersonalParams {
    public static final String BOOLEAN_IS_MONEY = "is_money";
    public static final String STRING_CHANGE_NICKNAME = "nickname";//修改昵称
    public static final String STRING_BALANCE_INTEGRAL = "integral";//积分
    public static final String STRING_BALANCE_BALANCE = "balance";//账户余额

    //地址
    public static final String PARCELABLE_ADDRESS = "address";
    //优惠卷选择
    public static final String PARCELABLE_LIST_COUPON = "list_coupon";
    /**
     * The chosen-coupon object and its price travel under two separate keys.
     */
    public static final String PARCELABLE_CHOOOSE_COUPON = "choose_coupon";
    public static final String STRING_CHOOSE_COUPON_PRICE = "choose_coupon_price";


}
