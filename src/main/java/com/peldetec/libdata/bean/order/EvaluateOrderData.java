/*
 * Carries one goods review to submit: comment text, goods and option ids held as strings, three
 * float ratings and an images string, with only getters and setters.
 */
package com.peldetec.libdata.bean.order;

public class EvaluateOrderData {

    /**
     * comment : 哈哈
     * goods_id : 47
     * option_id : 0
     * score : 5
     */
    private String comment;
    private String goods_id;
    private String option_id;
    /**
     * The score accessors read and write this field. There is no field named score, so a
     * field-based mapper uses the key commodity_score, while an accessor-based one uses score.
     */
    private float commodity_score;
    private float service_score;
    private float logistics_score;
    private String images;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    /**
     * Returns commodity_score; a float defaults to 0.0 when no rating was set.
     */
    public float getScore() {
        return commodity_score;
    }

    public void setScore(float score) {
        this.commodity_score = score;
    }

    public float getService_score() {
        return service_score;
    }

    public void setService_score(float service_score) {
        this.service_score = service_score;
    }

    public float getLogistics_score() {
        return logistics_score;
    }

    public void setLogistics_score(float logistics_score) {
        this.logistics_score = logistics_score;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
