/*
 * Has no fields or methods. An instance holds nothing except its class identity.
 */
package com.peldetec.libdata.bean.goods;

public class FreeUsableCouponsInfo {
}
