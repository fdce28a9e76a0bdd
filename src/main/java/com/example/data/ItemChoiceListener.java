package com.example.data;

import android.view.View;

class ItemChoiceListener implements View.OnClickListener {
	
	ItemChoiceListener(MajorDataActivity paramMajorDataActivity) {
		this.activity = paramMajorDataActivity;
	}
	final MajorDataActivity activity;

	@Override
	public void onClick(View paramView) {
		// Copies the chosen recruitTargetPicker text into recruitTarget, then closes the picker.
		this.activity.recruitTarget.setText(this.activity.recruitTargetPicker.getSelectedValue());
		this.activity.recruitTargetPicker.dismiss();
	}
}
