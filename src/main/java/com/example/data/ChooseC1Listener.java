/*
 * Dialog option that writes "C1" into the activity's coachCarType field, then dismisses the shared
 * dialog it belongs to.
 */
package com.example.data;

import android.view.View;

class ChooseC1Listener implements View.OnClickListener {
	final MajorDataActivity activity;

	ChooseC1Listener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.coachCarType.setText("C1");
		this.activity.dialog.dismiss();
	}
}
