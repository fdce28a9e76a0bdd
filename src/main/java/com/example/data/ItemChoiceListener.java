package com.example.data;

import android.view.View;

class ItemChoiceListener implements View.OnClickListener {
	
	ItemChoiceListener(MajorDataActivity paramMajorDataActivity) {
		this.activity = paramMajorDataActivity;
	}
	final MajorDataActivity activity;

	@Override
	public void onClick(View paramView) {
		// Copies the chosen carOption text into recruitTarget, then closes the option picker.
		this.activity.recruitTarget.setText(this.activity.carOption.getSelectedValue());
		this.activity.carOption.dismiss();
	}
}
