/*
 * Toggles filterPopup under filterButton on each click. It uses the activity's filterShown flag,
 * not the popup's own state, to choose between show and dismiss, and it logs which branch ran.
 */
package com.example.student;

import android.view.View;

class StudentFilterListener implements View.OnClickListener {
	StudentFilterListener(StudentActivity studentActivity) {
		activity = studentActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.filterShown) {
			activity.filterPopup.dismissPopup();
			activity.filterShown = false;
			System.out.println("取消");
		} else {
			activity.filterPopup.showBelow(activity.filterButton);
			activity.filterShown = true;
			System.out.println("显示");
		}
	}

	final StudentActivity activity;
}
