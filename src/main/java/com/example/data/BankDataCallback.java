/*
 * Handles the reply to a network request made from BankDataActivity. When the JSON reply has error
 * 0, it sets the shared AppSession state, returns result 202 with an empty Intent and finishes the
 * activity. Otherwise it shows the server's errorMsg, or a default text when that message is
 * empty. Every path re-enables submitButton and dismisses the activity's popup.
 */
package com.example.data;

import android.content.Intent;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class BankDataCallback implements ResultCallback {
	BankDataCallback(BankDataActivity bankDataActivity) {
		this.activity = bankDataActivity;
	}
	final BankDataActivity activity;

	@Override
	public void onMessage(String message) {
		this.activity.submitButton.setClickable(true);
		this.activity.dismissPopup();
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(
				this.activity.getApplicationContext(),
				"数据获取失败，请检查网络是否通畅",
				0).show();
	}

	@Override
	public void onDataLoaded(String result, int code) {
		String errorText = "数据加载失败";
		try {
			JSONObject jsonResponse = new JSONObject(result);
			if (jsonResponse.getInt("error") == 0) {
				// Version 3 is the state that NewDataActivity.updateStepViews draws as under
				// review.
				AppSession.version = 3;
				AppSession.appVersion = "10";
				Intent intent = new Intent();
				this.activity.setResult(202,intent);

				this.activity.finish();
				this.activity.submitButton.setClickable(true);
				return;
			}
			// A result that is not JSON, or a reply missing the error or errorMsg key, throws
			// here, so the catch block shows the default errorText.
			if ("".equals(jsonResponse.getString("errorMsg")))
				errorText = "数据加载失败";
			else
				errorText = jsonResponse.getString("errorMsg");
			Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT).show();
			this.activity.submitButton.setClickable(true);
		} catch (Exception e) {
			this.activity.submitButton.setClickable(true);
			e.printStackTrace();
			Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT).show();
			return;
		} finally {
			// This block also runs after both early returns, so the popup is dismissed on every
			// outcome of onDataLoaded.
			this.activity.submitButton.setClickable(true);
			this.activity.dismissPopup();
		}
	}

}
