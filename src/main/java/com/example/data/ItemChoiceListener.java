package com.example.data;

import android.view.View;

class ItemChoiceListener implements View.OnClickListener {
	
	ItemChoiceListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}
	final MajorDataActivity activity;

	@Override
	public void onClick(View view) {
		// Copies the chosen recruitTargetPicker text into recruitTarget, then closes the picker.
		this.activity.recruitTarget.setText(this.activity.recruitTargetPicker.getSelectedValue());
		this.activity.recruitTargetPicker.dismiss();
	}
}
