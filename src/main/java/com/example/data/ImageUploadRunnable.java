/*
 * Background step that passes the saved avatar file and its bare file name to the activity's
 * upload method.
 */
package com.example.data;

import java.io.File;

import org.w3c.dom.DOMException;

class ImageUploadRunnable implements Runnable {
	private final String path;
	final PhotoResultHandler handler;

	ImageUploadRunnable(PhotoResultHandler resultHandler,
			String path) {
		this.handler = resultHandler;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			// Index 0 is the full path and index 1 the name; a string without ';' throws at index
			// 1, and the DOMException catch does not handle that.
			this.handler.task.activity.uploadHeadImage(new File(this.path
					.split(";")[0]), this.path.split(";")[1]);
		} catch (DOMException e) {
			e.printStackTrace();
		}
	}
}
