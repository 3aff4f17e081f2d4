/*
 * Carries two money totals, each kept as text exactly as set and null until then, so callers must
 * parse them, for example with BigDecimal, before doing any arithmetic.
 */
package com.peldetec.libdata.mybean;

public class CusRebateMoneyInfo {

    private String rebate_help_amount;//累计帮客户砍价金额
    private String acquired_rebate_amount;//累计获得的优惠金额

    public String getRebate_help_amount() {
        return rebate_help_amount;
    }

    public void setRebate_help_amount(String rebate_help_amount) {
        this.rebate_help_amount = rebate_help_amount;
    }

    public String getAcquired_rebate_amount() {
        return acquired_rebate_amount;
    }

    public void setAcquired_rebate_amount(String acquired_rebate_amount) {
        this.acquired_rebate_amount = acquired_rebate_amount;
    }



}
