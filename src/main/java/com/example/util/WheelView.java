/*
 * Wraps a ListView inside ItemListView, records the choice with the inherited selectItem and reads
 * it back with getSelectedItemPosition. setAdapter installs either the caller's adapter or a
 * CycleAdapter that repeats it, then scrolls the chosen row to the vertical centre. onMeasure pads
 * the list by half the free height so the first and last rows can also sit there. When a scroll
 * comes to rest, or a row is tapped, the row is mapped back to an index in the caller's adapter,
 * selected and re-centred. setScrollCycle must come before setAdapter, because the adapter choice
 * is made there.
 */
package com.example.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Vertical wheel: the item in the middle row is the selected one. Scrolling stops with the nearest
 * item snapped to the middle; tapping a row selects it. With scroll cycle on, the items repeat
 * endlessly in both directions.
 */
public class WheelView extends ItemListView implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {

	// Repeats of the item list a cycling wheel offers; it starts in the middle one
	private static final int CYCLE_ROUNDS = 1000;

	private ListView list;
	private BaseAdapter items;
	private boolean scrollCycle = false;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		list = new ListView(context);
		list.setVerticalScrollBarEnabled(false);
		list.setDivider(null);
		list.setClipToPadding(false);
		list.setOnScrollListener(this);
		list.setOnItemClickListener(this);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setScrollCycle(boolean scrollCycle) {
		this.scrollCycle = scrollCycle;
	}

	public void setAdapter(BaseAdapter adapter) {
		items = adapter;
		list.setAdapter(scrollCycle ? new CycleAdapter() : adapter);
		// The selection is reset to the first item whenever a new adapter is set.
		selectItem(0, null, 0);
		centerSelected();
	}

	// Row height from the first item's layout params, which the adapters fix
	private int rowHeight() {
		if (items == null || items.getCount() == 0)
			return 0;
		View row = items.getView(0, null, list);
		ViewGroup.LayoutParams params = row.getLayoutParams();
		if (params != null && params.height > 0)
			return params.height;
		// Without a fixed height, the row is measured with no constraint in either direction and
		// its natural height is used.
		row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return row.getMeasuredHeight();
	}

	// Offset from the list top at which a row is in the middle
	private int middleTop() {
		// E.g. a wheel 300 px high with 60 px rows puts the middle row 120 px down; the result is
		// 0 when a row is taller than the wheel.
		return Math.max(0, (getHeight() - rowHeight()) / 2);
	}

	private void centerSelected() {
		if (items == null || items.getCount() == 0)
			return;
		int position = getSelectedItemPosition();
		if (scrollCycle)
			position += items.getCount() * (CYCLE_ROUNDS / 2);
		// setSelectionFromTop counts from inside the top padding, so the padding is subtracted to
		// put the row middleTop pixels below the wheel's top edge.
		list.setSelectionFromTop(position, middleTop() - list.getPaddingTop());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Padding lets the first and last items reach the middle row
		int padding = Math.max(0, (MeasureSpec.getSize(heightMeasureSpec) - rowHeight()) / 2);
		if (list.getPaddingTop() != padding)
			list.setPadding(0, padding, 0, padding);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Re-centring is posted so that it runs after the layout pass that follows the size
		// change, when getHeight and the list padding have their new values.
		post(new Runnable() {
			public void run() {
				centerSelected();
			}
		});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a settled scroll picks an item; states while the list is still moving, and an empty
		// list, are ignored.
		if (scrollState != SCROLL_STATE_IDLE || list.getChildCount() == 0)
			return;
		// The row whose centre lies nearest the middle of the wheel
		int middle = getHeight() / 2;
		int nearest = 0;
		for (int i = 1; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			View best = list.getChildAt(nearest);
			if (Math.abs((child.getTop() + child.getBottom()) / 2 - middle) < Math.abs((best
					.getTop() + best.getBottom()) / 2 - middle))
				nearest = i;
		}
		// The modulo maps a cycle-adapter position back to a real item, e.g. position 5003 with 10
		// items gives 3. Without cycling the position is already below the count and stays the
		// same.
		int position = (list.getFirstVisiblePosition() + nearest) % items.getCount();
		selectItem(position, list.getChildAt(nearest), items.getItemId(position));
		// Re-centring snaps the chosen row exactly onto the middle, since the scroll may have
		// stopped a few pixels off.
		centerSelected();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapped positions are reduced the same way as scrolled ones, so a tap in any repeat
		// selects the underlying item.
		position = position % items.getCount();
		selectItem(position, view, items.getItemId(position));
		centerSelected();
	}

	/**
	 * Shows the wheel's items over and over, so the wheel can turn on past either end.
	 */
	private class CycleAdapter extends BaseAdapter {

		public int getCount() {
			// E.g. 12 items give 12000 rows, enough that the wheel rarely reaches either end.
			return items.getCount() * CYCLE_ROUNDS;
		}

		public Object getItem(int position) {
			return items.getItem(position % items.getCount());
		}

		public long getItemId(int position) {
			return items.getItemId(position % items.getCount());
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return items.getView(position % items.getCount(), convertView, parent);
		}
	}
}
