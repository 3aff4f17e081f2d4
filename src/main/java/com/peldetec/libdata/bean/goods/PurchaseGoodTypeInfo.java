/*
 * Describes one purchase-activity entry with ids, an image, a time string, a status and a jump
 * target, plus two ints that callers set.
 */
package com.peldetec.libdata.bean.goods;

public class PurchaseGoodTypeInfo {

    private int action_id;
    private int activity_id;
    /**
     * button_style and goodsPosition have setters but no getters, so they are read through the
     * public fields directly. Both start at 0.
     */
    public int button_style;
    public int goodsPosition;
    private String image;
    private com.peldetec.libdata.bean.home.JumpValueBean jump_value;
    private String moudle_image;
    private int status;
    /**
     * time is kept as a String, and no format is enforced here.
     */
    private String time;

    public int getAction_id() {
        return action_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setButton_style(int button_style) {
        this.button_style = button_style;
    }

    public void setGoodsPosition(int goodsPosition) {
        this.goodsPosition = goodsPosition;
    }

    public String getImage() {
        return image;
    }

    public com.peldetec.libdata.bean.home.JumpValueBean getJump_value() {
        return jump_value;
    }

    public String getMoudle_image() {
        return moudle_image;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
