/*
 * Dismisses a MenuDialogAlt when its cancel row is clicked.
 */
package com.example.dialog;

import android.view.View;

// 关闭对话框监听器
class AltMenuDismissListener implements View.OnClickListener {

	final MenuDialogAlt dialog;

	AltMenuDismissListener(MenuDialogAlt dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
