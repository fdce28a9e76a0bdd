/*
 * Shows each TradeInfo's city name as a black text row, reusing recycled rows through a tag
 * holder. The list is used as given.
 */
package com.example.sortlist;

import com.example.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.model.TradeInfo;

import java.util.List;

/**
 * Flat list adapter showing each item's city name in black; every item must be a TradeInfo or getView
 * throws ClassCastException.
 */
public class SubCityAdapter extends BaseAdapter {

	List items;
	Context context;
	LayoutInflater inflater;
	public int index;

	public SubCityAdapter(Context context, List items, int index) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.index = index;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	private int selectedPosition = -1;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		// Only a new row is inflated and given a holder tag; recycled rows read that tag back.
		if (convertView == null) {
			// Inflating with a null parent means the row's layout params come from the list when
			// it is added.
			convertView = inflater.inflate(R.layout.list2, null);
			holder = new CityViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.nameview);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		// The cast requires every item to be a TradeInfo.
		String name=((TradeInfo)items.get(position)).getCityName();
		holder.nameView.setText(name);
		// The color is set on every bind so a recycled row always ends up black.
		holder.nameView.setTextColor(Color.BLACK);
		return convertView;
	}

}
