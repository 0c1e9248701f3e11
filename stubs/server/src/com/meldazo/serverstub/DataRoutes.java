package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the data area. */
final class DataRoutes {
    private DataRoutes() {
    }

    static void register(StubServer s) {
    }
}
