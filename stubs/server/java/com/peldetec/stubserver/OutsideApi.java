// Replacement shop server: what outside services reach: push registration, deep links, shares, customer service.
package com.peldetec.stubserver;

final class OutsideApi {
    private OutsideApi() {
    }

    static void register(ShopServer s) {
    }
}
