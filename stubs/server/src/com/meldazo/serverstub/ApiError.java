package com.meldazo.serverstub;

/**
 * Part of the server stand-in: an error answer in the app's envelope. {@code success} is the
 * result code the screens branch on (anything but 0 is an error), {@code msg} the text they show.
 */
public class ApiError extends RuntimeException {
    final int success;
    final Object data;

    public ApiError(String msg) {
        this(1, msg, null);
    }

    public ApiError(int success, String msg) {
        this(success, msg, null);
    }

    public ApiError(int success, String msg, Object data) {
        super(msg);
        this.success = success;
        this.data = data;
    }
}
