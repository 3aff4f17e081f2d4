// Replacement shop server: publishing forum posts: pictures, videos, goods and topic tags.
package com.peldetec.stubserver;

final class PublishApi {
    private PublishApi() {
    }

    static void register(ShopServer s) {
    }
}
