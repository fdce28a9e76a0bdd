/*
 * Drives the sign-in screen with Robolectric against a coach server that each test starts fresh.
 * Each test first clears the app's static state. It then types an account and password and clicks
 * the sign-in button. Because sign-in finishes asynchronously, results are checked only after
 * `TestServer.await` sees the screen finish or the popup appear. The checks read what sign-in left
 * behind: saved preferences, `AppSession` fields, started activities and services, the requests
 * the server recorded, and the failure dialog's message.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.prefs.PreferenceProvider;
import com.example.service.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** Sign in (LoginActvity): account and password, the error popup, leaving, the hotline. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    CoachServer server;
    Application app;
    LoginActvity login;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The reset runs before the activity is built, so the screen never starts with an account
        // or session left over from an earlier test.
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActvity.class, new Intent().putExtra("denglu", "1")).setup().get();
    }

    /**
     * The `logo2` view holds the account, `logo3` the password, and `logo1` is the button. The
     * click only starts the request, so callers must wait for its outcome themselves.
     */
    void signIn(String account, String password) {
        ((EditText) login.findViewById(R.id.logo2)).setText(account);
        ((EditText) login.findViewById(R.id.logo3)).setText(password);
        login.findViewById(R.id.logo1).performClick();
    }

    @Test
    public void signInStoresTheAccountRegistersTheDeviceAndOpensTabs() {
        signIn("13800000001", "123456");
        // The screen finishing is the only sign that sign-in completed, so nothing is read before
        // it.
        TestServer.await(login::isFinishing);
        SharedPreferences prefs = PreferenceProvider.getPrefs(app);
        assertEquals("13800000001", prefs.getString("name", ""));
        // The saved password is a 32-digit uppercase hex string rather than the typed "123456".
        // The check below also confirms that no request carries a "Password" field.
        assertEquals("E1DB6F0379E148A24BE84916D1457BD0", prefs.getString("password", ""));
        assertEquals("13800000001", prefs.getString("Token", ""));
        assertEquals("101", AppSession.userId);
        assertEquals(12, AppSession.version);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FooterMenu.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Men", 0));
        assertEquals(TestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The device registration on the server can land after the tabs have opened, so it is
        // polled on its own. It is done once the server's record for the coach has "device" equal
        // to the account.
        TestServer.await(() -> "13800000001".equals(server.coach("13800000001").optString("device")));
        // Passing the request list as the message prints every recorded request when the match
        // fails.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST ") && r.contains("coachusers_loginv11")));
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("Password")));
    }

    @Test
    public void wrongPasswordShowsThePopupAndGivesTheButtonBack() {
        signIn("13800000001", "654321");
        TestServer.await(() -> login.messageDialog != null && login.messageDialog.isShowing());
        assertEquals("登录失败请检查用户名和密码", login.messageDialog.message);
        // The button stays disabled while the popup shows. Idling the main looper for 2 seconds
        // runs the delayed steps that close the popup and enable the button again, and the screen
        // stays open.
        assertFalse(login.loginButton.isEnabled());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(login.loginButton.isEnabled());
        assertFalse(login.messageDialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unapprovedAccountGetsItsOwnMessage() throws Exception {
        // Marking the coach's record disabled on the server before sign-in makes the server refuse
        // it. The screen then shows a message different from the wrong-password one.
        server.coach("13800000004").put("disabled", true);
        signIn("13800000004", "123456");
        TestServer.await(() -> login.messageDialog != null && login.messageDialog.isShowing());
        assertEquals("账号还未通过审核或签约,请耐心等待或登录官网查询.", login.messageDialog.message);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        // The same down event is sent twice. The first press only shows the toast and keeps the
        // screen open, and the second press finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }

    @Test
    public void hotlineTextOpensTheDialer() {
        // Clicking `regtxt` starts an `ACTION_DIAL` intent with a tel: URI, which opens the dialer
        // with the number filled in rather than placing a call.
        login.findViewById(R.id.regtxt).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000-0000", dial.getDataString());
    }
}
