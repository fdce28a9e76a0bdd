/*
 * Walks the registration flow screen by screen against the stub server. openVerify goes from the
 * login screen to the phone screen. It checks the bad-format and already-registered refusals, then
 * stops once the code-and-password screen is open and the server's SMS code matches
 * AppConfig.smsCode. Screens.next returns the activity that was started as the given class.
 * toastAfterClick clears old toasts and waits for one exact message, so it covers both immediate
 * and server-answered refusals. type and toastAfterClick are reused by ResetPasswordTest.
 */
package com.example.login;

import static com.example.main.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data.EditDateActivity;
import com.example.data.NewDataActivity;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.main.FooterMenu;
import com.example.main.LoginActvity;
import com.example.main.Screens;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** Register: phone → SMS code and password → account, sign-in, success screen → main tabs → basic data form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A number the stub server doesn't know at the start; the second test relies on that when it
     * asserts the account was never created.
     */
    static final String MOBILE = "13900000009";
    CoachServer server;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void toastAfterClick(Activity a, int id, String toast) {
        // Clearing first stops a toast left over from an earlier step, with the same text, from
        // ending the wait at once.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // toast.equals handles the case where no toast has appeared yet and the latest text is
        // null.
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the login screen's 教练报名 to the code-and-password screen for MOBILE, with the code sent. */
    RegisterActivityVerify openVerify() {
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class, new Intent().putExtra("denglu", "1")).setup().get();
        login.findViewById(R.id.zhuce).performClick();
        RegisterActivityPhone phone = next(RegisterActivityPhone.class);
        // Seven digits is refused by the local format check; "13800000001" next is refused because
        // the server already has it.
        type(phone, R.id.register_phone, "1390000");
        toastAfterClick(phone, R.id.register_next, "电话格式不对，请重新输入");
        type(phone, R.id.register_phone, "13800000001");
        toastAfterClick(phone, R.id.register_next, "该号码已注册！");
        type(phone, R.id.register_phone, MOBILE);
        phone.findViewById(R.id.register_next).performClick();
        // Peeks so the started intent stays queued for next() below.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        RegisterActivityVerify verify = next(RegisterActivityVerify.class);
        // Waits until the server has sent a code and the app holds the same value, so the code
        // typed later is the one the app checks against.
        TestServer.await(() -> server.smsCode(MOBILE) != null && server.smsCode(MOBILE).equals(AppConfig.smsCode));
        return verify;
    }

    @Test
    public void newCoachRegistersAndReachesTheBasicDataForm() throws Exception {
        RegisterActivityVerify verify = openVerify();
        TextView resend = verify.findViewById(R.id.yzmText);
        // The resend label counts down from a value starting with 5 and stays disabled meanwhile.
        TestServer.await(() -> resend.getText().toString().startsWith("倒计时5"));
        assertFalse(resend.isEnabled());

        type(verify, R.id.codeInput, server.smsCode(MOBILE));
        type(verify, R.id.pass_input, "xy11zw11uv11"); // pairs, but no character thrice in a row
        verify.findViewById(R.id.nextButton).performClick();
        TestServer.await(verify::isFinishing);
        // The server and the saved preferences both hold MessageUtils.encrypt of the password,
        // never the plain text.
        assertEquals(MessageUtils.encrypt("xy11zw11uv11"), server.coach(MOBILE).getString("password"));
        assertEquals(MOBILE, PreferenceProvider.getPrefs(app).getString("name", ""));
        assertEquals(MessageUtils.encrypt("xy11zw11uv11"), PreferenceProvider.getPrefs(app).getString("password", ""));
        assertEquals(server.coach(MOBILE).getString("usersID"), AppSession.userId);

        RegisterSuccessActivity success = next(RegisterSuccessActivity.class);
        success.findViewById(R.id.enter_layout).performClick();
        FooterMenu menu = next(FooterMenu.class);
        // Reads the Intent the RACE_ACTIVITY tab was set up with, without starting it.
        Intent race = shadowOf(shadowOf(menu.getTabHost()).getSpecByTag("RACE_ACTIVITY")).getContentAsIntent();
        assertEquals(NewDataActivity.class.getName(), race.getComponent().getClassName());
        // Built once, the progress screen forwards a new coach to the data form; built a second
        // time, it starts nothing.
        Robolectric.buildActivity(NewDataActivity.class, race).setup();
        assertEquals(EditDateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(NewDataActivity.class, race).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordRulesAndAWrongCodeAreRefused() throws Exception {
        RegisterActivityVerify verify = openVerify();
        String code = server.smsCode(MOBILE);
        // Each row is password, SMS code, expected toast. The password rules are: at least 6
        // characters, not a single repeated character, at most 16 characters, and no character
        // three or more times in a row. The wrong-code row always picks a code that differs from
        // the real one.
        String[][] cases = {
                {"12345", code, "密码不能为空且不能少于6位"},
                {"aaaaaaa", code, "密码不能为重复的数字或字母！"},
                {"abcdefgh123456789", code, "密码不能不能大于16位"},
                {"abc123", "000000".equals(code) ? "111111" : "000000", "验证码错误！！！"},
                {"ab1111c", code, "密码不能连续同一字符3位以上！！！"},
        };
        for (String[] c : cases) {
            type(verify, R.id.pass_input, c[0]);
            type(verify, R.id.codeInput, c[1]);
            toastAfterClick(verify, R.id.nextButton, c[2]);
        }
        // None of the refused attempts created the account on the server.
        assertNull(server.coach(MOBILE));

        // meanwhile the number is registered from elsewhere: the refusal gives the button back
        new java.net.URL(server.serverUrl() + "usermanager/userManagerAction!coach_register?sp.UserName=" + MOBILE
                + "&sp.Password=x").openStream().close();
        type(verify, R.id.pass_input, "abc123");
        type(verify, R.id.codeInput, code);
        toastAfterClick(verify, R.id.nextButton, "该号码已注册");
        // After the server refuses, the submit button is clickable again.
        assertTrue(verify.submitButton.isClickable());
    }
}
