/*
 * Checks the update path against a server whose version record announces "v1.1". A dialog offers
 * the upgrade: at start it is required, and from settings it is optional. Clicking the positive
 * button starts `DownloadFileService` with the apk's URL. Tests build that service from the
 * recorded intent themselves. It either downloads the file and starts an install view, or posts a
 * failure notification. In both cases `isDownloading` ends false, and while it is true a second
 * upgrade click starts nothing.
 */
package com.example.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.example.R;
import com.example.TestServer;
import com.example.https.DownloadFileService;
import com.example.personal.SetActvity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.CoachServer;

/** Update: a newer version offers the download, which fetches the apk and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    CoachServer server;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Waits for the update dialog, checks its message and clicks 马上升级. */
    AlertDialog clickUpgrade(String message) {
        // The dialog appears only after the server's reply, so it is polled. Matching the message
        // tells the required start-screen offer, which adds "，请立即升级", apart from the settings
        // offer.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks for
        // started services or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void requiredUpdateAtStartDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // Setting `versionsRequire` to 1 makes the start screen's offer the required one.
        server.version().put("versionsRequire", 1);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        clickUpgrade("检测到新版本v1.1，请立即升级");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), start.getComponent().getClassName());
        // The URL is the server's website address plus the apk path from the version record. The
        // missing-apk test changes that path with `versionsUrl`.
        assertEquals(server.websiteUrl() + "apk/xueche.apk", start.getStringExtra("fileUrl"));
        // The background update dialog stays showing while the download is pending.
        assertTrue(welcome.backgroundUpdateDialog.isShowing());

        // Robolectric records started services without running them, so the recorded intent is
        // used to create and start the service here.
        Robolectric.buildService(DownloadFileService.class, start).create().startCommand(0, 1);
        // `peek` leaves the intent queued, so the next line still gets the install intent.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file the install intent points at must hold exactly the server's bytes.
        assertArrayEquals(server.file("apk/xueche.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals(DownloadFileService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(DownloadFileService.isDownloading);
    }

    @Test
    public void settingsCheckOffersTheSameDownloadAndOneRunsAtATime() throws Exception {
        SetActvity settings = Robolectric.buildActivity(SetActvity.class).setup().get();
        settings.findViewById(R.id.mine_update_layout).performClick();
        clickUpgrade("检测到新版本v1.1");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), start.getComponent().getClassName());
        assertEquals(server.websiteUrl() + "apk/xueche.apk", start.getStringExtra("fileUrl"));

        // while a download runs, the start screen's 马上升级 starts no second one and closes
        DownloadFileService.isDownloading = true;
        server.version().put("versionsRequire", 1);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        clickUpgrade("检测到新版本v1.1，请立即升级");
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void missingApkEndsWithAFailedNotice() throws Exception {
        // Pointing the record at a path the server has no file for makes the download fail. The
        // result is a "下载失败" notification and no install screen.
        server.version().put("versionsUrl", "apk/none.apk");
        server.version().put("versionsRequire", 1);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        clickUpgrade("检测到新版本v1.1，请立即升级");
        Robolectric.buildService(DownloadFileService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestServer.await(() -> "下载失败".contentEquals(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle()));
        assertFalse(DownloadFileService.isDownloading);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
