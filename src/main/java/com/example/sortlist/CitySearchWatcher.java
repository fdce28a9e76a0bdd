/*
 * Sends every change in SortActivity's search box to its keyword filter; clearing the box passes
 * an empty string.
 */
package com.example.sortlist;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list of SortActivity by the text typed in its search box.
 */
class CitySearchWatcher implements TextWatcher {
	final SortActivity activity;

	CitySearchWatcher(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on each edit, including deletions, with the full current text.
		activity.filterByKeyword(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
