/*
 * Checks the personal centre and the read-only profile screen for a signed-in coach. Each test
 * signs in through Session and then opens PersonalActivity. It waits for the static
 * PersonalActivity.coach to load before reading the screen or clicking. Rows and buttons are
 * clicked, and each started intent is read back from the Robolectric application shadow. The last
 * test edits the server's coach record before the centre opens, so the profile is built from the
 * changed data.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.R;
import com.example.TestServer;
import com.example.data.EditDateActivity;
import com.example.data2.CoachInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CoachServer;

/** Personal centre (PersonalActivity) and the read-only profile (PersonalsDateActivity). */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    Application app;
    CoachServer server;

    @Before
    public void setUp() {
        server = Session.signIn("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        // Signing in launches screens of its own, so the queue is cleared here; otherwise next()
        // would return those intents before the ones the tests trigger.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Pops the oldest started intent. For an explicit intent it returns the target class name. For
     * an implicit one it returns the action and data URI, which is how the dial row shows up. It
     * throws if nothing was started, so every click it follows must start a screen.
     */
    String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    @Test
    public void centreShowsTheCoachAndEachRowOpensItsScreen() {
        PersonalActivity a = Session.open(PersonalActivity.class, new Intent());
        // The coach loads in the background; the name and phone text are only on screen once
        // PersonalActivity.coach has been set.
        TestServer.await(() -> PersonalActivity.coach != null);
        String s = Session.screen(a);
        assertTrue(s, s.contains("王建国") && s.contains("手机号码：13800000001"));
        // The clicks run in this order, and each one is matched by position in the expected
        // string. For example, the first id, menu_my_orders, must open MyWalletActivity.
        int[] rows = {R.id.menu_my_orders, R.id.menu_my_coach, R.id.menu_my_settings, R.id.menu_my_feedback,
                R.id.menu_my_coupons, R.id.menu_my_wallet, R.id.personal_header};
        StringBuilder opened = new StringBuilder();
        for (int id : rows) {
            a.findViewById(id).performClick();
            // Stripping the package prefix leaves classes in this package as bare names, while
            // intents without a component keep their full action text.
            opened.append(next().replace("com.example.personal.", "")).append(';');
        }
        assertEquals("MyWalletActivity;CommentActivity;AchievementActivity;NewsActivity;"
                + "android.intent.action.DIAL tel://400-0000-000;SetActvity;PersonalsDateActivity;", opened.toString());
    }

    @Test
    public void profileShowsTheCoachDataAndOpensTheForms() {
        PersonalActivity a = Session.open(PersonalActivity.class, new Intent());
        TestServer.await(() -> PersonalActivity.coach != null);
        a.findViewById(R.id.personal_header).performClick();
        // The intent the header click started is used to build the profile, so the profile sees
        // exactly the extras the centre passed.
        PersonalsDateActivity p = Session.open(PersonalsDateActivity.class, shadowOf(app).getNextStartedActivity());
        String s = Session.screen(p);
        // The ID and bank numbers are checked in masked form, which shows the profile never prints
        // them in full.
        assertTrue(s, s.contains("王建国") && s.contains("4401********0010") && s.contains("6222*******5678")
                && s.contains("10年以上") && s.contains("不限") && s.contains("1985年06月12日") && s.contains("男"));
        // The form must receive the coach as a serialized CoachInfo extra named "coach"; its view
        // name is compared with the name on screen.
        p.findViewById(R.id.callout_cert_layout).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(EditDateActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("王建国", ((CoachInfo) form.getSerializableExtra("coach")).getViewName());
        p.findViewById(R.id.callout_call_button).performClick();
        assertEquals("com.example.data.MajorDataActivity", next());
        p.findViewById(R.id.callout_chat_button).performClick();
        assertEquals("com.example.data.BankDataActivity", next());
    }

    @Test
    public void profileOpensWithoutAnIdNumber() throws Exception {
        // This must run before the centre opens, because the coach is fetched when
        // PersonalActivity starts. put can throw JSONException, hence throws Exception.
        server.coach("13800000001").put("identify", "");
        PersonalActivity a = Session.open(PersonalActivity.class, new Intent());
        TestServer.await(() -> PersonalActivity.coach != null);
        a.findViewById(R.id.personal_header).performClick();
        PersonalsDateActivity p = Session.open(PersonalsDateActivity.class, shadowOf(app).getNextStartedActivity());
        String s = Session.screen(p);
        assertTrue(s, s.contains("王建国") && !s.contains("4401********0010"));
    }
}
