/*
 * Dismisses the bank picker on click. BankPickerDialog installs it on the cancel button only when
 * the caller supplies no cancel listener.
 */
package com.example.dialog;

import android.view.View;

/**
 * Listener that dismisses the bank picker dialog
 */
class BankDismissListener implements View.OnClickListener {
    private final BankPickerDialog dialog;

    BankDismissListener(BankPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
