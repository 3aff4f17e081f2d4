/*
 * Holds one collage record: the numeric ids of the collage, its customer and its order, a display
 * nickname and portrait string, and three time values. It has no behaviour beyond plain getters
 * and setters.
 */
package com.peldetec.libdata.bean.order;

public class CollageDetailBean {
    private int collage_no;
    private int customer_id;
    private int order_id;
    private int collage_id;
    /**
     * end_time is an int, create_time a String and date_pay a long, so any comparison between
     * these times needs a conversion first.
     */
    private int end_time;
    private String create_time;
    private String nickname;
    private String portrait;
    /**
     * A long, so it can hold values beyond the int range of end_time.
     */
    private long date_pay;

    public int getCollage_no() {
        return collage_no;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public long getDate_pay() {
        return date_pay;
    }

    public int getCollage_id() {
        return collage_id;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setCollage_no(int collage_no) {
        this.collage_no = collage_no;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setDate_pay(long date_pay) {
        this.date_pay = date_pay;
    }

    public void setCollage_id(int collage_id) {
        this.collage_id = collage_id;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
