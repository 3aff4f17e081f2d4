// Replacement shop server: coupons, balance, recharge, withdraw, bank cards, favourites, footprints, following and wish lists.
package com.peldetec.stubserver;

final class AssetsApi {
    private AssetsApi() {
    }

    static void register(ShopServer s) {
    }
}
