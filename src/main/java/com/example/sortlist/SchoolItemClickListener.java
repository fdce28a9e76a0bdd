/*
 * Returns the tapped school to the caller. It reads the OrderInfo at the clicked position from the
 * activity's adapter, puts its name and id in the result intent under the same keys
 * OtherSchoolClickListener uses, then sets result code 103 and finishes.
 */
package com.example.sortlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.model.OrderInfo;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {

	final SchoolActivity activity;
	SchoolItemClickListener(SchoolActivity activity) {
		this.activity	= activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent=new Intent();
		intent.putExtra("schoolname",((OrderInfo) activity.adapter.getItem(position)).getSchoolName());
		intent.putExtra("schoolid",((OrderInfo) activity.adapter.getItem(position)).getSchoolId());
		System.out.println("传入驾校id"+ ((OrderInfo) activity.adapter.getItem(position)).getSchoolId());
		activity.setResult(103,intent);
		activity.finish();
	}
}
