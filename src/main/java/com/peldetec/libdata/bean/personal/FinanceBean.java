/*
 * One points-and-money record with ids for the points and finance entries, a plus flag, a price, a
 * comment and the date added; the fields mirror the keys of each element in the sample array in
 * IntegralListBean.
 */
package com.peldetec.libdata.bean.personal;

public class FinanceBean {
    private String integral;
    private String integral_id;
    private String finance_id;
    /**
     * The only int field. The sample gives is_plus as the bare number 0 while every other key is a
     * quoted string, which matches these types; it reads 0 when absent.
     */
    private int is_plus;
    private String price;
    private String comment;
    private String date_add;
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
    public String getIntegral_id() {
        return integral_id;
    }

    public void setIntegral_id(String integral_id) {
        this.integral_id = integral_id;
    }
    public String getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }
    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getDate_add() {
        return date_add;
    }

    public void setDate_add(String date_add) {
        this.date_add = date_add;
    }


}
