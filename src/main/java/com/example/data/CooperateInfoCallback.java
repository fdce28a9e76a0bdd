/*
 * Processes the save reply for EditDateActivity. Success sets the shared AppSession.version to 3
 * and finishes the screen, returning to whatever screen lies below it. Failure shows the server
 * message, or the default text, and keeps the screen open for another try.
 */
package com.example.data;

import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.net.ResultCallback;

import org.json.JSONObject;

/**
 * Handles the reply to the edit-date save request; every failure path ends in a toast and leaves
 * the activity open.
 */
class CooperateInfoCallback implements ResultCallback {
	final EditDateActivity activity;

	CooperateInfoCallback(EditDateActivity editDateActivity) {
		this.activity = editDateActivity;
	}

	@Override
	public void onMessage(String message) {
		// A network failure shows a fixed text, leaves the screen open and changes no session
		// field.
		Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onDataLoaded(String result, int code) {
		// Default text, used both when the server message is empty and by the catch.
		String errorText = "数据加载失败";
		try {
			JSONObject json = new JSONObject(result);
			// A missing "error" or "errorMsg" key, or a non-JSON body, throws and falls into the
			// catch, which toasts the default text.
			if (json.getInt("error") == 0) {
				// Only a zero error code updates the session and closes the screen.
				AppSession.version = 3;
				activity.finish();
			} else {
				// An empty server message falls back to the default text.
				if ("".equals(json.getString("errorMsg")))
					errorText = "数据加载失败";
				else
					errorText = json.getString("errorMsg");
				Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.activity.getApplicationContext(), errorText, Toast.LENGTH_SHORT).show();
		}
	}
}
