/*
 * Holds the four text views of one payment record row for RecordAdapter.
 */
package com.example.adapter;

import android.widget.TextView;

class RecordHolder {
	final RecordAdapter owner;
	TextView titleView;
	TextView dateView;
	TextView nameView;
	TextView amountView;
	
	RecordHolder(RecordAdapter owner) {
		this.owner = owner;
	}
}
