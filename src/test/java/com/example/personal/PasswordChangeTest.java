/*
 * Changes the password through three screens, then checks sign-in. Settings opens the old-password
 * step, which starts the new-password step only when the typed password matches the stored one.
 * That step checks the new password against its rules before sending it. After a change, only the
 * new password passes the old-password step and signs in. The rules test shows each rule's message
 * for a failing example and that the screen stays open.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.main.LoginActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password change (SetActvity → UpdatePassPhoneActivity → UpdatePassVerifyActivity) and signing in afterwards. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
    Application app = RuntimeEnvironment.getApplication();

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clearing the started-activity queue first ensures the intent read after the click is the one
     * this click started, not one left from sign-in or settings.
     */
    UpdatePassPhoneActivity stepOne() {
        SetActvity set = Session.open(SetActvity.class, new Intent());
        shadowOf(app).clearNextStartedActivities();
        set.findViewById(R.id.mine_pass_update_layout).performClick();
        return Session.open(UpdatePassPhoneActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * The `new_password` field takes the password and `imgcode` its repeat. The latest toast
     * returned is the rule message when one fails.
     */
    String submit(UpdatePassVerifyActivity verify, String password, String again) {
        type(verify, R.id.new_password, password);
        type(verify, R.id.imgcode, again);
        verify.findViewById(R.id.submitBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changeChecksTheOldPasswordAndAfterwardsOnlyTheNewOneSignsIn() {
        Session.signIn("13800000001", "123456");
        UpdatePassPhoneActivity phone = stepOne();
        assertTrue(Session.screen(phone).contains("密码修改"));
        // A wrong old password only shows a toast and starts no next screen.
        type(phone, R.id.password, "654321");
        phone.findViewById(R.id.next).performClick();
        assertEquals("输入密码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.password, "123456");
        phone.findViewById(R.id.next).performClick();
        UpdatePassVerifyActivity verify = Session.open(UpdatePassVerifyActivity.class,
                shadowOf(app).getNextStartedActivity());

        // "aa1aa2aa" passes every rule, so it is sent and the screen finishes with the success
        // toast.
        submit(verify, "aa1aa2aa", "aa1aa2aa");
        TestServer.await(verify::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // the stored password now matches the new one: step one accepts it, and not the old
        UpdatePassPhoneActivity again = stepOne();
        type(again, R.id.password, "123456");
        again.findViewById(R.id.next).performClick();
        // A null next activity means the old password no longer passes step one.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        type(again, R.id.password, "aa1aa2aa");
        again.findViewById(R.id.next).performClick();
        assertEquals(UpdatePassVerifyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertFalse(signsIn("123456"));
        assertTrue(signsIn("aa1aa2aa"));
    }

    /**
     * Clears the session's user id and builds a fresh login screen. The wait ends on either
     * outcome: the screen finishing means success, and the popup showing means refusal.
     */
    boolean signsIn(String password) {
        AppSession.userId = null;
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class,
                new Intent().putExtra("denglu", "1")).setup().get();
        type(login, R.id.logo2, "13800000001");
        type(login, R.id.logo3, password);
        login.findViewById(R.id.logo1).performClick();
        TestServer.await(() -> login.isFinishing() || login.messageDialog != null && login.messageDialog.isShowing());
        return login.isFinishing();
    }

    @Test
    public void newPasswordRulesGiveTheirMessagesAndSendNothing() {
        Session.signIn("13800000001", "123456");
        UpdatePassVerifyActivity verify = Robolectric.buildActivity(UpdatePassVerifyActivity.class).setup().get();
        // The checks, in order: "ab12" is shorter than 6. "777777" is all one character, and it
        // gets that message rather than the run-of-3 one. The third pair differs in its last
        // character. The fourth example has 17 characters, which is more than 16. "x1aaaa" has
        // four equal characters in a row.
        assertEquals("密码不能为空且不能少于6位", submit(verify, "ab12", "ab12"));
        assertEquals("密码不能为重复的数字或字母！", submit(verify, "777777", "777777"));
        assertEquals("两次输入的密码不一致，请重新输入", submit(verify, "abc123", "abc124"));
        assertEquals("密码不能为空且不能大于16位", submit(verify, "abcdefgh123456789", "abcdefgh123456789"));
        assertEquals("密码不能连续同一字符3位以上！！！", submit(verify, "x1aaaa", "x1aaaa"));
        // No failing rule finishes the screen.
        assertFalse(verify.isFinishing());
    }
}
