/*
 * Click handler that opens MySuccessActivity from the activity given at construction; the popup
 * passed in is not kept, and each click calls startActivity with a new explicit intent.
 */
package com.example.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.personal.MySuccessActivity;

class MySuccessClickListener implements View.OnClickListener
{
	private final Activity activity;
	MySuccessClickListener(MySuccessPopup instance,Activity context ){
		this.activity = context;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MySuccessActivity.class);
		activity.startActivity(intent);
	}
}
