/*
 * Callbacks from ItemListView.selectItem: a valid position or nothing selected.
 */
package com.example.util;

import android.view.View;

/**
 * Told which item of an ItemListView is selected.
 */
public interface ItemSelectionListener {

	public void onItemSelected(ItemListView parent, View view, int position, long id);

	public void onNothingSelected(ItemListView parent);
}
