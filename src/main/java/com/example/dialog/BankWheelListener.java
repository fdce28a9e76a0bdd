/*
 * Keeps the bank picker's selected value current by having the dialog reread the wheel each time
 * an item is selected.
 */
package com.example.dialog;

import android.view.View;

import com.example.util.ItemListView;
import com.example.util.ItemSelectionListener;

/**
 * Listener for bank selection wheel
 */
class BankWheelListener implements ItemSelectionListener {
    private final BankPickerDialog dialog;

    BankWheelListener(BankPickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * When nothing is selected, the previously stored value is left unchanged.
     */
    @Override
    public void onNothingSelected(ItemListView parent) {
    }

    @Override
    public void onItemSelected(ItemListView parent, View v,
                               int position, long id) {
        dialog.updateSelectedValue();
    }
}
