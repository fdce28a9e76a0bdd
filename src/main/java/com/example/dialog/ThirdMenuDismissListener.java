/*
 * Dismisses a MenuDialogSecond when its cancel row is clicked.
 */
package com.example.dialog;

import android.view.View;

// 关闭对话框监听器
class ThirdMenuDismissListener implements View.OnClickListener {

	final MenuDialogSecond dialog;

	ThirdMenuDismissListener(MenuDialogSecond dlg) {
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
