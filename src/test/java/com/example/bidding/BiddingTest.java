/*
 * Drives the bidding screens under Robolectric against the CoachServer, signed in before each test
 * with the extra open bid added. Each test builds activities, taps views, then uses
 * TestServer.await so network replies land before it checks the rendered text from Screens.screen,
 * the intents started, or the server's bid records. The tests also edit those records to change
 * what the next reload returns. Helpers from RecommendTest pull to refresh, tap list rows and
 * fetch the next started intent.
 */
package com.example.bidding;

import static com.example.recommend.RecommendTest.nextStarted;
import static com.example.recommend.RecommendTest.pullDown;
import static com.example.recommend.RecommendTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data.Coaches;
import com.example.data.MajorDataActivity;
import com.example.main.Screens;
import com.example.recommend.MyBiddingActvity;
import com.example.recommend.RecommendTest;
import com.example.recommend.StudentDataActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** My bids (sort, filter, changed bid), the header, and ended bids, as coach 101. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    CoachServer server;

    @Before
    public void signIn() throws Exception {
        // Starting the server resets its data, so the bid added below goes onto a fresh seed in
        // every test.
        server = TestServer.start();
        Screens.reset();
        Coaches.login("13800000001");
        // a second open bid of coach 101, on 刘芳 (order 302)
        server.bids().put(new JSONObject().put("biddingID", 480).put("orderID", 302).put("coachID", 101)
                .put("price", 3300).put("round", 0));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is on screen and
        // ready for taps when returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static BiddingActivity myBids() {
        BiddingActivity a = open(BiddingActivity.class, new Intent());
        // Waits both for the two bids to load and for the second student's name to be rendered,
        // not only for the list to fill.
        TestServer.await(() -> a.biddings.size() == 2 && Screens.screen(a).contains("刘芳"));
        return a;
    }

    static String order(Activity a) {
        String s = Screens.screen(a);
        // Order is judged by where each name first appears in the screen text; callers wait for
        // both bids first, because a missing name gives indexOf -1.
        return s.indexOf("张小明") < s.indexOf("刘芳") ? "张小明,刘芳" : "刘芳,张小明";
    }

    /** Picks an option of the sort/filter menu and waits for the list in the expected order. */
    static void menu(BiddingActivity a, int option, String expected) {
        // The top tips view opens the sort/filter dialog, and the option is tapped in whichever
        // dialog opened last.
        a.findViewById(R.id.bidding_page_fragment_top_tips).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        TestServer.await(() -> a.biddings.size() == 2 && order(a).equals(expected));
    }

    @Test
    public void myBidsSortFilterReloadAndRowOpensTheBid() throws Exception {
        BiddingActivity a = myBids();
        String s = Screens.screen(a);
        // The remaining-time pattern accepts anywhere from 21 to 23 hours with any number of
        // minutes.
        assertTrue(s, s.contains("3900") && s.contains("3300") && s.matches(".*剩余时间：2[123]小时\\d+分.*"));
        assertEquals("张小明,刘芳", order(a)); // oldest order first
        menu(a, R.id.option2, "刘芳,张小明"); // newest first
        menu(a, R.id.option1, "张小明,刘芳"); // highest price first
        // Tapping the price option a second time reverses its direction, as the expected order
        // shows.
        menu(a, R.id.option1, "刘芳,张小明"); // lowest price first
        assertEquals(2, a.pageType);

        // The last bid in the server list is the one added in signIn; lowering it and pulling down
        // checks that a reload shows the new price.
        server.bids().getJSONObject(server.bids().length() - 1).put("price", 3100);
        pullDown(a.refreshView);
        TestServer.await(() -> Screens.screen(a).contains("3100"));

        // With lowest price first, row 1 is the 3900 bid, so the started intent's extras must
        // carry that bid's id and price.
        tapRow(a.refreshView.getRefreshableView(), 1);
        Intent i = nextStarted();
        assertEquals(StudentDataActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2 402 3900", i.getIntExtra("intent", 0) + " " + i.getIntExtra("BiddingID", 0) + " " + i.getIntExtra("pirce", 0));
    }

    @Test
    public void changedBidMustBeAtLeast50Lower() throws Exception {
        BiddingActivity a = myBids();
        // In the default oldest-first order, row 0 is the coach's own 3900 bid.
        tapRow(a.refreshView.getRefreshableView(), 0);
        StudentDataActivity d = RecommendTest.detail(nextStarted(), 2);
        String s = Screens.screen(d);
        assertTrue(s, s.contains("已报价：￥3900") && s.contains("13800000001, 一次报价：, ￥3900"));
        // only the coach's own quote is highlighted, also when a row is recycled between the two
        ListView quotes = (ListView) d.findViewById(R.id.student_data_list);
        // One row view is built and then passed back as convertView for both positions, so the
        // check sees whether the adapter resets the highlight colour on a recycled row.
        View row = quotes.getAdapter().getView(0, null, quotes);
        TextView name = (TextView) row.findViewById(R.id.studysubject_quote_row_name);
        // Finds which position holds the signed-in coach's quote, so the check does not depend on
        // the order of the quotes.
        int mine = name.getText().toString().equals("13800000001") ? 0 : 1;
        quotes.getAdapter().getView(mine, row, quotes);
        assertEquals(Color.parseColor("#f35a1e"), name.getCurrentTextColor());
        quotes.getAdapter().getView(1 - mine, row, quotes);
        assertNotEquals(Color.parseColor("#f35a1e"), name.getCurrentTextColor());

        // 3880 is only 20 below 3900, so the bid screen stays open with its popup and the server
        // still holds 3900.
        MyBiddingActvity b = RecommendTest.bid(d, "3880");
        String bidScreen = Screens.screen(b);
        assertTrue(bidScreen, bidScreen.contains("第二次修改报价") && bidScreen.contains("竞价人数：2"));
        assertTrue(b.popupWindow.isShowing());
        // Index 1 of the server's bid list is the bid being changed in this test.
        assertEquals(3900, server.bids().getJSONObject(1).getInt("price"));

        ((EditText) b.findViewById(R.id.my_bidding_price)).setText("3850");
        // 3850 is exactly 50 below, which is accepted once the confirm dialog is tapped; the
        // server then records the new price with round 1.
        b.findViewById(R.id.my_bidding_quote_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_confirm).performClick();
        TestServer.await(b::isFinishing);
        assertEquals("竞价成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("3850 1", server.bids().getJSONObject(1).getInt("price") + " " + server.bids().getJSONObject(1).getInt("round"));
    }

    @Test
    public void headerOpensTheTeachingDataFormWhileItIsMissing() throws Exception {
        BiddingActivity shown = myBids();
        // With complete teaching data the header is hidden. Removing driverType from the coach
        // record and logging in again makes it clickable, and a tap opens the form.
        assertTrue(shown.findViewById(R.id.idel_header_layout).getVisibility() != android.view.View.VISIBLE);

        server.coach("13800000001").remove("driverType");
        Coaches.login("13800000001");
        BiddingActivity a = myBids();
        a.findViewById(R.id.idel_header_layout).performClick();
        assertEquals(MajorDataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void endedBidsReloadAndOpenTheStudent() throws Exception {
        BiddingActivity a = myBids();
        // The filter bar opens a popup whose teacher item starts the ended-bids screen. That
        // screen is built from the started intent because Robolectric does not launch started
        // activities itself.
        a.findViewById(R.id.bidding_page_fragment_filter_bar).performClick();
        assertTrue(a.filterPopup.isShowing());
        a.filterPopup.getContentView().findViewById(R.id.teacher_content).performClick();
        EndBiddingActivity e = open(EndBiddingActivity.class, nextStarted());
        TestServer.await(() -> Screens.screen(e).contains("赵强"));
        String s = Screens.screen(e);
        assertTrue(s, s.contains("我的报价：4200") && s.contains("最终价格：3500"));

        // coach 103 undercuts coach 101's winning bid on 陈静 (order 303, already ended)
        server.bids().put(new JSONObject().put("biddingID", 481).put("orderID", 303).put("coachID", 103)
                .put("price", 3000).put("round", 1));
        // The new bid shows only after a pull-down reload, so the wait is for that student's name
        // to appear.
        pullDown(e.refreshView);
        TestServer.await(() -> Screens.screen(e).contains("陈静"));

        ListView list = e.refreshView.getRefreshableView();
        // The tapped row index is taken from the student's place in failedList, whose elements are
        // cast to CarModelInfo to read the view name, so it holds whatever order the reload gives.
        int row = e.failedList.indexOf(e.failedList.stream()
                .filter(c -> ((com.example.data2.CarModelInfo) c).getViewName().equals("赵强")).findFirst().get());
        tapRow(list, row);
        EndStudentActivity st = open(EndStudentActivity.class, nextStarted());
        // Waiting for the bidder count makes sure the detail reply has been rendered before the
        // whole screen is checked.
        TestServer.await(() -> Screens.screen(st).contains("2人"));
        String t = Screens.screen(st);
        assertTrue(t, t.contains("赵强") && t.contains("男 ,30") && t.contains("最终价格：, 3500") && t.contains("我的报价：, 4200"));
        assertTrue(t, t.contains("2026年11月") && t.contains("广州市海珠区") && t.contains("不需要包接送") && t.contains("2人"));
    }

    @Test
    public void serverRefusalIsShownAndListStaysEmpty() {
        // The user id is set straight on the session, without a login, to a value the server does
        // not know.
        com.example.data2.AppSession.userId = "999";
        BiddingActivity a = open(BiddingActivity.class, new Intent());
        TestServer.await(() -> "教练不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.biddings.size());
    }
}
