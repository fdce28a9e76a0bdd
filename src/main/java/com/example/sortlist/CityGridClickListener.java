/*
 * Handles a tap on a city. A city without sub-options is returned to the caller directly;
 * otherwise its options open in DistrictEntitiesActivity for a further choice. Both paths record
 * the city id in the static SortActivity.cityId.
 */
package com.example.sortlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.data.DistrictEntitiesActivity;
import com.example.model.TradeInfo;

import java.io.Serializable;

class CityGridClickListener implements AdapterView.OnItemClickListener {

	final SortActivity activity;

	CityGridClickListener(SortActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// A city with no options returns to the caller with code 101; otherwise its options open
		// in DistrictEntitiesActivity.
		if(((TradeInfo) activity.adapter.getItem(position)).getOptions().size()==0){

			// The id is stored before finishing, so it stays readable after this activity is gone.
			SortActivity.cityId = ((TradeInfo) activity.adapter.getItem(position)).getCityId();
			Intent intent = new Intent();
			intent.putExtra("city", ((TradeInfo) activity.adapter.getItem(position)).getCityName());
			intent.putExtra("returncityid", ((TradeInfo)activity.adapter.getItem(position)).getCityId());
			// Result code 101 returns the city name under "city" and its id under "returncityid".
			activity.setResult(101, intent);
			activity.finish();
		}else {
			// Static, so this chosen city id is shared across all SortActivity instances.
			SortActivity.cityId = ((TradeInfo) activity.adapter.getItem(position)).getCityId();
			System.out.println("获得城市id"+SortActivity.cityId);
			// The chosen options are also kept on the activity as cityList while the district
			// screen is open.
			activity.cityList = ((TradeInfo) activity.adapter.getItem(position)).getOptions();
			Intent intent = new Intent(activity,DistrictEntitiesActivity.class);
			// The options list must be Serializable at runtime or this cast throws.
			intent.putExtra("list", (Serializable)((TradeInfo) activity.adapter.getItem(position)).getOptions());
			intent.putExtra("city", ((TradeInfo) activity.adapter.getItem(position)).getCityName());
			activity.startActivityForResult(intent,101);
		}
		  
	}
}
