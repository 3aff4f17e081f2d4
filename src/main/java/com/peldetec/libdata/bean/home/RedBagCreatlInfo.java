/*
 * Carries a money amount and an activity id as two Strings, with plain getters and setters and no
 * parsing or checks.
 */
package com.peldetec.libdata.bean.home;

public class RedBagCreatlInfo {

    private String money;
    private String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
