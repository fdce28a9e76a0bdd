package com.example.bidding;

import android.content.Intent;
import android.view.View;

import com.example.data.MajorDataActivity;

/**
 * Opens MajorDataActivity when the bidding page header is tapped.
 */
class OpenMajorDataListener implements View.OnClickListener {
	final BiddingActivity activity;

	OpenMajorDataListener(BiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MajorDataActivity.class);
		activity.startActivity(intent);
	}
}
