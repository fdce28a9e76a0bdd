/*
 * Caches the image, text and background views of one bid row, so BidItemAdapter looks them up once
 * per inflated row.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;

class BidItemHolder {
	final BidItemAdapter owner;
	AsyncImageView image;
	TextView nameView;
	TextView priceView;
	TextView statusView;
	TextView remainView;
	TextView phoneView;
	LinearLayout background;
	
	BidItemHolder(BidItemAdapter owner) {
		this.owner = owner;
	}
}
