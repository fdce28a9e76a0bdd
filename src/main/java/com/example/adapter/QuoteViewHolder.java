/*
 * Caches the views of one quote row and the name text's original colours, so QuoteAdapter can find
 * and reset them without repeated lookups.
 */
package com.example.adapter;

import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.TextView;

class QuoteViewHolder {
	final QuoteAdapter owner;
    QuoteViewHolder(QuoteAdapter owner)
    {
    	this.owner=owner;
    }
    LinearLayout starContainer;
    TextView nameText;
    TextView priceText;
    TextView roundText;
    ColorStateList defaultColors;
}
