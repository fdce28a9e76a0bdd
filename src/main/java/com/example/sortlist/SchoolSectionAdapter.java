/*
 * Shows OrderInfo items as a sectioned list. The first item of each sort letter is drawn as a
 * letter header, and the rest as school names. A section number is the char code of the first char
 * of an item's sort letter. getPositionForSection scans for the first matching item, so each
 * letter's items only form one group when the list is sorted by letter. Rows reuse school_view1
 * with a SectionRowHolder tag.
 */
package com.example.sortlist;

import com.example.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.model.OrderInfo;

import java.util.List;

public class SchoolSectionAdapter extends BaseAdapter implements SectionIndexer {
	private List items = null;

	private Context context;

	public SchoolSectionAdapter(Context context, List items) {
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
			// Linear scan for the first item whose upper-cased letter equals section. For example,
			// letters A, A, B with section 66 ('B') return 2, and no match returns -1.
			if (((OrderInfo) items.get(i)).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	public int getSectionForPosition(int position) {

		return ((OrderInfo) items.get(position)).getSortLetter().charAt(0);
	}

	public Object[] getSections() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		final com.example.model.OrderInfo item = (com.example.model.OrderInfo) items
				.get(position);
		final SectionRowHolder holder;

		if (convertView == null) {
			holder = new SectionRowHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.school_view1, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.school_name_tv);
			holder.letterView = (TextView) convertView
					.findViewById(R.id.school_letter_tv);
			convertView.setTag(holder);
		} else {
			holder = (SectionRowHolder) convertView.getTag();
		}
		// A row is a header when it is the first item with its letter. With letters A, A, B,
		// positions 0 and 2 show letters and position 1 shows a name.
		if (position == getPositionForSection(getSectionForPosition(position))) {

			holder.letterView.setVisibility(View.VISIBLE);
			holder.nameView.setVisibility(View.GONE);
			holder.letterView.setText(item.getSortLetter());
		} else {

			holder.nameView.setVisibility(View.VISIBLE);
			holder.letterView.setVisibility(View.GONE);
			holder.nameView.setText(((OrderInfo)items.get(position)).getSchoolName());
		}

		return convertView;
	}

	
}
