// Replacement shop server: orders after purchase: lists, details, logistics, group buys, after-sale, reviews and rebate orders.
package com.peldetec.stubserver;

final class OrderApi {
    private OrderApi() {
    }

    static void register(ShopServer s) {
    }
}
