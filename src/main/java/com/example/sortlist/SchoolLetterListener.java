/*
 * Moves SchoolActivity's grid to the first school whose upper-cased sort letter matches the picked
 * letter's first char.
 */
package com.example.sortlist;

class SchoolLetterListener implements LetterListener {

	final SchoolActivity activity;

	SchoolLetterListener(final SchoolActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLetterSelected(String letter) {
		int position = activity.adapter.getPositionForSection(letter.charAt(0));

		// The adapter returns -1 when no school matches, and then the selection stays unchanged.
		if (position != -1) {
			activity.gridView.setSelection(position);
		}
	}

}
