/*
 * Dispatches clicks on the bank-data form by view id. The back row asks for confirmation before
 * leaving, and the submit button validates and then sends. The branch and province rows start
 * activities for a result, the account rows focus their text field and toggle the keyboard, and
 * both bank-name views open a bank picker dialog. Unmatched ids do nothing.
 */
package com.example.data;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.R;
import com.example.dialog.BankPickerDialog;
import com.example.dialog.ConfirmDialog;
import com.example.sortlist.MultiCityActivity;
import com.example.sortlist.SortActivity;
import com.example.util.MessageUtils;

import java.text.ParseException;

class BankDataClickListener implements View.OnClickListener {
    final BankDataActivity activity;

    BankDataClickListener(BankDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                // The dialog is built on the first back tap and kept on the activity, so later
                // taps reuse the same instance and listener.
                if (this.activity.confirmDialog == null) {
                    this.activity.dialogListener = new BankDataBackClickListener(this.activity);
                    this.activity.confirmDialog = new ConfirmDialog(this.activity, R.style.dim_dialog_style, this.activity.dialogListener, null, "\u63d0\u793a", MessageUtils.format("\u8fd4\u56de\u64cd\u4f5c\u60a8\u586b\u5199\u7684\u8d44\u6599\u5c06\u4e0d\u4f1a\u4fdd\u5b58\uff0c\u60a8\u786e\u5b9a\u6b64\u64cd\u4f5c\u5417\uff1f"));
                }
                this.activity.confirmDialog.show();
                return;
            case R.id.bank_submit:
                // A parse error during validation still submits
                try {
                    if (!this.activity.validateInput()) {
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only when validation passed or threw. The button is made unclickable so
                // repeated taps can't start a second submit while the popup is up.
                this.activity.submitButton.setClickable(false);
                this.activity.showPopupWindow(this.activity.submitButton);
                this.activity.submitBankData();
                return;
            case R.id.item_bank_branch:
                Intent intent = new Intent(this.activity, MultiCityActivity.class);
                // Request code 105 keeps this result apart from the province request, which uses
                // 101.
                this.activity.startActivityForResult(intent, 105);
                return;
            case R.id.item_bank_account:
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so a second tap on the row can close it; flag 2 is HIDE_NOT_ALWAYS.
                this.activity.accountNameValue.requestFocus();
                ((InputMethodManager) this.activity.accountNameValue.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.item_bank_number:
                this.activity.accountNumberValue.requestFocus();
                ((InputMethodManager) this.activity.accountNumberValue.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.item_bank_confirm:
                this.activity.accountNumberConfirmValue.requestFocus();
                ((InputMethodManager) this.activity.accountNumberConfirmValue.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
                return;
            case R.id.item_value_bank_name:
            case R.id.item_bank_name:
                // A new listener and picker are made on each tap. bankPicker must be assigned
                // before show, because the picker's listener reads the selection back through that
                // field.
                this.activity.bankPickerListener = new BankDataPickerClickListener(this.activity);
                this.activity.bankPicker = new BankPickerDialog(this.activity, R.style.dim_dialog_style, this.activity.bankPickerListener, null, "\u5f00\u6237\u884c");
                this.activity.bankPicker.show();
                return;
            case R.id.bankProvince:
                Intent intent1 = new Intent(this.activity, SortActivity.class);
                this.activity.startActivityForResult(intent1, 101);
                return;
            default:
                return;
        }
    }
}
