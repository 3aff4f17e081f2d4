/*
 * Holds one integer is_follow value, 1 in the sample, through a getter and setter.
 */
package com.peldetec.libdata.bean.goods;

public class ShopFlollowInfo {

    /**
     * is_follow : 1
     */

    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
