package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the order area. */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
