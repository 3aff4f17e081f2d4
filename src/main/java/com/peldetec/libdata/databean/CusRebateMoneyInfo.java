/*
 * Carries two rebate amounts as Strings with plain getters and setters; the amounts stay text, so
 * any sum or comparison needs parsing, and unset values read as null.
 */
package com.peldetec.libdata.databean;

public class CusRebateMoneyInfo {

    private String rebate_help_amount;
    private String acquired_rebate_amount;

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
