/*
 * Builds a popup with a spinner and a loading label on a translucent dark panel, shown centered on
 * a parent's window.
 */
package com.example.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A popup with a spinner and a word, shown while a request runs. */
public class LoadingPopup extends PopupWindow {
	public LoadingPopup(Activity activity) {
		this(activity, LayoutParams.WRAP_CONTENT);
	}

	protected LoadingPopup(Activity activity, int size) {
		// One size is used for both width and height, so wrap-content gives a small box and
		// match-parent fills the screen.
		super(size, size);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		// An alpha of 0x99 makes the panel about 60% opaque black.
		content.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
		content.addView(new ProgressBar(activity));
		TextView text = new TextView(activity);
		text.setText("加载中...");
		text.setTextColor(Color.WHITE);
		content.addView(text);
		setContentView(content);
		// The popup's own background is clear, so only the content's tint shows.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void showAt(View parent) {
		// Zero offsets center the popup in the window that holds the parent.
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
}
