package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the return area. */
final class ReturnRoutes {
    private ReturnRoutes() {
    }

    static void register(StubServer s) {
    }
}
