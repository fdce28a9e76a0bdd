/*
 * Gives StudentDataActivity's quote list an item-click handler whose body is empty.
 */
package com.example.recommend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Quote rows on the student detail screen do nothing when tapped.
 */
class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final StudentDataActivity activity;

	EmptyItemClickListener(StudentDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}
}
