/*
 * Drives the service's notification through a download, keyed by message code: 1 is a progress
 * tick from the timer, 2 is success, 0 and 3 are errors from the callback, and any other code
 * counts as failure. A progress tick reads both sizes from the service's downloader and redraws
 * the bar. Success points the notification at the saved APK, opens the installer and stops the
 * service. Failure retitles the notification and stops the service. Both end paths cancel the
 * progress timer first, so no further ticks are scheduled.
 */
package com.example.https;

import com.example.R;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadHandler extends Handler {

	final DownloadFileService service;

	DownloadHandler(DownloadFileService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			long size = service.downloader.getFileSize();
			long downloadSize = service.downloader.getDownloadedSize();

			// Nothing is drawn until at least one byte has arrived.
			if (downloadSize > 0) {
				// Percentage so far, truncated: 450 of 1000 bytes gives 45.
				int progress = (int) ((float) downloadSize * 100 / size);
				// A size of 0 makes the float division infinite, which casts to Integer.MAX_VALUE
				// and lands here, so the bar never passes 99 before success.
				if (progress > 100) {
					progress = 99;
				}

				service.notificationBuilder.setContentText(progress + "%").setProgress(100,
						progress, service.indeterminate);
				service.notificationManager.notify(service.notificationId, service.notificationBuilder.build());
			}

		} else if (msg.what == 2) {
			service.notificationBuilder.setContentTitle("下载完成").setContentText("100%")
					.setProgress(100, 100, service.indeterminate);

			File apkfile = new File(service.saveDir, service.fileName);

			Intent installIntent = new Intent();
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setAction(Intent.ACTION_VIEW);
			installIntent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");

			// FLAG_UPDATE_CURRENT makes an existing pending intent with this request code carry
			// the new install intent.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					service.getApplicationContext(),
					R.id.foregrounddownloadservice, installIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notification = service.notificationBuilder.build();
			notification.contentIntent = pendingIntent;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			service.notificationManager.notify(service.notificationId, notification);

			if (service.timer != null && service.timerTask != null) {
				service.timer.cancel();
				service.timerTask.cancel();

				service.timer = null;
				service.timerTask = null;
			}

			service.startActivity(installIntent);

			service.notificationManager.cancel(service.notificationId);

			service.stopService(new Intent(service.getApplicationContext(),
					DownloadFileService.class));

		} else if (msg.what == 3 || msg.what == 0) {
			if (service.timer != null && service.timerTask != null) {
				service.timer.cancel();
				service.timerTask.cancel();

				service.timer = null;
				service.timerTask = null;
			}

			service.notificationBuilder.setContentTitle("下载失败");
			service.notificationManager.notify(service.notificationId, service.notificationBuilder.build());

			service.stopService(new Intent(service.getApplicationContext(),
					DownloadFileService.class));

		} else {
			service.notificationBuilder.setContentTitle("下载失败");
			service.notificationManager.notify(service.notificationId, service.notificationBuilder.build());
			service.stopService(new Intent(service.getApplicationContext(),
					DownloadFileService.class));
		}
	}
}
