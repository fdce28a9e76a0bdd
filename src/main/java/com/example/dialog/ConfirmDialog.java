/*
 * Yes/no dialog with a message: confirm runs the caller's listener, cancel runs the caller's
 * listener or just dismisses.
 */
package com.example.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.R;

public class ConfirmDialog extends Dialog {

	private Context context;

	// 确定按钮
	private Button confirmButton;
	private View.OnClickListener confirmListener;

	// 取消按钮
	private Button cancelButton;
	private View.OnClickListener cancelListener;

	// 文本
	private TextView messageView;
	private String message;

	/**
	 * The title argument is accepted but not kept; only the message is shown.
	 */
	public ConfirmDialog(Context context, int theme,
			View.OnClickListener confirmListener,
			View.OnClickListener cancelLis, String title, String message) {
		super(context, theme);
		this.context = context;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelLis;
		this.message = message;
	}

	/**
	 * 设置新的文本
	 */
	public void showMessage() {
		// messageView is only set in onCreate, so this needs onCreate to have run.
		messageView.setText(this.message);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);

		confirmButton = (Button) findViewById(R.id.wheel_confirm);
		cancelButton = (Button) findViewById(R.id.wheel_cancel);
		confirmButton.setOnClickListener(confirmListener);

		// With a null cancel listener, cancel falls back to a ConfirmDismissListener that only
		// dismisses.
		if (cancelListener != null)
			cancelButton.setOnClickListener(cancelListener);
		else
			cancelButton.setOnClickListener(new ConfirmDismissListener(this));

		messageView = (TextView) findViewById(R.id.message);
		showMessage();
	}
}
