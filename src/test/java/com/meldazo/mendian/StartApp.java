package com.meldazo.mendian;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start: `mvn -q test-compile exec:java@start` boots the app's launcher activity under
 * Robolectric against the server stand-in, follows where it goes and writes the screen it ends on
 * to target/start/screen.png and screen.txt.
 */
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(StartAppRun.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
