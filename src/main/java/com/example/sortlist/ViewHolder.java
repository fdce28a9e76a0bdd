package com.example.sortlist;

import android.widget.TextView;

/**
 * Holder for a row's name and letter text views, filled by the adapter that builds the row.
 */
final class ViewHolder {
	TextView nameView;
	TextView letterView;
}
