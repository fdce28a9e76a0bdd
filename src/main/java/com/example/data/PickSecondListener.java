package com.example.data;

import android.view.View;

/**
 * Same as PickFirstListener, but writes the yearsPicker value into coachAge.
 */
class PickSecondListener implements View.OnClickListener {
	final MajorDataActivity activity;

	PickSecondListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.coachAge.setText(this.activity.yearsPicker.getSelectedValue());
		this.activity.yearsPicker.dismiss();
	}
}
