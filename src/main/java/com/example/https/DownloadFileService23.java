/*
 * Starts a download from the fileUrl and fileName extras into the XueChe folder on external
 * storage. Progress is shown in a custom RemoteViews notification. onStart runs DownloadStarter23
 * on a new thread and schedules ProgressTimerTask23 every second after a one-second delay, and
 * each helper receives this service. Each onStart with a non-null intent begins another download
 * and another timer.
 */
package com.example.https;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.example.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The download service for old systems (no Notification.Builder): the progress notification is a
 * RemoteViews layout that updateNotification refreshes.
 */
public class DownloadFileService23 extends Service {
	FileDownloader downloader;
	NotificationManager notificationManager;
	Notification notification;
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

	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null) {
			return;
		}
		fileName = intent.getStringExtra("fileName");
		downloadUrl = intent.getStringExtra("fileUrl");
		saveDir = new File(Environment.getExternalStorageDirectory(), "XueChe");

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The deprecated constructor sets the icon, ticker text and timestamp. The visible content
		// comes from the RemoteViews set next.
		notification = new Notification(R.drawable.add, "正在下载", System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
		// Must run after contentView is assigned, because updateNotification writes into it.
		updateNotification(0, "示例应用安装包正在下载...");

		handler = new DownloadHandler23(this);
		downloadCallback = new DownloadCallback23(this);
		new Thread(new DownloadStarter23(this)).start();
		timer = new Timer();
		timerTask = new ProgressTimerTask23(this);
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Writes the title, a determinate 0 to 100 bar and the percent label into the RemoteViews,
	 * then reposts under id 1 to replace the shown notification. For example, percent 42 puts the
	 * bar at 42 of 100 and the label "42%".
	 */
	void updateNotification(int percent, String text) {
		notification.contentView.setTextViewText(R.id.tv_notification_download_title, text);
		notification.contentView.setProgressBar(R.id.pb_notification_download, 100, percent, false);
		notification.contentView.setTextViewText(R.id.tv_notification_download_progress, percent + "%");
		notificationManager.notify(1, notification);
	}
}
