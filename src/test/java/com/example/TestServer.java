/*
 * Shares one CoachServer across every test in the JVM, starts it lazily, and gives each caller
 * fresh data by resetting it on every start call. It then points AppConfig's URLs at that server
 * so app code talks to it. await lets a test wait for background replies by repeatedly draining
 * Robolectric's main looper, where their callbacks are delivered.
 */
package com.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.main.AppConfig;

import java.util.function.BooleanSupplier;

import stubserver.CoachServer;

/** Starts the server stand-in once, resets its data and points the app's settings at it. */
public final class TestServer {
    private static CoachServer server;

    public static synchronized CoachServer start() {
        try {
            // Only the first call starts the server; later calls reuse it and only reset its data.
            if (server == null) server = CoachServer.start(0, 9991);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.reset();
        AppConfig.serverUrl = server.serverUrl();
        AppConfig.fileServerUrl = server.fileServerUrl();
        AppConfig.websiteUrl = server.websiteUrl();
        AppConfig.serverIp = "127.0.0.1";
        return server;
    }

    /** Runs the main looper until the condition holds (answers come back on Volley's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the tasks queued on the main looper, which is how replies posted back to
            // the UI thread take effect under Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
