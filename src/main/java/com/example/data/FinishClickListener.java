/*
 * Confirm action of the back-button dialog: it finishes the activity and discards the unsaved
 * form.
 */
package com.example.data;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final EditDateActivity activity;

	FinishClickListener(EditDateActivity editDateActivity) {
		this.activity = editDateActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
