/*
 * Wraps the list of FinanceBean records under the key integral, as in the two-entry sample array;
 * the list is null until set, and the getter returns the stored reference.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class IntegralListBean {

    /**
     * integral : [{"integral":"20000","integral_id":"1","finance_id":"1","is_plus":0,"price":"1.00","comment":"评论区回复","date_add":"2017-05-05 17:24:54"},{"integral":"5000000","integral_id":"7","finance_id":"2","is_plus":0,"price":"2.00","comment":"2名大V互相回复","date_add":"2017-05-05 18:02:48"}]
     */

    private List<FinanceBean> integral;

    public List<FinanceBean> getIntegral() {
        return integral;
    }

    public void setIntegral(List<FinanceBean> integral) {
        this.integral = integral;
    }


}
