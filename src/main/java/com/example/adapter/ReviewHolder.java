/*
 * Caches the star container and text views of one review row for ReviewAdapter.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ReviewHolder {
	final ReviewAdapter owner;
	LinearLayout starLayout;
	TextView phoneView;
	TextView nameView;
	TextView scoreView;
	
	ReviewHolder(ReviewAdapter owner) {
		this.owner = owner;
	}
}
