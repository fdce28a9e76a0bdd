/*
 * Caches the views of one product row, so ProductAdapter looks them up only when it inflates a new
 * row.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;

class ProductHolder {
	final ProductAdapter owner;
	AsyncImageView image;
	LinearLayout background;
	TextView titleView;
	TextView dateView;
	TextView myPriceView;
	TextView finalPriceView;
	
	ProductHolder(ProductAdapter owner) {
		this.owner = owner;
	}
}
