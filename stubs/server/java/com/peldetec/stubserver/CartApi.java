// Replacement shop server: the cart, order confirmation and payment.
package com.peldetec.stubserver;

final class CartApi {
    private CartApi() {
    }

    static void register(ShopServer s) {
    }
}
