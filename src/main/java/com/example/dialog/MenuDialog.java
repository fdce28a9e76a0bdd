/*
 * Bottom menu dialog with two option rows and a cancel row that dismisses it. The window has no
 * title, sits at the bottom and fills the screen width. firstListener goes to option1 and
 * secondListener to option2.
 */
package com.example.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.R;

public class MenuDialog extends Dialog {

	private Context context;

	private View.OnClickListener firstListener;
	private LinearLayout firstOption;

	private View.OnClickListener secondListener;
	private LinearLayout secondOption;

	private LinearLayout cancelOption;

	private int mode = 0;

	public MenuDialog(Context context, int theme,
			View.OnClickListener firstListener,
			View.OnClickListener secondListener) {
		super(context, theme);
		this.context = context;
		this.firstListener = firstListener;
		this.secondListener = secondListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android only accepts window features before the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window localWindow = getWindow();
		localWindow.getWindowManager().getDefaultDisplay();
		setContentView(R.layout.dialog_menu);
		localWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
		// Padding of 12 px on the left, right and bottom keeps the menu off the screen edges.
		localWindow.getDecorView().setPadding(12, 0, 12, 12);
		// -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
		localLayoutParams.width = -1;
		localLayoutParams.height = -2;
		localWindow.setAttributes(localLayoutParams);
		secondOption = (LinearLayout) findViewById(R.id.option2);
		firstOption = (LinearLayout) findViewById(R.id.option1);
		cancelOption = (LinearLayout) findViewById(R.id.option_bottom);

		// Either listener may be null, in which case that row has no click action.
		firstOption.setOnClickListener(firstListener);
		secondOption.setOnClickListener(secondListener);
		cancelOption.setOnClickListener(new MenuDismissListener(this));
	}

}
