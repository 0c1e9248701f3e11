package com.meldazo.serverstub;

/** Part of the server stand-in: the endpoints of the video area. */
final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(StubServer s) {
    }
}
