/*
 * Maps download outcomes to handler codes: 0 for "no file", 3 for other errors, and 2 for success.
 */
package com.example.https;

class ServiceDownloadCallback implements DownloadCallback {

	final DownloadFileService service;

	ServiceDownloadCallback(DownloadFileService service) {
		this.service = service;
	}

	@Override
	public void onError(Exception t, String errorMsg) {
		// Cleared before the message is posted, so the static flag is already false when the
		// handler stops the service.
		DownloadFileService.isDownloading = false;

		if("no file".equals(errorMsg)){
			service.handler.sendEmptyMessage(0);
		}else{
			service.handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void onSuccess(Object object) {
		DownloadFileService.isDownloading = false;
		service.handler.sendEmptyMessage(2);
	}
}
