/*
 * A click handler that only finishes the MajorDataActivity it was built with.
 */
package com.example.data;

import android.view.View;

class FinishListener implements View.OnClickListener {
	final MajorDataActivity activity;
	FinishListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
