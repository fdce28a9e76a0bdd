/*
 * A frame that keeps one selected position, starting at 0, and forwards each change to a listener.
 */
package com.example.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view showing a list of items of which one is selected; the selection is reported to an
 * ItemSelectionListener.
 */
public class ItemListView extends FrameLayout {

	private ItemSelectionListener selectionListener;
	/**
	 * Starts at 0, so the first item counts as selected before any call to selectItem.
	 */
	private int selectedPosition = 0;

	public ItemListView(Context context) {
		super(context);
	}

	public ItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItemListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnItemSelectedListener(ItemSelectionListener listener) {
		this.selectionListener = listener;
	}

	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	/**
	 * Stores the selection and tells the listener; a negative position means nothing selected.
	 */
	protected void selectItem(int position, View view, long id) {
		selectedPosition = position;
		// The position is stored even when no listener is set.
		if (selectionListener == null)
			return;
		if (position < 0)
			selectionListener.onNothingSelected(this);
		else
			selectionListener.onItemSelected(this, view, position, id);
	}
}
