package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the marking area. */
final class MarkingRoutes {
    private MarkingRoutes() {
    }

    static void register(StubServer s) {
    }
}
