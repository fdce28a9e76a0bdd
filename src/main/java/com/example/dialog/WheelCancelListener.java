/*
 * Closes the WheelPickerDialog when cancel is clicked and no cancel listener was given.
 */
package com.example.dialog;

import android.view.View;

// 取消按钮监听
class WheelCancelListener implements View.OnClickListener {

	final WheelPickerDialog dialog;

	WheelCancelListener(WheelPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
