/*
 * Handles a click in the second list of MultiCityActivity. It marks the item and fills the third
 * list with that item's options. When the item has no options, the item itself is returned as the
 * result. Third-list clicks go to a PlaceItemClickListener that holds both indexes.
 */
package com.example.sortlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.model.TradeGroup;
import com.example.model.TradeInfo;

class SubItemClickListener implements AdapterView.OnItemClickListener
{

	final CityItemClickListener parentListener;
	/**
	 * Group index from the first-level click.
	 */
	private final int position;
	
	
	SubItemClickListener(CityItemClickListener parentListener, int position)
	{
		this.parentListener = parentListener;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, final int secondPosition,
			long id)
	{
		parentListener.activity.placeListView.setVisibility(View.VISIBLE);
		parentListener.activity.subAdapter.setSelectedPosition(secondPosition);
		parentListener.activity.subAdapter.notifyDataSetInvalidated();
		
		// The adapter gets the clicked item's options and the item's index.
		parentListener.activity.placeAdapter = new NamedItemAdapter(
				parentListener.activity.getApplicationContext(),
				((TradeInfo) ((TradeGroup) parentListener.activity.cities.get(position)).getItems()
						.get(secondPosition)).getOptions(), secondPosition);

		parentListener.activity.placeListView.setAdapter(parentListener.activity.placeAdapter);

		// An item with no options is a final choice, so the picker returns it with result code
		// 105.
		if (((TradeInfo) ((TradeGroup) parentListener.activity.cities.get(position)).getItems().get(
				secondPosition)).getOptions().size() == 0)
		{
			Intent intent = new Intent();
			// placeName joins the group title and item city name with no separator. placeID is the
			// item's city id.
			intent.putExtra("placeName",	((TradeGroup) parentListener.activity.cities.get(position))
					.getTitle()
					+ ((TradeInfo) ((TradeGroup) parentListener.activity.cities.get(position))
							.getItems().get(secondPosition)).getCityName());
			intent.putExtra("placeID", ((TradeInfo) ((TradeGroup) parentListener.activity.cities
					.get(position)).getItems().get(secondPosition)).getCityId());
			parentListener.activity.setResult(105, intent);
			
			parentListener.activity.finish();
			System.out.println("二级菜单");
		}

		// Runs even after finish, since finish does not stop this method.
		parentListener.activity.placeListView.setOnItemClickListener(new PlaceItemClickListener(this, position, secondPosition));
	}
}
