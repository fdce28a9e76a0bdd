/*
 * Runs one download at a time as a started service. onStart reads the extras, posts a progress
 * notification at 0% and starts a DownloadStarter thread. It also schedules ProgressTimerTask to
 * run every second after a one-second delay. Each helper receives the service itself, and handler
 * and downloadCallback are assigned before the thread and timer start.
 */
package com.example.https;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.example.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Downloads the file named by the extras "fileUrl" and "fileName" into <sd>/XueChe/, showing the
 * progress in a notification; when done DownloadHandler offers the file to the installer.
 */
public class DownloadFileService extends Service {
	/** True from the start of a download until its callback reports the end. */
	public static boolean isDownloading = false;

	FileDownloader downloader;
	Notification.Builder notificationBuilder;
	boolean indeterminate = false;
	NotificationManager notificationManager;
	/**
	 * The id under which notify posts and later replaces the progress notification.
	 */
	int notificationId = 1;
	File saveDir;
	String fileName;
	Timer timer;
	TimerTask timerTask;
	Handler handler;
	String downloadUrl;
	DownloadCallback downloadCallback;
	boolean overwrite = true;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// While isDownloading is true, any further start is ignored, so only one download runs. A
		// null intent also returns without setting the flag.
		if (isDownloading || intent == null) {
			return;
		}
		isDownloading = true;
		fileName = intent.getStringExtra("fileName");
		downloadUrl = intent.getStringExtra("fileUrl");
		saveDir = new File(Environment.getExternalStorageDirectory(), "XueChe");

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// A determinate bar with a maximum of 100 at position 0, because indeterminate is false.
		notificationBuilder = new Notification.Builder(this).setSmallIcon(R.drawable.add)
				.setContentTitle("正在下载").setContentText("0%")
				.setProgress(100, 0, indeterminate);
		notificationManager.notify(notificationId, notificationBuilder.build());

		handler = new DownloadHandler(this);
		downloadCallback = new ServiceDownloadCallback(this);
		new Thread(new DownloadStarter(this)).start();
		timer = new Timer();
		timerTask = new ProgressTimerTask(this);
		// First tick after 1000 ms, then one every 1000 ms.
		timer.schedule(timerTask, 1000, 1000);
	}
}
