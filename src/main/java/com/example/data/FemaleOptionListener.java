package com.example.data;

import android.view.View;

/**
 * Listener used when the first id's click builds the sexPicker dialog. It dismisses it and sets
 * the female label.
 */
class FemaleOptionListener implements View.OnClickListener {
	final EditDateClickListener parent;

	FemaleOptionListener(EditDateClickListener clickListener) {
		this.parent = clickListener;
	}

	@Override
	public void onClick(View view) {
		this.parent.activity.sexPicker.dismiss();

		this.parent.activity.sexText.setText("女");
	}
}
