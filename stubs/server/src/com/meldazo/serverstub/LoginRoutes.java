package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the login area. */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StubServer s) {
    }
}
