package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the compass area. */
final class CompassRoutes {
    private CompassRoutes() {
    }

    static void register(StubServer s) {
    }
}
