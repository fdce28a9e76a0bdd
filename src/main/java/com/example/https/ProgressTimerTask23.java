/*
 * Each run posts message 1 to DownloadFileService23's handler, which redraws the progress
 * notification.
 */
package com.example.https;

import java.util.TimerTask;

class ProgressTimerTask23 extends TimerTask {

	final DownloadFileService23 service;

	ProgressTimerTask23(DownloadFileService23 service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.handler.sendEmptyMessage(1);
	}
}
