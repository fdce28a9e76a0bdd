/*
 * Click handler for the back row of SetActvity; it only finishes the activity.
 */
package com.example.personal;

import android.view.View;

class SetBackClickListener implements View.OnClickListener {
	final SetActvity activity;

	SetBackClickListener(SetActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
