/*
 * Click handler that opens EndBiddingActivity from the activity given at construction; the popup
 * passed in is not kept, and each click calls startActivity with a new explicit intent.
 */
package com.example.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.bidding.EndBiddingActivity;

class EndBiddingClickListener implements View.OnClickListener
{
	private final Activity activity;
	EndBiddingClickListener(EndBiddingPopup outerInstance,Activity context ){
		this.activity = context;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity, EndBiddingActivity.class);
		activity.startActivity(intent);
	}
}
