/*
 * Pairs a String rebateId with a boolean isChech that reads false until set. The boolean accessors
 * are named isChech and setChech.
 */
package com.peldetec.libdata.databean;

/**
 * 返利Id
 */
public class RebateIdIInfo {

    private String rebateId;
    private boolean isChech;

    public String getRebateId() {
        return rebateId;
    }

    public void setRebateId(String rebateId) {
        this.rebateId = rebateId;
    }

    public boolean isChech() {
        return isChech;
    }

    public void setChech(boolean chech) {
        isChech = chech;
    }
}
