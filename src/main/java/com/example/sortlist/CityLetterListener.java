package com.example.sortlist;

class CityLetterListener implements LetterListener {
	
	final SortActivity activity;

	CityLetterListener(final SortActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLetterSelected(String letter) {
		int position = activity.adapter.getPositionForSection(letter.charAt(0));

		// -1 means no city has that sort letter, so the selection is left unchanged.
		if (position != -1) {
			activity.gridView.setSelection(position);
		}
	}
}
