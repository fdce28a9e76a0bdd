/*
 * Central click dispatcher for the edit form: it picks an action by view id, such as opening
 * dialogs, pickers or the soft keyboard, or submitting the form. Dialogs are kept on the activity
 * so their option listeners can reach and dismiss them. The picker screens are started for
 * results, which come back to the activity's onActivityResult and are matched by request code.
 */
package com.example.data;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.R;
import com.example.data2.AppSession;
import com.example.dialog.ConfirmDialog;
import com.example.dialog.MenuDialog;
import com.example.dialog.MenuDialogAlt;
import com.example.main.LoginActvity;
import com.example.sortlist.MultiCityActivity;
import com.example.sortlist.SchoolActivity;
import com.example.sortlist.SortActivity;
import com.example.util.MessageUtils;

import java.text.ParseException;

class EditDateClickListener implements View.OnClickListener {
	final EditDateActivity activity;

	EditDateClickListener(EditDateActivity editDateActivity) {
		this.activity = editDateActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.image_back:
			// The exit dialog is built once and reused on later back clicks; confirming it
			// finishes the activity through FinishClickListener.
			if (this.activity.exitDialog == null) {
				this.activity.exitListener = new FinishClickListener(
						activity);
				this.activity.exitDialog = new ConfirmDialog(this.activity,
						R.style.dialog_theme, this.activity.exitListener, null, "提示",
						MessageUtils.buildMessage("返回操作您填写的资料将不会保存，您确定此操作吗？"));
			}
			this.activity.exitDialog.show();
			return;
		case R.id.main_btn:
			try {
				// A failed validation stops here; a ParseException is only logged and the flow
				// continues.
				if (!this.activity.validateInput()) {
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Without a logged-in user the login screen opens and nothing is submitted.
			if (AppSession.userId == null) {
				intent = new Intent(this.activity,
						LoginActvity.class);
				intent.putExtra("denglu", "null");
				this.activity.startActivity(intent);
				return;
			}
			// The button is disabled and the popup shown after the login check, so the form stays
			// usable when the login screen opens instead.
			this.activity.saveButton.setClickable(false);
			this.activity.showPopupWindow(this.activity.saveButton);
			this.activity.submitBaseInfo();
			return;
		case R.id.avatar_placehoder:
			// Unlike the sex picker, the photo menu and its listeners are rebuilt on every click;
			// the camera listener closes the menu through photoMenu.
			this.activity.cameraListener = new CameraCaptureListener(
					activity);
			this.activity.profilePicker = new ProfilePickerListener(
					activity);
			this.activity.photoMenu = new MenuDialog(this.activity,
					R.style.dialog_theme, this.activity.cameraListener,
					this.activity.profilePicker);
			this.activity.photoMenu.show();
			return;
		case R.id.layout_edit_name:
			// Focuses the field and toggles the soft keyboard, so tapping the row acts like
			// tapping its input.
			this.activity.nameEdit.requestFocus();
			((InputMethodManager) this.activity.nameEdit.getContext()
					.getSystemService("input_method")).toggleSoftInput(0, 2);
			return;
		case R.id.layout_edit_address:
			this.activity.idEdit.requestFocus();
			((InputMethodManager) this.activity.idEdit.getContext()
					.getSystemService("input_method")).toggleSoftInput(0, 2);
			return;
		case R.id.layout_edit_sex:
			// sexPicker is created only once, so whichever sex id is clicked first fixes which
			// listener pair it keeps; both pairs set the same labels.
			if (this.activity.sexPicker == null)
				this.activity.sexPicker = new MenuDialogAlt(this.activity,
						R.style.dialog_theme, new FemaleOptionListener(this),
						new MaleOptionListener(this));

			this.activity.sexPicker.show();
			return;
		case R.id.edit_text_sex:
			if (this.activity.sexPicker == null)
				this.activity.sexPicker = new MenuDialogAlt(this.activity,
						R.style.dialog_theme, new FemaleChoiceListener(this),
						new MaleChoiceListener(this));
			this.activity.sexPicker.show();
			return;
		// The row and its text field both open the same picker.
		case R.id.layout_edit_home_town:
		case R.id.edit_text_home_town:
			intent = new Intent(this.activity, MultiCityActivity.class);
			this.activity.startActivityForResult(intent, 105);
			return;
		case R.id.layout_edit_city:
		case R.id.edit_text_city:
			intent = new Intent(this.activity, SortActivity.class);
			this.activity.startActivityForResult(intent, 101);
			return;
		case R.id.layout_edit_school:
		case R.id.edit_text_school_selected:
			// The school list needs a city first; an empty city text shows a toast instead.
			if (!this.activity.cityText.getText().toString().equals("")) {
				intent = new Intent(this.activity, SchoolActivity.class);
				this.activity.startActivityForResult(intent, 103);
				return;
			}
			Toast.makeText(this.activity, "请先选择城市及招收范围", Toast.LENGTH_SHORT).show();
			return;
		case R.id.layout_edit_cert_num:
			this.activity.certNumEdit.requestFocus();
			((InputMethodManager) this.activity.certNumEdit.getContext()
					.getSystemService("input_method")).toggleSoftInput(0, 2);
			return;
		case R.id.layout_edit_salesman:
			this.activity.salesManagerEdit.requestFocus();
			((InputMethodManager) this.activity.salesManagerEdit.getContext()
					.getSystemService("input_method")).toggleSoftInput(0, 2);
			return;
		default:
			return;
		}
	}
}
