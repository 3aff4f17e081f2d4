/*
 * Carries the cost lines of a goods order as five Strings: goods price, goods count, express
 * amount, tax amount and total amount. No field is computed from the others: total_amount is
 * whatever was set, not a sum worked out here.
 */
package com.peldetec.libdata.bean.lottery;

public class LotteryGoodsCostBean {

    private String goods_price;
    /**
     * The count is a String too, so multiplying it by goods_price needs both parsed first.
     */
    private String goods_num;
    private String express_amount;
    private String total_amount;
    private String tax_amount;

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getExpress_amount() {
        return express_amount;
    }

    public void setExpress_amount(String express_amount) {
        this.express_amount = express_amount;
    }

    public String getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
