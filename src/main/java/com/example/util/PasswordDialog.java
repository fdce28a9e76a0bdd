/*
 * Shows a modal prompt with a caller-supplied title, message and password field, and wires both
 * buttons in onCreate once the layout is inflated. On confirm, the typed text goes into the static
 * password before the caller's confirm handler runs, so that handler reads it from there. The
 * value is shared by every instance and stays until the next confirm.
 */
package com.example.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.R;

/**
 * Asks for the login password. Confirm copies the typed text into the static password, then calls
 * the caller's listener; cancel dismisses unless the caller supplies a listener.
 */
public class PasswordDialog extends Dialog {

	/** The password typed last, read by the caller's confirm listener. */
	public static String password = "";

	/**
	 * May be null: confirm then only stores the typed text and leaves the dialog open.
	 */
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;
	private String title;
	private String message;

	EditText passwordInput;

	public PasswordDialog(Context context, int theme,
			View.OnClickListener confirmListener,
			View.OnClickListener cancelListener, String title, String message) {
		super(context, theme);
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.title = title;
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_password);
		((TextView) findViewById(R.id.password_dialog_title)).setText(title);
		((TextView) findViewById(R.id.password_dialog_message)).setText(message);
		passwordInput = (EditText) findViewById(R.id.password_dialog_input);
		Button confirmButton = (Button) findViewById(R.id.password_dialog_confirm);
		Button cancelButton = (Button) findViewById(R.id.password_dialog_cancel);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				password = passwordInput.getText().toString();
				if (confirmListener != null) {
					confirmListener.onClick(v);
				}
			}
		});
		// A caller's cancel handler replaces the default outright, so the dialog closes on cancel
		// only if that handler dismisses it.
		cancelButton.setOnClickListener(cancelListener != null ? cancelListener
				: new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
	}
}
