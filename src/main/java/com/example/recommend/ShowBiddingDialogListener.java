/*
 * A single listener serves the footer and both menu options. The footer builds and shows the menu
 * with this listener for each option, and each option sets a new sort order and reloads.
 */
package com.example.recommend;

import android.view.View;

import com.example.R;
import com.example.dialog.MenuDialogSecond;

/**
 * The footer opens the sort/filter menu; its options switch orderType as on the bidding tab
 * (option2: 0/1, option1: 3/2), close the menu and reload the list.
 */
class ShowBiddingDialogListener implements View.OnClickListener {

	final RecommendActivity activity;

	ShowBiddingDialogListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.option2) {
			// Any order other than 0 becomes 0, and 0 becomes 1. For example, 3 becomes 0.
			activity.orderType = activity.orderType != 0 ? 0 : 1;
		} else if (view.getId() == R.id.option1) {
			// Any order other than 3 becomes 3, and 3 becomes 2.
			activity.orderType = activity.orderType != 3 ? 3 : 2;
		} else {
			// The menu must be created here first, because the option branches dismiss
			// activity.menuDialog.
			activity.menuDialog = new MenuDialogSecond(activity, R.style.mystyle, this, this);
			activity.menuDialog.show();
			return;
		}
		// Dismissing before the reload means the loading popup is not hidden behind the menu.
		activity.menuDialog.dismiss();
		activity.loadStudents();
	}
}
