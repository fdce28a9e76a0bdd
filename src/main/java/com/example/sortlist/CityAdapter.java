/*
 * List adapter that shows the title of each TradeGroup in items as a black text row built from the
 * multi_row layout.
 */
package com.example.sortlist;

import com.example.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.model.TradeGroup;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	List items;
	LayoutInflater inflater;
	Context context;
	/**
	 * Index of the chosen row, set by the click listener. -1 means no row is chosen.
	 */
	private int selectedPosition = -1;

	public CityAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the TradeGroup at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so convertView is never reused and rows keep no
		// state between calls.
		View view = inflater.inflate(R.layout.multi_row, null);

		RowHolder rowHolder = new RowHolder();
		rowHolder.titleView = (TextView) view.findViewById(R.id.multi_row_title);
		rowHolder.iconView = (ImageView) view.findViewById(R.id.multi_row_icon);
		rowHolder.container = (LinearLayout) view.findViewById(R.id.multi_row_container);
		// Each element of items must be a TradeGroup, or this cast throws.
		rowHolder.titleView.setText(((TradeGroup) items.get(position)).getTitle());
		rowHolder.titleView.setTextColor(Color.BLACK);
		return view;
	}
}
