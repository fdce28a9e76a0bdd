/*
 * Confirm action of the logout dialog. It opens the login screen with the extra denglu set to "1",
 * wipes all stored preferences and finishes SetActvity.
 */
package com.example.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.main.LoginActvity;
import com.example.prefs.PreferenceProvider;

class LogoutListener implements View.OnClickListener {
	final SetActvity activity;


	LogoutListener(SetActvity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity, LoginActvity.class);
		intent2.putExtra("denglu", "1");
		activity.startActivity(intent2);
		// clear removes every key in these preferences, and commit writes the change before the
		// method goes on.
		PreferenceProvider.getPrefs(activity.getApplicationContext()).edit().clear()
				.commit();

		activity.finish();
		Toast.makeText(activity.getApplicationContext(),
				"退出成功", Toast.LENGTH_SHORT).show();

	}

}
