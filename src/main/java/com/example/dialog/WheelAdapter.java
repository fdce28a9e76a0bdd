/*
 * Supplies the wheel rows of a WheelPickerDialog: one centred black TextView per entry of the
 * dialog's options array, each of a fixed height.
 */
package com.example.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.util.DensityUtil;
import com.example.util.FixedHeightLayoutParams;

class WheelAdapter extends BaseAdapter {

	final WheelPickerDialog dialog;

	/**
	 * 50 is a dip value; the constructor replaces it with the DensityUtil.dipToPx result.
	 */
	int itemHeight = 50;

	public WheelAdapter(WheelPickerDialog dialog) {
		this.dialog = dialog;
		itemHeight = (int) DensityUtil.dipToPx(dialog.getContext(), itemHeight);
	}

	@Override
	public int getCount() {
		// A null options array gives an empty wheel.
		return dialog.options != null ? dialog.options.length : 0;
	}

	@Override
	public Object getItem(int i) {
		// Items and ids are not used; each row reads its text from dialog.options by position.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		TextView textView = null;
		// Only a newly made TextView is styled; a recycled view keeps its styling and only gets
		// new text.
		if (view == null) {
			textView = new TextView(dialog.getContext());
			textView.setLayoutParams(new FixedHeightLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
			textView.setTextColor(Color.BLACK);
			textView.setGravity(Gravity.CENTER);
			view = textView;
		}
		String item = dialog.options[i];
		if (textView == null) {
			textView = (TextView) view;
		}
		textView.setText(item);
		return view;
	}
}
