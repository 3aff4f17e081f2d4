/*
 * Holds an integer share_status and a share_code list of strings, an empty array in the sample;
 * the list is null until set and is stored by reference.
 */
package com.peldetec.libdata.bean.goods;

import java.util.List;

public class PurchaseCodeShareData {


    /**
     * share_status : 0
     * share_code : []
     */

    private int share_status;
    private List<String> share_code;

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public List<String> getShare_code() {
        return share_code;
    }

    public void setShare_code(List<String> share_code) {
        this.share_code = share_code;
    }
}
