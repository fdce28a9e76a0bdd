/*
 * Dispatches clicks on the major-data form by view id. The title row shows an exit confirmation
 * dialog built on first use, and the next button validates, disables itself and calls
 * submitUpdate. Choice rows and their text views open a picker dialog, and free-text rows focus
 * their field and toggle the soft keyboard. Each picker and its listener are created anew per tap
 * and stored on the activity's fields, so those fields hold the dialog most recently opened.
 */
package com.example.data;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.R;
import com.example.dialog.BottomPanelDialog;
import com.example.dialog.CarBrandPickerDialog;
import com.example.dialog.ConfirmDialog;
import com.example.dialog.WheelPickerDialog;
import com.example.dialog.YearsPickerDialog;
import com.example.util.MessageUtils;

import java.text.ParseException;

class MajorDataClickListener implements View.OnClickListener {
    final MajorDataActivity activity;

    MajorDataClickListener(MajorDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.major_title_row:
                // The dialog is built once and kept on the activity, so repeated taps on the title
                // row reuse the same exit dialog and listener.
                if (this.activity.exitDialog == null) {
                    this.activity.exitListener = new FinishListener(this.activity);
                    this.activity.exitDialog = new ConfirmDialog(this.activity, R.style.dim_dialog_style, this.activity.exitListener, null, "\u63d0\u793a", MessageUtils.format("\u8fd4\u56de\u64cd\u4f5c\u60a8\u586b\u5199\u7684\u8d44\u6599\u5c06\u4e0d\u4f1a\u4fdd\u5b58\uff0c\u60a8\u786e\u5b9a\u6b64\u64cd\u4f5c\u5417\uff1f"));
                }
                this.activity.exitDialog.show();
                return;
            case R.id.next_btn:
                // A parse error during validation still submits
                try {
                    if (!this.activity.validateInput()) {
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only when validation passed or threw. Disabling the button stops a
                // second submitUpdate while the popup is shown.
                this.activity.submitButton.setClickable(false);
                this.activity.showPopupWindow(this.activity.submitButton);
                this.activity.submitUpdate();
                return;
            case R.id.major_car_type_tv:
            case R.id.major_car_type_row:
                // Both ids open the car-type picker, and a new listener and dialog replace the
                // previous ones on each tap.
                this.activity.carTypeListener = new MajorTypeListener(this.activity);
                this.activity.carTypePicker = new CarBrandPickerDialog(this.activity, R.style.dim_dialog_style, this.activity.carTypeListener, null, "\u6559\u7ec3\u8f66\u578b");
                this.activity.carTypePicker.show();
                return;
            case R.id.major_drive_age_tv:
            case R.id.major_drive_age_row:
                // The listener is stored on the activity before the dialog is built, because the
                // dialog receives it as its first listener.
                this.activity.driveAgeListener = new PickFirstListener(this.activity);
                this.activity.yearsPicker = new YearsPickerDialog(this.activity, R.style.dim_dialog_style, this.activity.driveAgeListener, null, "\u9a7e\u9f84");
                this.activity.yearsPicker.show();
                return;
            case R.id.major_coach_age_row:
            case R.id.major_coach_age_tv:
                this.activity.coachAgeListener = new PickSecondListener(this.activity);
                // Both year pickers are stored in yearsPicker and differ only in their listener and
                // title, so opening one replaces the other.
                this.activity.yearsPicker = new YearsPickerDialog(this.activity, R.style.dim_dialog_style, this.activity.coachAgeListener, null, "\u6559\u9f84");
                this.activity.yearsPicker.show();
                return;
            case R.id.major_train_area_row:
                // Free-text rows just move focus into their field and toggle the soft keyboard;
                // flag 2 is HIDE_NOT_ALWAYS, so a second tap can close the keyboard again.
                this.activity.trainArea.requestFocus();
                ((InputMethodManager) this.activity.trainArea.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.major_recruite_terget_tv:
            case R.id.major_recruite_terget_row:
                // The wheel picker's listener is kept on the activity along with the dialog in
                // recruitTargetPicker.
                this.activity.recruitTargetListener = new ItemChoiceListener(this.activity);
                this.activity.recruitTargetPicker = new WheelPickerDialog(this.activity, R.style.dim_dialog_style, this.activity.recruitTargetListener, null, "\u62db\u751f\u8003\u8bd5\u6307\u6807");
                this.activity.recruitTargetPicker.show();
                return;
            case R.id.major_test_area_row:
                // Same focus-and-toggle handling as the training-area row.
                this.activity.testArea.requestFocus();
                ((InputMethodManager) this.activity.testArea.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.major_makeup_row:
                // Same focus-and-toggle handling, aimed at the make-up field.
                this.activity.makeUpInfo.requestFocus();
                ((InputMethodManager) this.activity.makeUpInfo.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.major_coach_type_tv:
            case R.id.major_coach_type_row:
                // Three listeners are created and stored on the activity, then handed to the
                // bottom panel in this order. The panel is rebuilt on every tap.
                this.activity.c1Listener = new ChooseC1Listener(this.activity);
                this.activity.c2Listener = new MajorOptionListener(this.activity);
                this.activity.c1c2Listener = new ChooseC1C2Listener(this.activity);
                this.activity.dialog = new BottomPanelDialog(this.activity, R.style.dim_dialog_style, this.activity.c1Listener, this.activity.c2Listener, this.activity.c1c2Listener);
                this.activity.dialog.show();
                return;
            // Any other id is ignored.
            default:
                return;
        }
    }
}
