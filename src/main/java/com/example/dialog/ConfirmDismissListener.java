/*
 * Dismisses a ConfirmDialog; ConfirmDialog uses it when no cancel listener is given.
 */
package com.example.dialog;

import android.view.View;

// 关闭对话框监听器
class ConfirmDismissListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	ConfirmDismissListener(ConfirmDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
