/*
 * Builds a popup whose only content is a padded white-on-dark text view sized to the message, and
 * shows it centred in the window that holds the given view.
 */
package com.example.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A popup that shows one message. */
public class TipPopup extends PopupWindow {
	public final String message;

	public TipPopup(Activity activity, String message) {
		super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.message = message;
		TextView text = new TextView(activity);
		text.setText(message);
		text.setTextColor(Color.WHITE);
		text.setPadding(40, 30, 40, 30);
		text.setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
		setContentView(text);
		// A background drawable, even a transparent one, is set so that setOutsideTouchable can
		// dismiss the popup on outside touches.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
	}

	public void showAt(View parent) {
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
}
