/*
 * Write-only payload: five public string fields, each with a setter and no getter, so the values
 * are read straight from the public fields.
 */
package com.peldetec.libdata.bean.order;

public class EvaluateAddData {

    public String comment;
    public String comment_id;
    public String goods_id;
    public String images;
    public String option_id;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }
}
