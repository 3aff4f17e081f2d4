/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.peldetec.libdata.databean;

public class RebateOrderDetailInfo2 {

}
