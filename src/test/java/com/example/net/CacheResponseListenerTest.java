/*
 * Feeds raw replies straight into `CacheResponseListener.onResponse`, bypassing the network. The
 * test checks that each reply reaches the screen's `ResultCallback`: one without an "error" field,
 * one that is not valid JSON, and one with error 0. Each must arrive unchanged and in order, and
 * none may be turned into a message.
 */
package com.example.net;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reply that the cache step can't read still reaches the screen's callback. */
@RunWith(RobolectricTestRunner.class)
public class CacheResponseListenerTest {

    @Test
    public void repliesWithoutAnErrorFieldOrMalformedReachTheCallback() {
        CachedRequester requester = new CachedRequester();
        // The requester gets a live activity before any reply is handled.
        requester.activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> delivered = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onDataLoaded(String response, int source) {
                delivered.add(response);
            }

            @Override
            public void onMessage(String message) {
                delivered.add("message: " + message);
            }
        };
        for (String reply : Arrays.asList("{\"data\":1}", "{oops", "{\"error\":0,\"data\":2}"))
            new CacheResponseListener(requester, "http://127.0.0.1/x", new JsonMap(), callback).onResponse(reply);
        // Equality with the three raw replies, in order, proves all went to `onDataLoaded` and
        // none to `onMessage`.
        assertEquals(Arrays.asList("{\"data\":1}", "{oops", "{\"error\":0,\"data\":2}"), delivered);
    }
}
