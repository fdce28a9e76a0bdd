/*
 * Caches the three text views of one wallet row for WalletAdapter.
 */
package com.example.adapter;

import android.widget.TextView;

class WalletHolder {
	final WalletAdapter owner;
	TextView accountView;
	TextView typeView;
	TextView amountView;
	
	WalletHolder(WalletAdapter owner) {
		this.owner = owner;
	}
}
