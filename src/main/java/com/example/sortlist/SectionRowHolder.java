package com.example.sortlist;

import android.widget.TextView;

/** View holder class */

final class SectionRowHolder {

	/** Item name text */

	TextView nameView;

	/** Section letter text */

	TextView letterView;

}
