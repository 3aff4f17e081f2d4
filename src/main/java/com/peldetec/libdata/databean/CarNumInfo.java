/*
 * Carries one int count, which stays 0 until the object is filled from outside the class.
 */
package com.peldetec.libdata.databean;

public class CarNumInfo {

    private int count;

    public int getCount() {
        return count;
    }
}
