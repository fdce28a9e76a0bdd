/*
 * Tests the recommended-student list, the student detail with its quotes and countdown, and
 * placing a first bid. setUp starts the server and signs in through Coaches.login without the
 * login screen. The helpers chain together: recommendList loads the list, tapRow opens a row,
 * detail waits for its quotes, and bid fills and confirms the bid screen. The tests then check the
 * toast and the server's bids array, which bid() leaves for the caller.
 */
package com.example.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.R;
import com.example.TestServer;
import com.example.data.Coaches;
import com.example.data2.ArticleInfo;
import com.example.main.FooterMenu;
import com.example.main.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.CoachServer;

/** Recommended students, the student detail and a first bid, as coach 101 (recruiting, status 12). */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    CoachServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        Screens.reset();
        // Signs in directly, skipping the login screen, after Screens.reset so no screen state
        // carries over from an earlier test.
        Coaches.login("13800000001");
    }

    /** Pulls a list down by its real touch handling. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Sends only a down at y 10 and an up at y 300, 50 ms apart, with no move events. The
        // list's own touch handling must read this as a pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300, 0));
    }

    /** Taps the list's row at index (the pull-to-refresh header is position 0). */
    public static void tapRow(ListView list, int index) {
        // The view passed is the child at index, but the position passed is index + 1 because of
        // the header; tapping index 0 reports position 1.
        list.performItemClick(list.getChildAt(index), index + 1, index);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    RecommendActivity recommendList(int rows) {
        RecommendActivity a = open(RecommendActivity.class, new Intent());
        ListView list = a.refreshListView.getRefreshableView();
        // The adapter count includes the refresh header, so two students mean a count of 3.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
        // Without populating the items, getChildAt would return null and tapRow could not click a
        // row.
        shadowOf(list).populateItems();
        return a;
    }

    /** The detail screen a recommended row opens, once its quotes are in. */
    StudentDataActivity detailOfRow(int index, int quotes) {
        // Always loads the two-student list, so index 0 and 1 are its only valid rows.
        RecommendActivity a = recommendList(2);
        tapRow(a.refreshListView.getRefreshableView(), index);
        return detail(nextStarted(), quotes);
    }

    public static StudentDataActivity detail(Intent intent, int quotes) {
        StudentDataActivity d = open(StudentDataActivity.class, intent);
        // The detail has loaded only when its bidder count shows the expected quote count; for
        // example, quotes 2 waits for the count label to end in 2.
        TestServer.await(() -> d.bidderView.getText().toString().equals("竞价人数：" + quotes));
        return d;
    }

    /** Types a price on the bid screen the detail's button opens and confirms it in the dialog. */
    public static MyBiddingActvity bid(StudentDataActivity detail, String price) {
        detail.findViewById(R.id.student_data_detail).performClick();
        MyBiddingActvity b = open(MyBiddingActvity.class, nextStarted());
        ((EditText) b.findViewById(R.id.my_bidding_price)).setText(price);
        b.findViewById(R.id.my_bidding_quote_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bid is only sent after this confirm dialog; bid() leaves the screen open and returns
        // it so callers can await the outcome.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.wheel_confirm).performClick();
        return b;
    }

    @Test
    public void recommendedStudentsShowPullReloadsAndRowOpensDetail() throws Exception {
        RecommendActivity a = recommendList(2);
        String s = Screens.screen(a);
        assertTrue(s, s.contains("张小明") && s.contains("22") && s.contains("竞价人数：2"));
        // The remaining-time pattern accepts 21 to 23 hours with any minutes, so the check does
        // not depend on when the test runs.
        assertTrue(s, s.contains("刘芳") && s.contains("竞价人数：0") && s.matches(".*剩余时间：2[123]小时\\d+分.*"));

        // A bid from another coach is added on the server; after the pull reloads the list, the
        // second student's count must become 1.
        server.bids().put(new JSONObject().put("biddingID", 490).put("orderID", 302).put("coachID", 103)
                .put("price", 3000).put("round", 0));
        pullDown(a.refreshListView);
        TestServer.await(() -> Screens.screen(a).contains("竞价人数：1"));

        a.findViewById(R.id.recommend_footer).performClick(); // sort menu: newest first
        ShadowDialog.getLatestDialog().findViewById(R.id.option2).performClick();
        // Choosing the second sort option must set orderType to 0 and place the second student
        // ahead of the first.
        TestServer.await(() -> a.orderType == 0 && Screens.screen(a).indexOf("刘芳") < Screens.screen(a).indexOf("张小明"));

        tapRow(a.refreshListView.getRefreshableView(), 0);
        Intent i = nextStarted();
        assertEquals(StudentDataActivity.class.getName(), i.getComponent().getClassName());
        // The row opens the detail with an "intent" extra of 1 and the row's ArticleInfo under
        // "recommend".
        assertEquals(1, i.getIntExtra("intent", 0));
        assertEquals("刘芳", ((ArticleInfo) i.getSerializableExtra("recommend")).getViewName());
    }

    @Test
    public void detailShowsStudentQuotesAndCountdownAndOpensTheBidScreen() {
        StudentDataActivity d = detailOfRow(0, 2);
        String s = Screens.screen(d);
        assertTrue(s, s.contains("张小明") && s.contains("男 , 22岁") && s.matches(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 至 .*"));
        assertTrue(s, s.matches(".*, 2[123]:\\d\\d:\\d\\d,.*"));
        String clock = ((android.widget.TextView) d.findViewById(R.id.student_data_count_down_timer)).getText().toString();
        // Two seconds of main-looper time must change the countdown text, which proves the timer
        // ticks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(clock.equals(((android.widget.TextView) d.findViewById(R.id.student_data_count_down_timer)).getText().toString()));
        assertTrue(s, s.contains("13800000001, 一次报价：, ￥3900") && s.contains("13800000003, 一次报价：, ￥4000"));

        d.findViewById(R.id.student_data_detail).performClick();
        Intent i = nextStarted();
        assertEquals(MyBiddingActvity.class.getName(), i.getComponent().getClassName());
        // The bid screen gets the order id, the quote count under "renshu" and the two quotes as a
        // serialized list.
        assertEquals(1, i.getIntExtra("intents", 0));
        assertEquals(301, i.getIntExtra("orderID", 0));
        assertEquals(2, i.getIntExtra("renshu", 0));
        assertEquals(2, ((List) i.getSerializableExtra("list")).size());
    }

    @Test
    public void firstBidIsSentAndShowsOnTheBiddingTab() throws Exception {
        // Row 1 has no quotes yet, so a price of 3500 is accepted as a first bid.
        MyBiddingActvity b = bid(detailOfRow(1, 0), "3500");
        TestServer.await(b::isFinishing);
        assertEquals("竞价成功!", ShadowToast.getTextOfLatestToast());
        Intent i = nextStarted();
        assertEquals(FooterMenu.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("Men", 0));
        JSONObject last = server.bids().getJSONObject(server.bids().length() - 1);
        // The last bid on the server must carry order 302, this coach's 101 and the typed price.
        assertEquals("302 101 3500", last.getInt("orderID") + " " + last.getInt("coachID") + " " + last.getInt("price"));

        // The FooterMenu intent with "Men" 2 must select the INFORMATION_ACTIVITY tab.
        assertEquals("INFORMATION_ACTIVITY", open(FooterMenu.class, i).getTabHost().getCurrentTabTag());
        com.example.bidding.BiddingActivity tab = open(com.example.bidding.BiddingActivity.class, new Intent());
        TestServer.await(() -> Screens.screen(tab).contains("刘芳"));
        assertTrue(Screens.screen(tab).contains("3500"));
    }

    @Test
    public void badPriceOrRefusedBidIsShownAndNothingChanges() {
        int bids = server.bids().length();
        // An empty price is refused on the bid screen itself, with a popup showing
        // priceErrorMessage.
        MyBiddingActvity b = bid(detailOfRow(1, 0), "");
        assertTrue(b.popupWindow.isShowing());
        assertEquals(b.priceErrorMessage, b.popupWindow.message);
        // Three seconds of main-looper time are enough for the popup to close; the screen stays
        // open and no bid was added.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(b.popupWindow.isShowing());
        assertFalse(b.isFinishing());
        assertEquals(bids, server.bids().length());

        // This builds a fresh list and detail; the server refuses the repeat bid with a toast, and
        // the bid count is unchanged.
        MyBiddingActvity again = bid(detailOfRow(0, 2), "3800"); // 101 has a bid on 张小明 already
        TestServer.await(() -> "您已对该学员报过价，请修改报价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(bids, server.bids().length());
    }
}
