package com.example.sortlist;

import android.widget.TextView;

/**
 * Holder for a row's primary and secondary text views, filled by the adapter that builds the row.
 */
final class ViewHolder {
	TextView secondaryView;
	TextView primaryView;
}
