/*
 * Lazily caches one private SharedPreferences for the file "UUxueche".
 */
package com.example.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceProvider {
	private static SharedPreferences prefs;

	public static SharedPreferences getPrefs(Context context) {
		// After the first call, later calls ignore their context and return the cached instance.
		if (prefs == null) {
			prefs = context.getSharedPreferences("UUxueche",
					Context.MODE_PRIVATE);
		}
		return prefs;
	}

}
