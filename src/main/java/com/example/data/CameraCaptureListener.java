/*
 * Starts the system camera so the photo is written into a new MediaStore image entry, whose URI is
 * kept on the activity for reading once the capture result returns.
 */
package com.example.data;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class CameraCaptureListener implements View.OnClickListener {
	final EditDateActivity activity;

	CameraCaptureListener(EditDateActivity editDateActivity) {
		this.activity = editDateActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// A timestamp precise to the second titles the entry, so each capture gets its own name.
		String title = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
				.format(new Date());
		ContentValues values = new ContentValues();
		values.put("title", title);
		this.activity.photoUri = this.activity.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// The camera writes the photo to this URI instead of returning image data, so the URI must
		// be stored before launch.
		intent.putExtra("output", this.activity.photoUri);
		this.activity.startActivityForResult(intent, 123);
		this.activity.photoMenu.dismiss();
	}
}
