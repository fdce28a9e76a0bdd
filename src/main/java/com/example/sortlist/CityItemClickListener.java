/*
 * Handles a click in the first-level city list of MultiCityActivity. It marks the row, shows the
 * second list filled with that group's items, and sends the second list's clicks to a listener
 * that holds the same group position.
 */
package com.example.sortlist;

import android.view.View;
import android.widget.AdapterView;

import com.example.model.TradeGroup;

class CityItemClickListener implements AdapterView.OnItemClickListener
{

	final MultiCityActivity activity;
	
	CityItemClickListener(MultiCityActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, final int position, long id)
	{
		activity.subListView.setVisibility(View.VISIBLE);
		activity.cityAdapter.setSelectedPosition(position);
		activity.cityAdapter.notifyDataSetInvalidated();

		activity.subAdapter = new SubCityAdapter(activity.getApplicationContext(),
				((TradeGroup) activity.cities.get(position)).getItems(), position);
		activity.subListView.setAdapter(activity.subAdapter);

		// The group index is captured, so the later levels read the same TradeGroup.
		activity.subListView
				.setOnItemClickListener(new SubItemClickListener(this, position));

	}
}
