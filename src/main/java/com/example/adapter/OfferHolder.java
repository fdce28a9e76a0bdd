/*
 * Caches the views of one offer row, so OfferAdapter looks them up only when it inflates a new
 * row.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;

class OfferHolder {
	final OfferAdapter owner;
	AsyncImageView image;
	TextView titleView;
	TextView dateView;
	TextView myPriceView;
	TextView finalPriceView;
	LinearLayout background;
	
	OfferHolder(OfferAdapter owner) {
		this.owner = owner;
	}
}
