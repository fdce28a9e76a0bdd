/*
 * Tests the web page screen and the settings screen: about, update check and logout. setUp signs
 * in, opens SetActvity and empties the queues of started activities and services. Later lookups
 * then return only what each test's click started. The update tests read set.updateDialog and
 * change the server's version record to choose which branch runs.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.example.R;
import com.example.TestServer;
import com.example.dialog.ConfirmDialog;
import com.example.https.DownloadFileService;
import com.example.main.LoginActvity;
import com.example.prefs.PreferenceProvider;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** Web pages (NewsActivity) and settings (SetActvity): about, check update, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;
    CoachServer server;
    SetActvity set;

    @Before
    public void setUp() {
        server = Session.signIn("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        set = Session.open(SetActvity.class, new Intent());
        // The empty-bodied loop that follows pops started services until none remain, so the
        // download test's getNextStartedService returns the download and not something started at
        // sign-in.
        shadowOf(app).clearNextStartedActivities();
        while (shadowOf(app).getNextStartedService() != null) ;
    }

    @Test
    public void newsPageShowsItsTitleAndLoadsItsUrl() {
        String url = server.websiteUrl() + "apk/xueche.apk";
        NewsActivity news = Session.open(NewsActivity.class,
                new Intent().putExtra("title", "公司动态").putExtra("url", url));
        assertTrue(Session.screen(news).contains("公司动态"));
        WebView web = (WebView) news.findViewById(R.id.news_webview);
        // The URL is built from the server's base address and must reach the WebView unchanged;
        // JavaScript must also be on for the page.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aboutShowsTheVersionName() {
        set.findViewById(R.id.mine_account_layout).performClick();
        // The about screen is built from the intent the settings row started, not from a new
        // Intent.
        MyActivity about = Session.open(MyActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(Session.screen(about).contains("版本号V1.0"));
    }

    @Test
    public void checkUpdateOffersTheNewVersionAndStartsTheDownload() {
        set.findViewById(R.id.mine_update_layout).performClick();
        // The update check answers in the background, so the test waits for the dialog field
        // before reading its message.
        TestServer.await(() -> set.updateDialog != null);
        assertEquals("检测到新版本v1.1", shadowOf((AlertDialog) set.updateDialog).getMessage().toString());
        ((AlertDialog) set.updateDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the main looper; without idling it, no service
        // would have started yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.websiteUrl() + "apk/xueche.apk", download.getStringExtra("fileUrl"));
        // After the download starts, a second alert becomes the latest one, and its message is
        // checked.
        assertEquals("程序将在后台更新，程序将关闭",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void checkUpdateSaysUpToDateWhenNoNewerVersion() throws JSONException {
        // With the server's version set to 1.0, the same version the about screen shows, the check
        // ends in the up-to-date toast and updateDialog stays null.
        server.version().put("versionsDesc", "1.0");
        set.findViewById(R.id.mine_update_layout).performClick();
        TestServer.await(() -> "已是最新的版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, set.updateDialog);
    }

    @Test
    public void logoutAsksThenClearsPrefsAndOpensLogin() {
        set.findViewById(R.id.mine_logout_layout).performClick();
        // Logout asks first; only the dialog's confirm button goes on to clear the prefs.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.wheel_confirm).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActvity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("denglu"));
        // After logout, the preferences must hold no entries at all; the settings screen finishes
        // and login opens with the same "denglu" extra that Session uses.
        assertTrue(PreferenceProvider.getPrefs(app).getAll().isEmpty());
        assertTrue(set.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }
}
