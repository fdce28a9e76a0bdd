/*
 * Completes the submit from MajorDataActivity. Success resets AppSession.appVersion to "0",
 * returns result 201 and finishes the screen. Failure shows the server message, or the default
 * text, and keeps the screen open. submitButton is clickable again after every outcome, and every
 * onDataLoaded outcome dismisses the popup through the finally.
 */
package com.example.data;

import android.content.Intent;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.net.ResultCallback;

import org.json.JSONObject;

/**
 * Handles the reply to the major-data submit.
 */
class UpdateCallback implements ResultCallback {
	final MajorDataActivity activity;

	UpdateCallback(MajorDataActivity majorDataActivity) {
		this.activity = majorDataActivity;
	}

	@Override
	public void onMessage(String message) {
		// Transport failure re-enables submit and hides the progress popup, so the user can retry.
		this.activity.submitButton.setClickable(true);
		this.activity.dismissPopup();
		Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDataLoaded(String result, int code) {
		// Default text for both the empty-errorMsg branch and the catch. It still holds this value
		// whenever an exception arrives before errorMsg is read.
		String errorText = "数据加载失败";
		try {
			JSONObject json = new JSONObject(result);
			// Only error 0 counts as success. It resets the session version and returns result
			// code 201 to the caller.
			if (json.getInt("error") == 0) {
				// Each branch and the finally all call setClickable(true), so the button ends up
				// clickable whichever path runs.
				this.activity.submitButton.setClickable(true);

				AppSession.appVersion = "0";
				// The intent carries no extras, so the caller receives only result code 201.
				Intent intent = new Intent();
				this.activity.setResult(201, intent);
				this.activity.finish();
			} else {
				this.activity.submitButton.setClickable(true);
				// An empty server message falls back to the default text. A missing key throws
				// into the catch.
				if ("".equals(json.getString("errorMsg")))
					errorText = "数据加载失败";
				else {
					errorText = json.getString("errorMsg");
				}

				Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.submitButton.setClickable(true);
			Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT).show();
			// The finally still runs after this return, so the popup is dismissed and the button
			// re-enabled on every path.
			return;
		} finally {
			this.activity.dismissPopup();
			this.activity.submitButton.setClickable(true);
		}
	}
}
