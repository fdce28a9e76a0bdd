/*
 * Feeds a list one row per item. It inflates list2 only when no recycled view is passed and keeps
 * the row's TextView in a NamedItemViewHolder stored as the view's tag. Each row then shows the
 * item's name.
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

import com.example.model.StatusInfo;

import java.util.List;

/**
 * Uses the same layout as SubCityAdapter but shows each item's name; every item must be a
 * StatusInfo.
 */
public class NamedItemAdapter extends BaseAdapter {

	List items;
	Context context;
	LayoutInflater inflater;
	public int index;

	public NamedItemAdapter(Context context, List items,
			int index) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.index = index;
	}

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NamedItemViewHolder holder;
		// A null convertView means no recycled row. Only then is the layout inflated and its
		// holder attached as the tag, which the else branch reads back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list2, null);
			holder = new NamedItemViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.nameview);
			convertView.setTag(holder);
		} else {
			holder = (NamedItemViewHolder) convertView.getTag();
		}
		// A non-StatusInfo item throws ClassCastException here.
		String name=((StatusInfo)items.get(position)).getName();
		holder.nameView.setText(name);
		// The colour is set on every bind, so recycled rows also show black text.
		holder.nameView.setTextColor(Color.BLACK);
		return convertView;
	}
	
	
}
