/*
 * Holds a jump string and a list of key/value ParamsBean pairs. The class never assigns its
 * fields, so they stay null unless written from outside.
 */
package com.peldetec.libdata.bean;

import java.util.List;

public class ActionBean {

    private String jump;
    private List<ParamsBean> params;

    public String getJump() {
        return jump;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public static class ParamsBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
