/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.peldetec.libdata.databean;

public class FollowCustomerInfo {
}
