/*
 * List-row layout params fixed in pixels at construction.
 */
package com.example.util;

import android.widget.AbsListView;

/**
 * Layout params of a list row whose height is given in pixels.
 */
public class FixedHeightLayoutParams extends AbsListView.LayoutParams {

	public FixedHeightLayoutParams(int width, int height) {
		super(width, height);
	}
}
