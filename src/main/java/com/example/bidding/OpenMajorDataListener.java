/*
 * Opens MajorDataActivity from whichever activity it was given, using a plain intent with no
 * extras; BiddingActivity attaches it to its header.
 */
package com.example.bidding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.data.MajorDataActivity;

public class OpenMajorDataListener implements View.OnClickListener {
	final Activity activity;

	public OpenMajorDataListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MajorDataActivity.class);
		activity.startActivity(intent);
	}
}
