/*
 * Runs on the handler's looper thread after PhotoSaveTask finishes: it shows the decoded bitmap as
 * the avatar, records the saved path, then starts the upload.
 */
package com.example.data;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.data2.SelectionInfo;

class PhotoResultHandler extends Handler {
	final PhotoSaveTask task;

	PhotoResultHandler(PhotoSaveTask photoSaveTask) {
		this.task = photoSaveTask;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		String path = message.obj.toString();
		// Only a decoded bitmap updates the view; the upload thread starts even when the bitmap is
		// null.
		if (this.task.bitmap != null) {
			this.task.activity.headImageUrl = "1";
			this.task.activity.avatarImage.setImageBitmap(this.task.bitmap);
			SelectionInfo info = new SelectionInfo();
			info.setRemark(path);
			this.task.activity.avatarImage.setTag(info);

			this.task.activity.cooperateInfo = info;

			this.task.activity.uploadTipText.setVisibility(View.GONE);
		}
		new Thread(new ImageUploadRunnable(this, path)).start();
	}
}
