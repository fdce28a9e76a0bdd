/*
 * Caches the views of one competitor row, so CompetitorAdapter looks them up only when it inflates
 * a new row.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;

class CompetitorHolder {
	final CompetitorAdapter owner;
	AsyncImageView image;
	TextView nameView;
	TextView countView;
	TextView remainView;
	TextView dateView;
	LinearLayout background;
	
	CompetitorHolder(CompetitorAdapter owner) {
		this.owner = owner;
	}
}
