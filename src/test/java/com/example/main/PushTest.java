/*
 * Follows the push service through one long test. With a user id already in `AppSession`, starting
 * `TestService` makes it connect to the server, which reports the connection under that id. Each
 * pushed notice then becomes the single notification, which lights the screen for a while. When
 * the socket's input is shut down, the reader connects again and later notices still arrive. A
 * second start command replaces the socket once, leaving exactly one `ReceiveLoop` thread and a
 * socket that stays open.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.service.TestService;
import com.example.socket.ReceiveLoop;
import com.example.socket.SocketClient;

import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import stubserver.CoachServer;

/** Push notices: the service connects, sends the coach's id, turns notices into notifications, reconnects once. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void noticeBecomesANotificationThatOpensLogin() throws Exception {
        CoachServer server = TestServer.start();
        Screens.reset();
        // The id is set directly instead of signing in. `pushConnected("101")` only turns true if
        // the service sends this id on connecting.
        AppSession.userId = "101";
        Robolectric.buildActivity(WelcomeActivity.class).create(); // a notice then lights the screen
        ServiceController<TestService> service = Robolectric.buildService(TestService.class).create().startCommand(0, 1);
        TestServer.await(() -> server.pushConnected("101"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        server.push("101", "您有一个新的学员订单");
        // There is exactly one notification. Later notices replace it rather than adding more,
        // which is why the reconnect check reads index 0.
        TestServer.await(() -> shadowOf(manager).size() == 1);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您有一个新的学员订单", shadowOf(notice).getContentText());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(LoginActvity.class.getName(), tap.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The wake lock is held right after the notice. Idling the main looper for 11 seconds runs
        // the delayed release.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS); // the lit screen lets go
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // the stand-in drops the connection: the app connects again and gets the next notice
        Socket old = SocketClient.instance.socket;
        // Shutting down the socket's input makes the reader's next read see end of stream. The
        // reader then opens a new socket, which the next wait detects as a different instance.
        old.shutdownInput();
        TestServer.await(() -> SocketClient.instance.socket != old);
        // The push is repeated on every poll because a notice sent before the server has the new
        // connection does not arrive. The wait ends once the notification's text has changed to
        // the new notice.
        TestServer.await(() -> {
            server.push("101", "竞标已结束"); // until the stand-in has the new connection
            return "竞标已结束".contentEquals(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
        });

        // a second start replaces the connection once: the replaced reader ends without connecting again
        Socket second = SocketClient.instance.socket;
        service.startCommand(0, 2);
        TestServer.await(second::isClosed);
        Socket third = SocketClient.instance.socket;
        // The 2-second sleep gives a replaced reader time to connect again if it were going to.
        // The same socket still being current and open shows that it did not.
        Thread.sleep(2000);
        assertSame(third, SocketClient.instance.socket);
        assertFalse(third.isClosed());
        // Counts live threads that have a `ReceiveLoop` frame on their stack. Exactly one means
        // the replaced reader's thread has ended.
        assertEquals(1, Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().equals(ReceiveLoop.class.getName()))).count()); // one reader
    }
}
