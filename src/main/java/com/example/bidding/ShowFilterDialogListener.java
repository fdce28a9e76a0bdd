/*
 * Each tap builds new filter and sort listeners and a new MenuDialogSecond with the mystyle theme,
 * stores all three on the activity's fields, then shows the dialog.
 */
package com.example.bidding;

import android.view.View;

import com.example.R;
import com.example.dialog.MenuDialogSecond;

class ShowFilterDialogListener implements View.OnClickListener {

	final BiddingActivity activity;

	ShowFilterDialogListener(BiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.filterListener = new BiddingFilterClickListener(activity);
		activity.confirmListener = new  BiddingSortClickListener(activity);
		activity.dialog = new MenuDialogSecond(activity, R.style.mystyle,
				activity.confirmListener, activity.filterListener);
		activity.dialog.show();
	}
}
