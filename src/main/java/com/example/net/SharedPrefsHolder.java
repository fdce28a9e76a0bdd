/*
 * Keeps one shared preferences file, opened in private mode from the first context passed in and
 * reused afterward.
 */
package com.example.net;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHolder
{
	private static SharedPreferences prefs;
	public static SharedPreferences getPrefs(Context context)
	{
		if(prefs==null)
		{
			prefs=context.getSharedPreferences("XueChe", 0);
		}
		return prefs;
	}
}
