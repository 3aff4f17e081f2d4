/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.peldetec.libdata.bean.home;

public class GoodsOpitonInfo {
}
