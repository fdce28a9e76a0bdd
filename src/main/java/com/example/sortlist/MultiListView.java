/*
 * ListView that, when dragged past its top or bottom, shifts its content by half the drag. On
 * release, it scrolls back to rest with a speeding-up animation run through the view's own
 * Runnable.
 */
package com.example.sortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可回弹的ListView：在顶部或底部继续拖动时整体偏移，松手后加速滚回原位
 */
public class MultiListView extends ListView implements Runnable {

	private float touchDownY = 0;
	private int scrollOffset = 0;
	private int scrollStep = 10;
	private boolean scrollingUp = false;

	public MultiListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MultiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiListView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag starts only when the view is idle. A touch at y 0 is read as no drag.
			if (touchDownY == 0 && scrollOffset == 0) {
				touchDownY = ev.getY();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (scrollOffset != 0) {
				scrollStep = 1;
				scrollingUp = scrollOffset >= 0;
				post(this);
				return true;
			} else {
				touchDownY = 0;
				scrollOffset = 0;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchDownY != 0) {
				scrollOffset = (int) (touchDownY - ev.getY());
				// True either when pulling down while the first row sits flush at the top, or when
				// pulling up while the last row is visible.
				if (scrollOffset < 0 && getFirstVisiblePosition() == 0
						&& (getChildCount() == 0 || getChildAt(0).getTop() == 0) || scrollOffset > 0
						&& getLastVisiblePosition() == getCount() - 1) {
					// Halving gives resistance, and since each move recomputes the offset from
					// touchDownY, the halving never compounds. Example: an 80 px drag down at the
					// top gives an offset of -80, then -40.
					scrollOffset = scrollOffset / 2;
					scrollTo(0, scrollOffset);
					return true;
				}
			}
			scrollOffset = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void run() {
		// Steps toward zero by 1, 2, 3 and so on, every 10 ms. From -40 the offset reaches -4
		// after 8 steps, passes zero on the ninth step, and then snaps to 0.
		scrollOffset += (scrollOffset > 0) ? -scrollStep : scrollStep;
		scrollTo(0, scrollOffset);
		if ((scrollingUp && scrollOffset <= 0)
				|| (!scrollingUp && scrollOffset >= 0)) {
			scrollTo(0, 0);
			scrollOffset = 0;
			touchDownY = 0;
		} else {
			scrollStep++;
			postDelayed(this, 10);
		}
	}
}
