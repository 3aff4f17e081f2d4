/*
 * Declares a goods type with no fields or methods, so instances carry only their type.
 */
package com.peldetec.libdata.bean.order;

public class RefundGoodsInfo {
}
