/*
 * Uses the same message codes as the other handler, for DownloadFileService23. Code 1 redraws
 * progress through the service's updateNotification. Code 2 marks completion, opens the installer
 * for the saved APK and stops the service. Codes 0 and 3 mark failure and stop the service, and
 * other codes only mark failure. On both end paths the timer and its task are cancelled and
 * cleared together, so no more progress ticks are scheduled.
 */
package com.example.https;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class DownloadHandler23 extends Handler {

	final DownloadFileService23 service;

	DownloadHandler23(DownloadFileService23 service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			long size = service.downloader.getFileSize();
			long downloadSize = service.downloader.getDownloadedSize();

			if (downloadSize > 0) {
				// A point as the decimal mark whatever the locale, so parseDouble reads it back.
				DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
				// Formats the percentage to two decimals: 450 of 1000 bytes gives "45.00", which
				// parses back and truncates to 45.
				String result = df.format((float) downloadSize * 100 / size);
				// Above 100 the text becomes "99", so progress never passes 99 before completion.
				if (Double.parseDouble(result) > 100.00) {
					result = "99";
				}

				int progress = (int) Double.parseDouble(result);

				service.updateNotification(progress, "示例应用安装包正在下载...");
			}

		} else if (msg.what == 2) {
			File apkfile = new File(service.saveDir, service.fileName);

			Intent installIntent = new Intent();
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setAction(Intent.ACTION_VIEW);
			installIntent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");

			service.updateNotification(100, "示例应用安装包下载完成");

			if (service.timer != null && service.timerTask != null) {
				service.timer.cancel();
				service.timerTask.cancel();

				service.timer = null;
				service.timerTask = null;
			}

			service.startActivity(installIntent);
			service.notificationManager.cancel(1);

			service.stopService(new Intent(service.getApplicationContext(),
					DownloadFileService23.class));

		} else if (msg.what == 3 || msg.what == 0) {

			if (service.timer != null && service.timerTask != null) {
				service.timer.cancel();
				service.timerTask.cancel();

				service.timer = null;
				service.timerTask = null;
			}

			service.updateNotification(0, "下载失败");

			service.stopService(new Intent(service.getApplicationContext(),
					DownloadFileService23.class));

		} else {

			service.updateNotification(0, "下载失败");
		}
	}
}
