/*
 * Signs in as a seeded coach through `Session` and opens the achievements and comments screens.
 * Each test waits for the server's data to fill them, then searches the flattened screen text. The
 * tests check the figures, the per-star counts and average, the masked reviewer accounts, and the
 * empty notice for a coach with no comments.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.adapter.ReviewAdapter;
import com.example.data2.LessonInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Achievements (AchievementActivity) and comments (CommentActivity), opened from the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class AchievementCommentTest {

    @Test
    public void achievementsShowTheCoachFigures() {
        Session.signIn("13800000001", "123456");
        AchievementActivity a = Session.open(AchievementActivity.class, new Intent());
        // The total text is empty until the server's reply is shown, so a non-empty value means
        // the figures are in.
        TestServer.await(() -> a.totalView.getText().length() > 0);
        // In the flattened text each label is followed by ", " and its value, which is why the
        // expected pieces read like "竞标数：, 4".
        String s = Session.screen(a);
        // coach 101 bid on 4 orders, won 2, finished 1: 2/4 = 50%
        assertTrue(s, s.contains("我的成就") && s.contains("好评率(%)：, 50") && s.contains("竞标数：, 4")
                && s.contains("完成数：, 1") && s.contains("进行中：, 2"));
    }

    @Test
    public void commentsShowCountPerStarAverageStarsAndList() {
        Session.signIn("13800000001", "123456");
        CommentActivity a = Session.open(CommentActivity.class, new Intent());
        ListView list = (ListView) a.findViewById(R.id.list_comment);
        TestServer.await(() -> list.getAdapter() != null);
        String s = Session.screen(a);
        // The two reviews give one 4-star and one 5-star, so the average is (4 + 5) / 2 = 4.5 and
        // the 1-star count is 0.
        assertTrue(s, s.contains("综合评分, 4.5") && s.contains("2人评价") && s.contains("4星, 1, 5星, 1")
                && s.contains("1星, 0"));
        assertEquals(4, a.starsContainer.getChildCount());
        // The content layout holds the empty notice, so it is hidden when there are reviews.
        assertEquals(View.GONE, a.contentLayout.getVisibility());
        String rows = Session.rows(list);
        // The list shows the reviewer account masked with eight asterisks.
        assertTrue(rows, rows.contains("王教练很耐心，讲解清楚") && rows.contains("2026-12-06") && rows.contains("********"));

        // a reviewer's account shorter than the three characters kept
        LessonInfo review = new LessonInfo();
        // With an account of only two characters, the adapter keeps all of "13" and still appends
        // eight asterisks, giving "13********".
        review.setUserName("13");
        review.setContent("好");
        review.setCreateTime("2026-12-07 10:00:00");
        View row = new ReviewAdapter(a, Arrays.asList(review)).getView(0, null, list);
        assertEquals("13********", ((TextView) row.findViewById(R.id.tv_review_item_shenyou)).getText().toString());
    }

    @Test
    public void aCoachWithoutCommentsSeesTheEmptyNotice() {
        // This coach has no comments in the server's data. The empty notice shows and the star
        // summary is hidden.
        Session.signIn("13800000003", "123456");
        CommentActivity a = Session.open(CommentActivity.class, new Intent());
        TestServer.await(() -> ((ListView) a.findViewById(R.id.list_comment)).getAdapter() != null);
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        assertEquals(View.GONE, a.starsLayout.getVisibility());
        assertTrue(Session.screen(a).contains("您还没有评价"));
    }
}
