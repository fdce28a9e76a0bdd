/*
 * Covers the forgotten-password flow and its effect on later sign-ins. The phone screen refuses an
 * unknown number. The verify screen then refuses a wrong code and a password with a tripled
 * character, and accepts a valid pair. The new encrypted password must be on the server. Saved
 * login preferences are seeded first, so the start-up screen's automatic sign-in can be checked
 * after the reset. A manual login with the old and new passwords follows.
 */
package com.example.login;

import static com.example.main.Screens.next;
import static com.example.login.RegisterTest.toastAfterClick;
import static com.example.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.R;
import com.example.TestServer;
import com.example.main.AppConfig;
import com.example.main.FooterMenu;
import com.example.main.LoginActvity;
import com.example.main.Screens;
import com.example.main.WelcomeActivity;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.CoachServer;

/** Reset a forgotten password: phone → SMS code and new password; then signing in takes the new one only. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /**
     * An account known to the stub server; the preferences seeded below store 123456 for it.
     */
    static final String MOBILE = "13800000002";
    CoachServer server;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
    }

    LoginActvity login() {
        return Robolectric.buildActivity(LoginActvity.class, new Intent().putExtra("denglu", "1")).setup().get();
    }

    @Test
    public void resetThenOnlyTheNewPasswordSignsIn() throws Exception {
        // signed in before on this phone: start-up would sign in with the saved account
        PreferenceProvider.getPrefs(app).edit().putString("name", MOBILE).putString("userInfoJson", "{}")
                .putString("password", MessageUtils.encrypt("123456")).commit();

        login().findViewById(R.id.passping).performClick();
        FindPassPhoneActivity phone = next(FindPassPhoneActivity.class);
        // A number the server doesn't have is refused before any code is sent.
        type(phone, R.id.register_phone, "13900000008");
        toastAfterClick(phone, R.id.register_next, "该号码不存在！");
        type(phone, R.id.register_phone, MOBILE);
        phone.findViewById(R.id.register_next).performClick();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        FindPassVerifyActivity verify = next(FindPassVerifyActivity.class);
        TestServer.await(() -> server.smsCode(MOBILE) != null && server.smsCode(MOBILE).equals(AppConfig.smsCode));

        type(verify, R.id.new_word, "xy11zw11uv11");
        // A code that always differs from the one sent is entered first, to trigger the code
        // check.
        type(verify, R.id.find_pass_password, "000000".equals(AppConfig.smsCode) ? "111111" : "000000");
        toastAfterClick(verify, R.id.register_next, "验证码错误！！！");
        type(verify, R.id.find_pass_password, server.smsCode(MOBILE));
        type(verify, R.id.new_word, "aaaa1234");
        // "aaaa1234" has four 'a' characters in a row, so it breaks the three-in-a-row rule even
        // with the right code.
        toastAfterClick(verify, R.id.register_next, "密码不能连续同一字符3位以上！！！");
        type(verify, R.id.new_word, "xy11zw11uv11"); // pairs, but no character thrice in a row
        toastAfterClick(verify, R.id.register_next, "密码修改成功，请重新登录");
        assertEquals(true, verify.isFinishing());
        assertEquals(MessageUtils.encrypt("xy11zw11uv11"), server.coach(MOBILE).getString("password"));

        // automatic sign-in at start uses the new password
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The start-up screen finishes once its sign-in is done, and the next activity it starts
        // must be the main tabs.
        TestServer.await(welcome::isFinishing);
        assertEquals(FooterMenu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // by hand: the old password is refused, the new one signs in
        LoginActvity login = login();
        type(login, R.id.logo2, MOBILE);
        type(login, R.id.logo3, "123456");
        login.findViewById(R.id.logo1).performClick();
        // The old password is refused with the message dialog rather than a toast.
        TestServer.await(() -> login.messageDialog != null && login.messageDialog.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the popup closes and the button comes back
        type(login, R.id.logo3, "xy11zw11uv11");
        login.findViewById(R.id.logo1).performClick();
        // With the new password the login screen finishes.
        TestServer.await(login::isFinishing);
    }
}
