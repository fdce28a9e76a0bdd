/*
 * Checks the registration progress screen for coaches whose status isn't 12. The tests cover which
 * step times and action label it shows for each checkStatus on the stub server, and where the
 * action button leads. Tests that need a particular status write it into the server's coach record
 * before open() logs in and builds the screen. Server replies arrive asynchronously, so results
 * are polled with TestServer.await. The text helper is shared with MajorDataActivityTest.
 */
package com.example.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.main.FooterMenu;
import com.example.personal.PersonalsDateActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** The registration progress screen of a coach whose status isn't 12. */
@RunWith(RobolectricTestRunner.class)
public class NewDataActivityTest {
    private CoachServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /**
     * Login must come before the build, because the screen asks the server about the logged-in
     * account when it is created.
     */
    private NewDataActivity open(String account) {
        Coaches.login(account);
        return Robolectric.buildActivity(NewDataActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id isn't a TextView, and NullPointerException if the view
     * isn't found.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Removes the started intent from Robolectric's queue, so each intent can be taken only once;
     * the waits elsewhere use peekNextStartedActivity so they don't consume it.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void newCoachGoesOnToFillInTheirData() {
        NewDataActivity screen = open("13800000002");
        assertEquals("2026-12-01 09:00:00", text(screen, R.id.step1Value));
        assertEquals("继续下一步", text(screen, R.id.action));
        // For a new coach the action opens the data form at once, with no server round trip, so no
        // wait is needed before next().
        screen.findViewById(R.id.actionLayout).performClick();
        assertEquals(EditDateActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void approvedCoachStartsRecruitingAndGetsTheFullTabs() {
        NewDataActivity screen = open("13800000004");
        assertEquals("2026-11-20 11:00:00", text(screen, R.id.step2Value));
        assertEquals("2026-11-25 16:00:00", text(screen, R.id.step4Value));
        assertEquals("开始招生", text(screen, R.id.action));
        screen.findViewById(R.id.actionLayout).performClick();
        // Starting to recruit needs a server reply first, so the test waits with peek and leaves
        // the intent for next() below.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent tabs = next(screen);
        assertEquals(FooterMenu.class.getName(), tabs.getComponent().getClassName());
        // On success the main tabs open with Men=1, the session version becomes 12, and the server
        // record's checkStatus is 12 as well.
        assertEquals(1, tabs.getIntExtra("Men", 0));
        assertEquals(12, AppSession.version);
        assertEquals(12, server.coach("13800000004").optInt("checkStatus"));
    }

    @Test
    public void startRecruitingRefusedByTheServerShowsItsMessage() throws Exception {
        NewDataActivity screen = open("13800000004");
        // The screen already shows "开始招生" from the earlier status, so this change only affects the
        // server's answer to the click.
        server.coach("13800000004").put("checkStatus", 6); // the contract was withdrawn meanwhile
        screen.findViewById(R.id.actionLayout).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号还未通过审核或签约,请耐心等待或登录官网查询.", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
        // After the refusal the action button can be clicked again.
        assertTrue(screen.findViewById(R.id.actionLayout).isClickable());
    }

    @Test
    public void rejectedCoachResubmitsTheirDataFromTheForm() throws Exception {
        // Status 15 carries a rejection reason, which the screen shows inside 【】 in step 3.
        server.coach("13800000004").put("checkStatus", 15).put("reason", "照片不清晰");
        NewDataActivity screen = open("13800000004");
        assertTrue(text(screen, R.id.step3Value).contains("【照片不清晰】"));
        assertEquals("重新提交資料", text(screen, R.id.action));
        screen.findViewById(R.id.actionLayout).performClick();
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent edit = next(screen);
        assertEquals(EditDateActivity.class.getName(), edit.getComponent().getClassName());
        // The edit form is built from the intent the screen sent, so its name, sex, school and
        // avatar come from the coach data that intent carries. The avatar path is the server's
        // website URL followed by the relative upload path.
        EditDateActivity form = Robolectric.buildActivity(EditDateActivity.class, edit).setup().get();
        assertEquals("陈红", text(form, R.id.edit_text_name));
        assertEquals("女", text(form, R.id.edit_text_sex));
        assertEquals("武汉武昌驾校", text(form, R.id.edit_text_school_selected));
        assertEquals(server.websiteUrl() + "upload/head/coach104.jpg",
                ((AsyncImageView) form.findViewById(R.id.image_edit_avatar)).getPath());
    }

    @Test
    public void coachUnderReviewViewsTheirSubmittedData() throws Exception {
        server.coach("13800000004").put("checkStatus", 3);
        NewDataActivity screen = open("13800000004");
        assertEquals("查看报名资料", text(screen, R.id.action));
        screen.findViewById(R.id.actionLayout).performClick();
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = next(screen);
        assertEquals(PersonalsDateActivity.class.getName(), view.getComponent().getClassName());
        // The data viewer is opened with intent=2 and the coach passed as a Serializable
        // CoachInfo.
        assertEquals(2, view.getIntExtra("intent", 0));
        assertEquals("陈红", ((CoachInfo) view.getSerializableExtra("coach")).getViewName());
    }

    @Test
    public void contractStepNamesTheCoachsCity() throws Exception {
        server.coach("13800000004").put("checkStatus", 6);
        NewDataActivity screen = open("13800000004");
        assertEquals("等待签署合同...", text(screen, R.id.action));
        // The city is filled in after a separate asynchronous reply, so the test polls rather than
        // asserting at once.
        TestServer.await(() -> text(screen, R.id.step4Value).startsWith("【武汉】"));
    }

    @Test
    public void progressMadeOnTheServerShowsWhenTheCoachComesBack() throws Exception {
        server.coach("13800000004").put("checkStatus", 3);
        // The controller is kept so the same screen instance can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<NewDataActivity> controller =
                Robolectric.buildActivity(NewDataActivity.class);
        Coaches.login("13800000004");
        // Captures the list reference set at login; once the screen's own replies have stored
        // fresh data, AppSession.cartItems points to a different object.
        java.util.List<?> loginRecord = com.example.data2.AppSession.cartItems;
        NewDataActivity screen = controller.setup().get();
        assertEquals("查看报名资料", text(screen, R.id.action));
        long settled = System.currentTimeMillis() + 500; // the first answers are in before the server changes
        // Both conditions must hold: fresh data stored and half a second passed. Otherwise a late
        // first reply could arrive after the server change below and hide it.
        TestServer.await(() -> com.example.data2.AppSession.cartItems != loginRecord && System.currentTimeMillis() > settled);
        // Status 9 plus a matching history entry; the operTime carries a ".0" fraction, which the
        // screen drops when it shows step 4.
        server.coach("13800000004").put("checkStatus", 9).getJSONArray("list")
                .put(new JSONObject().put("checkStatus", 9).put("operTime", "2026-12-10 09:00:00.0"));
        // Pausing and resuming makes the screen ask the server again, so the new status appears
        // without rebuilding the activity.
        controller.pause().resume();
        TestServer.await(() -> text(screen, R.id.action).equals("开始招生"));
        assertEquals("2026-12-10 09:00:00", text(screen, R.id.step4Value));
    }

    @Test
    public void secondBackPressWithinASecondLeavesTheApp() {
        NewDataActivity screen = open("13800000002");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint toast; the second, sent immediately after,
        // finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }
}
