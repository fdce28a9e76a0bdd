/*
 * Photo-menu option on EditDateActivity that starts the system image picker and closes the menu.
 */
package com.example.data;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick a photo; the pick returns with request code 0 and is then cropped.
 */
class ProfilePickerListener implements View.OnClickListener {
	final EditDateActivity activity;

	ProfilePickerListener(EditDateActivity editDateActivity) {
		this.activity = editDateActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		this.activity.startActivityForResult(intent, 0);
		// Closes the menu dialog that offered this option.
		this.activity.photoMenu.dismiss();
	}
}
