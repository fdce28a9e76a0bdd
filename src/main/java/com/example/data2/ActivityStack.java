/*
 * finishAll finishes every activity in the public static list and then empties it. exitApp only
 * delegates to finishAll.
 */
package com.example.data2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens, so that leaving the app can close them all. */
public class ActivityStack {
	public static List<Activity> activities = new ArrayList<Activity>();

	public static void finishAll() {
		// Iterating over a copy keeps the loop valid even if the list changes while activities
		// finish.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	public static void exitApp() {
		finishAll();
	}
}
