/*
 * Signs in and opens the licensed-students list. It changes a price in the server's bid data, then
 * drags the list down to reload it. The test checks that the reloaded rows equal the earlier ones
 * with only that price changed.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.example.TestServer;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CoachServer;

/** Licensed students (MySuccessActivity): a pull-down reload shows the new list. */
@RunWith(RobolectricTestRunner.class)
public class MySuccessTest {

    @Test
    public void pullDownShowsTheReloadedList() throws JSONException {
        CoachServer server = Session.signIn("13800000001", "123456");
        MySuccessActivity a = Session.open(MySuccessActivity.class, new Intent());
        ListView list = a.refreshView.getRefreshableView();
        // Waits for more than one row, because the list fills only after the server replies.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        String before = Session.rows(list);
        assertTrue(before, before.contains("我的报价：3700") && !before.contains("陈静"));   // 陈静 is still learning

        // Bid 407 starts at 3700, as the first assertion shows, and is changed to 3500 on the
        // server before the reload.
        for (int i = 0; i < server.bids().length(); i++)   // the coach's winning bid on 孙丽's order
            if (server.bids().getJSONObject(i).getInt("biddingID") == 407) server.bids().getJSONObject(i).put("price", 3500);
        // A down at y=10 followed 100 ms later by an up at y=300 is a 290-pixel downward drag,
        // which the refresh view takes as a pull-down.
        long t = SystemClock.uptimeMillis();
        a.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        TestServer.await(() -> Session.rows(list).contains("我的报价：3500"));
        // The reloaded rows must differ from the earlier ones only by the new price.
        assertEquals(before.replace("3700", "3500"), Session.rows(list));
    }
}
