/*
 * Turns download outcomes into handler message codes for DownloadFileService23: 0 for a "no file"
 * error, 3 for any other error, and 2 for success.
 */
package com.example.https;

class DownloadCallback23 implements DownloadCallback {

	final DownloadFileService23 service;

	DownloadCallback23(DownloadFileService23 service) {
		this.service = service;
	}

	@Override
	public void onError(Exception t, String errorMsg) {

		if("no file".equals(errorMsg)){
			service.handler.sendEmptyMessage(0);
		}else{
			service.handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void onSuccess(Object object) {
		service.handler.sendEmptyMessage(2);
	}
}
