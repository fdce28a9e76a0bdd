/*
 * Converts dp to pixels with the screen density of the given context.
 */
package com.example.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen of a context.
 */
public class DensityUtil {

	public static float dpToPx(Context context, int dp) {
		// The added 0.5 makes a later int cast round to nearest; 3 dp at density 1.5 gives 5.0.
		return dp * context.getResources().getDisplayMetrics().density + 0.5f;
	}

	public static float dipToPx(Context context, int dip) {
		return dpToPx(context, dip);
	}
}
