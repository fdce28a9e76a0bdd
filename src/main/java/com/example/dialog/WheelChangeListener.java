/*
 * Keeps the picker's selected value in step with the wheel by calling syncSelection on each
 * selection change.
 */
package com.example.dialog;

import android.view.View;

import com.example.util.ItemListView;
import com.example.util.ItemSelectionListener;

class WheelChangeListener implements ItemSelectionListener {

	final WheelPickerDialog dialog;

	WheelChangeListener(WheelPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(ItemListView adapterView, View view, int i, long l) {
		dialog.syncSelection();
	}

	/**
	 * Left empty, so the last synced value stays.
	 */
	@Override
	public void onNothingSelected(ItemListView adapterView) {
	}
}
