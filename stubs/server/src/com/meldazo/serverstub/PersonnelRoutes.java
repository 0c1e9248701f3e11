package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the personnel area. */
final class PersonnelRoutes {
    private PersonnelRoutes() {
    }

    static void register(StubServer s) {
    }
}
