/*
 * Each timer run posts message 1 so the handler redraws download progress.
 */
package com.example.https;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final DownloadFileService service;

	ProgressTimerTask(DownloadFileService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.handler.sendEmptyMessage(1);
	}
}
