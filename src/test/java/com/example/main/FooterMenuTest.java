/*
 * Builds the main tab activity with Men=1 and checks, for a given AppSession.version, which
 * activity each tab tag hosts. It also checks which icon is shown as selected after a click. tab()
 * reads the Intent a tab was created with, and icon() reads the drawable resource an ImageView's
 * background came from. The first test also checks that the app's website URL is replaced by the
 * one the stub server reports.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TabHost;

import com.example.R;
import com.example.TestServer;
import com.example.bidding.BiddingActivity;
import com.example.data.NewDataActivity;
import com.example.data2.AppSession;
import com.example.personal.PersonalActivity;
import com.example.recommend.RecommendActivity;
import com.example.student.StudentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CoachServer;

/** Main tabs (FooterMenu): the four tabs by registration status, tab clicks, the server list. */
@RunWith(RobolectricTestRunner.class)
public class FooterMenuTest {
    CoachServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        // The session user id is set before each build, since the menu is opened without a login
        // step.
        AppSession.userId = "101";
    }

    FooterMenu open() {
        return Robolectric.buildActivity(FooterMenu.class, new Intent().putExtra("Men", 1)).setup().get();
    }

    static String tab(FooterMenu menu, String tag) {
        return shadowOf(shadowOf(menu.tabHost).getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
    }

    static int icon(FooterMenu menu, int id) {
        return shadowOf(((ImageView) menu.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void approvedCoachGetsTheFourTabsAndClicksSwitchThem() {
        AppSession.version = 12;
        // A stale URL, so the wait at the end can only succeed once the menu has fetched the
        // server's value.
        AppConfig.websiteUrl = "http://old.example/";
        FooterMenu menu = open();
        assertEquals(RecommendActivity.class.getName(), tab(menu, "RACE_ACTIVITY"));
        assertEquals(BiddingActivity.class.getName(), tab(menu, "INFORMATION_ACTIVITY"));
        assertEquals(StudentActivity.class.getName(), tab(menu, "QUIZ_ACTIVITY"));
        assertEquals(PersonalActivity.class.getName(), tab(menu, "SETUP_ACTIVITY"));
        assertEquals("RACE_ACTIVITY", menu.tabHost.getCurrentTabTag());
        // The current tab's icon uses its _selected drawable.
        assertEquals(R.drawable.tab_race_selected, icon(menu, R.id.img1));

        // biao3b switches to QUIZ_ACTIVITY; the quiz icon becomes selected and the race icon goes
        // back to normal.
        menu.findViewById(R.id.biao3b).performClick();
        assertEquals("QUIZ_ACTIVITY", menu.tabHost.getCurrentTabTag());
        assertEquals(R.drawable.tab_quiz_selected, icon(menu, R.id.img3));
        assertEquals(R.drawable.tab_race_normal, icon(menu, R.id.img1));

        TestServer.await(() -> server.websiteUrl().equals(AppConfig.websiteUrl));
    }

    @Test
    public void coachInRegistrationGetsTheProgressScreen() {
        // Status 3 puts the progress screen in both the race and quiz tabs, while the settings tab
        // keeps PersonalActivity.
        AppSession.version = 3;
        FooterMenu menu = open();
        assertEquals(NewDataActivity.class.getName(), tab(menu, "RACE_ACTIVITY"));
        assertEquals(NewDataActivity.class.getName(), tab(menu, "QUIZ_ACTIVITY"));
        assertEquals(PersonalActivity.class.getName(), tab(menu, "SETUP_ACTIVITY"));
    }
}
