/*
 * Toggles the filter popup below filterButton, keeping the activity's filterOpen flag in step so
 * the next tap does the opposite.
 */
package com.example.bidding;

import android.view.View;

class FilterToggleListener implements View.OnClickListener {
	final BiddingActivity activity;

	FilterToggleListener(BiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.filterOpen) {
			activity.filterPopup.dismissPopup();
			activity.filterOpen = false;
		} else {
			activity.filterPopup.showBelow(activity.filterButton);
			activity.filterOpen = true;
		}
	}
}
