/*
 * Maps a tapped row of the recommended list to its student and opens the student detail screen.
 */
package com.example.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens StudentDataActivity for the tapped recommended student with "intent" 1.
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendActivity activity;

	RecommendItemClickListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long index) {
		// List positions run one ahead of studentList indices, so row 1 maps to index 0.
		position = position - 1;
		// Clicks on the row before the data (position 0) or past the end fall outside this range
		// and are ignored.
		if (position >= 0 && position < activity.studentList.size()) {
			Intent intent = new Intent();
			Bundle mbundle = new Bundle();
			mbundle.putInt("intent", 1);
			// The student object must be Serializable at runtime or this cast throws.
			mbundle.putSerializable("recommend",
					(Serializable) activity.studentList.get(position));
			intent.putExtras(mbundle);
			intent.setClass(activity, StudentDataActivity.class);
			activity.startActivity(intent);
		}
	}
}
