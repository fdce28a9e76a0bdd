/*
 * Registers itself in the shared ActivityStack.activities list on creation and hides the window
 * title. On pause it calls b_2.b with the screen label and then b_2.a with itself. On resume it
 * calls b_2.a with the label and then b_2.b with itself.
 */
package com.example.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.c.a.b_2;
import com.example.data2.ActivityStack;

public class SplashActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("SplashScreen");
		b_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("SplashScreen");
		b_2.b(this);
	}
}
