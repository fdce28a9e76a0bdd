/*
 * Makes a LoadingPopup whose width and height both fill the screen.
 */
package com.example.util;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;

/** The loading popup over the whole screen. */
public class FullScreenLoadingPopup extends LoadingPopup {
	public FullScreenLoadingPopup(Activity activity) {
		super(activity, LayoutParams.MATCH_PARENT);
	}
}
