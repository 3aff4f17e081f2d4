/*
 * A refund courier choice built in code rather than bound: the constructor takes name, code and an
 * int position, in that order, and the public fields stay writable afterwards.
 */
package com.peldetec.libdata.bean.order;

public class RefundCompanyInfo {

    public String code;
    public int code_pos;
    public String name;

    public RefundCompanyInfo(String name, String code, int code_pos) {
        this.name = name;
        this.code = code;
        this.code_pos = code_pos;
    }

    public String getCode() {
        return code;
    }

    public int getCode_pos() {
        return code_pos;
    }

    public String getName() {
        return name;
    }


    /**
     * Returns only the name, so anything that renders this object through toString shows the name,
     * and shows null when the name is null.
     */
    @Override
    public String toString() {
        return name;
    }
}
