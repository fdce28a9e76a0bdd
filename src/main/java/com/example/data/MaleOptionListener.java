/*
 * Male option of the sexPicker built from the layout_edit_sex click; it dismisses the dialog and
 * sets the male label.
 */
package com.example.data;

import android.view.View;

class MaleOptionListener implements View.OnClickListener {
	final EditDateClickListener parent;

	MaleOptionListener(EditDateClickListener clickListener) {
		this.parent = clickListener;
	}

	@Override
	public void onClick(View view) {
		this.parent.activity.sexPicker.dismiss();
		this.parent.activity.sexText.setText("男");
	}
}
