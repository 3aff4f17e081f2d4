package com.peldetec.libdata.event;

/**
 * A goods item chosen as a tag for a forum picture.
 */
public class FormTagEvent {
    private final String goods_name;
    private final String googs_id;

    public FormTagEvent(String goods_name, String googs_id) {
        this.goods_name = goods_name;
        this.googs_id = googs_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoogs_id() {
        return googs_id;
    }
}
