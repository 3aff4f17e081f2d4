package com.peldetec.moduleorder.ui.sure_order.dialog.couponCode;

/**
 * The goods a promo code is checked against. CouponCodeDialog sends it to the server as JSON in
 * the verify request.
 */
public class CouponCodeInfo {
}
