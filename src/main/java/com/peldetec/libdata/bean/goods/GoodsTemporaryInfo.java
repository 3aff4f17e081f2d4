/*
 * Holds one integer temporary value, 1 in the sample, through a getter and setter.
 */
package com.peldetec.libdata.bean.goods;

public class GoodsTemporaryInfo {

    /**
     * temporary : 1
     */

    private int temporary;

    public int getTemporary() {
        return temporary;
    }

    public void setTemporary(int temporary) {
        this.temporary = temporary;
    }
}
