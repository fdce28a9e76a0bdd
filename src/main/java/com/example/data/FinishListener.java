package com.example.data;

import android.view.View;

class FinishListener implements View.OnClickListener {
	final MajorDataActivity activity;
	FinishListener(MajorDataActivity paramMajorDataActivity) {
		this.activity = paramMajorDataActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Closes MajorDataActivity; this listener stores nothing before finishing.
		this.activity.finish();
	}
}
