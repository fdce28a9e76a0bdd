/*
 * Bottom menu dialog built on the dialog_menu_2 layout, with two option rows and a cancel row that
 * dismisses it. The window setup is the same: no title, bottom gravity, full width.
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

public class MenuDialogSecond extends Dialog {

	private Context context;

	private View.OnClickListener firstListener;
	private LinearLayout firstOption;

	private View.OnClickListener secondListener;
	private LinearLayout secondOption;

	private LinearLayout cancelOption;

	private int mode = 0;

	public MenuDialogSecond(Context context, int theme,
			View.OnClickListener firstListener,
			View.OnClickListener secondListener) {
		super(context, theme);
		this.context = context;
		this.firstListener = firstListener;
		this.secondListener = secondListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window localWindow = getWindow();
		localWindow.getWindowManager().getDefaultDisplay();
		setContentView(R.layout.dialog_menu_2);
		localWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
		// Padding of 12 px on the left, right and bottom; -1 below is MATCH_PARENT and -2 is
		// WRAP_CONTENT.
		localWindow.getDecorView().setPadding(12, 0, 12, 12);
		localLayoutParams.width = -1;
		localLayoutParams.height = -2;
		localWindow.setAttributes(localLayoutParams);
		// Swapped from MenuDialog: firstListener goes to option2 and secondListener to option1.
		secondOption = (LinearLayout) findViewById(R.id.option1);
		firstOption = (LinearLayout) findViewById(R.id.option2);
		cancelOption = (LinearLayout) findViewById(R.id.option_bottom);

		firstOption.setOnClickListener(firstListener);
		secondOption.setOnClickListener(secondListener);
		cancelOption.setOnClickListener(new ThirdMenuDismissListener(this));
	}

}
