package com.meldazo.serverstub;

import com.google.gson.JsonObject;

/** Part of the server stand-in: the endpoints of the login area. */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StubServer s) {
        // The newest version: its number and release notes sit in result beside success and msg.
        s.get("/device/DevLogin/NowVersion", r -> StubServer.Reply.result(r.data.root.getAsJsonObject("version").deepCopy()));
    }
}
