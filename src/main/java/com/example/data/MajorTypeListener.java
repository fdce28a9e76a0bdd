/*
 * A click handler that copies the car-type picker's selected value into trainCarType. It shows
 * customCarRow only when that value is the 其它 entry and hides it otherwise, then dismisses the
 * picker.
 */
package com.example.data;

import android.view.View;

class MajorTypeListener implements View.OnClickListener {
	MajorTypeListener(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}
	final MajorDataActivity activity;
	
	@Override
	public void onClick(View view) {
		this.activity.trainCarType.setText(this.activity.carTypePicker.getSelectedValue());
		if (this.activity.carTypePicker.getSelectedValue().equals("其它"))
			this.activity.customCarRow.setVisibility(View.VISIBLE);
		else
			this.activity.customCarRow.setVisibility(View.GONE);
		this.activity.carTypePicker.dismiss();
	}
}
