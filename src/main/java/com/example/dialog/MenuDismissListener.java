/*
 * Dismisses a MenuDialog when its cancel row is clicked.
 */
package com.example.dialog;

import android.view.View;

// 关闭对话框监听器
class MenuDismissListener implements View.OnClickListener {

	final MenuDialog dialog;

	MenuDismissListener(MenuDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
