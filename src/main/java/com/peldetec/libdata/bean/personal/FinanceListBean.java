/*
 * Holds a list of FinanceBean entries and exposes it through one read-only getter.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class FinanceListBean {

    /**
     * No setter or constructor here assigns this field, so getFinance returns null until the field
     * is filled from outside the class.
     */
    private List<FinanceBean> finance;

    public List<FinanceBean> getFinance() {
        return finance;
    }
}
