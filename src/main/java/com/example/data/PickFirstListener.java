package com.example.data;

import android.view.View;

/**
 * Copies the shared yearsPicker dialog's current value into driveAge, then closes it.
 */
class PickFirstListener implements View.OnClickListener {
	final MajorDataActivity activity;

	PickFirstListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.driveAge.setText(this.activity.yearsPicker.getSelectedValue());
		this.activity.yearsPicker.dismiss();
	}
}
