package com.example.data;

import android.view.View;

/**
 * Option of the shared sexPicker dialog. It closes the dialog and then sets the sex label.
 */
class FemaleChoiceListener implements View.OnClickListener {
	final EditDateClickListener parent;

	FemaleChoiceListener(EditDateClickListener clickListener) {
		this.parent = clickListener;
	}

	@Override
	public void onClick(View view) {
		this.parent.activity.sexPicker.dismiss();
		this.parent.activity.sexText.setText("女");
	}
}
