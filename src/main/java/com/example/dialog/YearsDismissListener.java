/*
 * Dismisses the years picker on click. YearsPickerDialog uses it on cancel only when the caller
 * passed no cancel listener.
 */
package com.example.dialog;

import android.view.View;

/**
 * Listener that dismisses the years picker dialog
 */
class YearsDismissListener implements View.OnClickListener {
    private final YearsPickerDialog dialog;

    YearsDismissListener(YearsPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
