/*
 * Handles a click in the third list of MultiCityActivity. Using the group and item indexes
 * captured by the earlier clicks, it returns the chosen option's name and code to the caller with
 * result code 105 and closes the picker.
 */
package com.example.sortlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.model.StatusInfo;
import com.example.model.TradeGroup;
import com.example.model.TradeInfo;

class PlaceItemClickListener implements AdapterView.OnItemClickListener
{

	final SubItemClickListener parentListener;
	/**
	 * Index into cities of the group clicked in the first list.
	 */
	private final int parentPosition;
	/**
	 * Index, within that group, of the item clicked in the second list.
	 */
	private final int itemPosition;
	
	PlaceItemClickListener(SubItemClickListener parentListener, int parentPosition, int itemPosition)
	{
		this.parentListener = parentListener;
		this.parentPosition = parentPosition;
		this.itemPosition = itemPosition;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int thirdPosition,
			long id)
	{
		Intent intent = new Intent();
		// placeName joins the group title, item city name and option name with no separator.
		intent.putExtra("placeName",
				((TradeGroup) parentListener.parentListener.activity.cities.get(parentPosition)).getTitle()
						+ ((TradeInfo) ((TradeGroup) parentListener.parentListener.activity.cities
								.get(parentPosition)).getItems().get(itemPosition)).getCityName()
						+ ((StatusInfo) ((TradeInfo) ((TradeGroup) parentListener.parentListener.activity.cities
								.get(parentPosition)).getItems().get(itemPosition)).getOptions()
								.get(thirdPosition)).getName());
		// placeID here is the option's code, whereas SubItemClickListener returns the item's city
		// id for an item without options.
		intent.putExtra("placeID",	((StatusInfo) ((TradeInfo) ((TradeGroup) parentListener.parentListener.activity.cities
								.get(parentPosition)).getItems().get(itemPosition)).getOptions()
										.get(thirdPosition)).getCode());
		parentListener.parentListener.activity.setResult(105, intent);
		parentListener.parentListener.activity.finish();
	}
}
