// Stand-in for the UMEye camera SDK (not served by any registry): the camera cloud's answer (h.e is the status code).
package com.Player.web.response;

public class ResponseServer {
    public Header h;
    public Body b;

    public static class Header {
        public int e;
    }

    public static class Body {
        public String toJsonString() {
            return "{}";
        }
    }
}
