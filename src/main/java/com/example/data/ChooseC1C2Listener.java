/*
 * Dialog option that writes "C1/C2" into the activity's coachCarType field and then closes the
 * shared dialog.
 */
package com.example.data;

import android.view.View;

class ChooseC1C2Listener implements View.OnClickListener {
	final MajorDataActivity activity;

	ChooseC1C2Listener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.coachCarType.setText("C1/C2");
		this.activity.dialog.dismiss();
	}
}
