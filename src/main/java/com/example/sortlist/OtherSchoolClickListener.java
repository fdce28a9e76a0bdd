/*
 * Closes SchoolActivity with result code 103. The intent carries a fixed school name and school id
 * -1 under the same extra keys as a list click.
 */
package com.example.sortlist;

import android.content.Intent;
import android.view.View;

class OtherSchoolClickListener implements View.OnClickListener {
	final SchoolActivity activity;

	OtherSchoolClickListener(final SchoolActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("schoolname", "其它驾校");
		intent.putExtra("schoolid", -1);
		activity.setResult(103, intent);
		activity.finish();
	}


}
