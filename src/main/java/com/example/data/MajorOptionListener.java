/*
 * A click handler that sets the activity's coachCarType text to the fixed value C2 and then
 * dismisses the activity's dialog.
 */
package com.example.data;

import android.view.View;

class MajorOptionListener implements View.OnClickListener {
	MajorOptionListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}
	final MajorDataActivity activity;

	@Override
	public void onClick(View v) {
		this.activity.coachCarType.setText("C2");
		this.activity.dialog.dismiss();
	}

}
