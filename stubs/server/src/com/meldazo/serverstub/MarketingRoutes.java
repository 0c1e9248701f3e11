package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the marketing area. */
final class MarketingRoutes {
    private MarketingRoutes() {
    }

    static void register(StubServer s) {
    }
}
