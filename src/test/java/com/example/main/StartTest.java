/*
 * Runs `WelcomeActivity`, the launcher screen, against a fresh server and reads which screen it
 * opens next. The launcher's version check comes first. With nothing saved it opens login. With a
 * saved account and password it signs in itself, opens the tabs and starts `TestService`. When the
 * version check or the saved sign-in fails, it falls back to login.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.example.TestServer;
import com.example.prefs.PreferenceProvider;
import com.example.service.TestService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** Start: the launcher checks the version, then signs in with the saved account or opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app;
    CoachServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        app = org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Runs WelcomeActivity and returns the next screen it opens. */
    Intent start() {
        // The welcome screen finishing marks the point where it has chosen and started the next
        // screen, so the intent is read only after that.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestServer.await(() -> welcome.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withNothingSavedOpensLogin() {
        Intent next = start();
        assertEquals(LoginActvity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActvity.class, next).setup().get();
        // This only prints the login screen's texts and asserts nothing beyond its class.
        System.out.println(Screens.screen(login));
    }

    @Test
    public void withSavedAccountSignsInAndOpensTabs() {
        // The saved password is the hex string that signing in with "123456" stores. The saved
        // user info is just an empty JSON object.
        PreferenceProvider.getPrefs(app).edit().putString("name", "13800000001")
                .putString("password", "E1DB6F0379E148A24BE84916D1457BD0").putString("userInfoJson", "{}").commit();
        Intent next = start();
        assertEquals(FooterMenu.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Men", 0));
        assertEquals(TestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("101", com.example.data2.AppSession.userId);
        // The automatic sign-in sends no "Password" field either.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("Password")));
    }

    @Test
    public void aFailedVersionCheckTriesAgainAndOpensLogin() {
        server.version().remove("versionsDesc"); // the server answers an error
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The toast appears after the failed reply. Idling for 3 seconds then runs the delayed
        // steps that finish the welcome screen and open login.
        TestServer.await(() -> "数据加载失败,请检查网络是否通畅".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActvity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenSavedSignInFailsOpensLogin() {
        // A saved password that doesn't match makes the automatic sign-in fail, and the next
        // screen is login instead of the tabs.
        PreferenceProvider.getPrefs(app).edit().putString("name", "13800000001")
                .putString("password", "WRONG").putString("userInfoJson", "{}").commit();
        assertEquals(LoginActvity.class.getName(), start().getComponent().getClassName());
    }
}
