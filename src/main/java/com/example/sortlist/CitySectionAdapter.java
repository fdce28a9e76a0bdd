package com.example.sortlist;

import com.example.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.model.TradeInfo;

import java.util.List;

/**
 * Lists TradeInfo items grouped by sort letter; the first row of each letter shows the letter in
 * place of the city name.
 */
public class CitySectionAdapter extends BaseAdapter implements SectionIndexer {
	private List items = null;

	private Context context;

	public CitySectionAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (((TradeInfo) items.get(i)).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	public int getSectionForPosition(int position) {

		// The section is the char code of the sort letter's first char, e.g. "B" gives 66.
		return ((TradeInfo) items.get(position)).getSortLetter().charAt(0);
	}

	public Object[] getSections() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		final TradeInfo item = (TradeInfo) items.get(position);
		final ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.school_view1, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.school_name_tv);
			holder.letterView = (TextView) convertView
					.findViewById(R.id.school_letter_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Header rows show only the sort letter; every other row shows only the city name.
		if (position == getPositionForSection(getSectionForPosition(position))) {

			holder.letterView.setVisibility(View.VISIBLE);
			holder.nameView.setVisibility(View.GONE);
			holder.letterView.setText(item.getSortLetter());
		} else {

			holder.nameView.setVisibility(View.VISIBLE);
			holder.letterView.setVisibility(View.GONE);
			holder.nameView.setText(((TradeInfo)items.get(position)).getCityName());
		}

		return convertView;
	}

  }
