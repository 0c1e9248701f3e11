package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the mine area. */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
