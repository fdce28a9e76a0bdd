/*
 * Groups a row's container, icon and title views for reuse.
 */
package com.example.sortlist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RowHolder {
	public LinearLayout container;
    public ImageView iconView;
    public TextView titleView;
}
