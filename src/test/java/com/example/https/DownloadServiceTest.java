/*
 * Runs the two update-download services against files served by the stub server. download() builds
 * the start intent with fileUrl and fileName extras. Each test starts a service and watches the
 * fields it exposes (downloader, handler, notification, timer): it checks the progress label drawn
 * into the notification, or that the service stopped itself when the file is missing.
 */
package com.example.https;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.main.Screens;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CoachServer;

/** The update download's two services: progress under any locale, and the end of a download of a missing file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    CoachServer server;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        Screens.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The path is relative to the stub server's website URL; "apk/none.apk" is used below as a
     * file the server doesn't have.
     */
    Intent download(String path) {
        return new Intent().putExtra("fileUrl", server.websiteUrl() + path).putExtra("fileName", "xueche.apk");
    }

    @Test
    public void progressTickUnderACommaLocaleShowsThePercent() {
        Locale before = Locale.getDefault();
        // A German default locale writes decimals with a comma, and the label must still read
        // "100%" under it. The finally block restores the original locale so later tests aren't
        // affected.
        Locale.setDefault(Locale.GERMANY); // "100,00"
        try {
            DownloadFileService23 service = Robolectric.buildService(DownloadFileService23.class, download("apk/xueche.apk"))
                    .create().startCommand(0, 1).get();
            // Waits until some bytes have arrived, so the progress tick has a downloaded size to
            // report.
            TestServer.await(() -> service.downloader != null && service.downloader.getDownloadedSize() > 0);
            // Message 1 makes the handler refresh the notification; idling the main looper runs it
            // before the label is read.
            service.handler.sendEmptyMessage(1);
            shadowOf(Looper.getMainLooper()).idle();
            // Inflates the notification's RemoteViews into a real view so the progress TextView
            // can be read.
            View shown = service.notification.contentView.apply(app, null);
            assertEquals("100%", ((TextView) shown.findViewById(R.id.tv_notification_download_progress)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aMissingFileStopsEitherServiceAndItsTimer() {
        DownloadFileService23 old = Robolectric.buildService(DownloadFileService23.class, download("apk/none.apk"))
                .create().startCommand(0, 1).get();
        // The timer field being cleared is the sign that the failed download has been handled; the
        // service must then have stopped itself.
        TestServer.await(() -> old.timer == null);
        assertEquals(DownloadFileService23.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The same missing file sent to the other service must end the same way.
        DownloadFileService service = Robolectric.buildService(DownloadFileService.class, download("apk/none.apk"))
                .create().startCommand(0, 1).get();
        TestServer.await(() -> service.timer == null);
        assertEquals(DownloadFileService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
