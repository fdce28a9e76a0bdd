/*
 * Male option of the sexPicker built from the edit_text_sex click; it closes the dialog, then sets
 * sexText to the male label.
 */
package com.example.data;

import android.view.View;

class MaleChoiceListener implements View.OnClickListener {
	final EditDateClickListener parent;

	MaleChoiceListener(EditDateClickListener clickListener) {
		this.parent = clickListener;
	}

	@Override
	public void onClick(View view) {
		this.parent.activity.sexPicker.dismiss();
		this.parent.activity.sexText.setText("男");
	}
}
