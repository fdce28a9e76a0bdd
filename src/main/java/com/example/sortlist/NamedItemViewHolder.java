/*
 * Caches a row's name TextView, kept as the row view's tag.
 */
package com.example.sortlist;

import android.widget.TextView;

public class NamedItemViewHolder {
	public TextView nameView;
}
