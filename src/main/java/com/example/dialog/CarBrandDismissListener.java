package com.example.dialog;

import android.view.View;

/**
 * Listener that dismisses the car brand picker dialog
 */
class CarBrandDismissListener implements View.OnClickListener {
    /**
     * Default confirm action; dismissing leaves the selected value in place.
     */
    private final CarBrandPickerDialog dialog;

    CarBrandDismissListener(CarBrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
