// Replacement shop server: goods detail, reviews, questions, search, merchant stores and the purchase draw.
package com.peldetec.stubserver;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(ShopServer s) {
    }
}
