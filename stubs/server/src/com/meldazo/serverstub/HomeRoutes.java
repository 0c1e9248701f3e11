package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the home area. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
