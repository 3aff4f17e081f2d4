// Replacement shop server: team, distribution, invitations, sign-in and points, lottery, red packets and merchant settlement.
package com.peldetec.stubserver;

final class TeamApi {
    private TeamApi() {
    }

    static void register(ShopServer s) {
    }
}
