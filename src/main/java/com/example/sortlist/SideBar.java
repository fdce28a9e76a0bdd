/*
 * Draws the 27 index letters in equal rows and maps touch height to a letter. The highlighted
 * letter, the preview text view and the listener call change only when the touched row changes.
 * Lifting or cancelling clears the highlight and hides the preview.
 */
package com.example.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index bar of the letters A-Z and #. Touching or sliding over a letter shows it in the text view
 * and reports it to the listener.
 */
public class SideBar extends View {

	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private LetterListener listener;
	private TextView textView;
	/**
	 * Index into letters of the highlighted row; -1 means none.
	 */
	private int chosen = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(LetterListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division, so a height of 540 gives rows of 20 px, drawn with 14 px text.
		int rowHeight = getHeight() / letters.length;
		paint.setAntiAlias(true);
		paint.setTextSize(rowHeight * 0.7f);
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == chosen ? Color.parseColor("#F99065") : Color.parseColor("#585858"));
			// This centers the letter horizontally; its baseline sits 20% of a row above the row's
			// bottom.
			float x = getWidth() / 2 - paint.measureText(letters[i]) / 2;
			canvas.drawText(letters[i], x, rowHeight * (i + 1) - rowHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A y of 300 on a 540 px bar gives 300 / 540 × 27 = 15, which is "P".
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The highlight is reset on release so the next touch on the same letter reports it
			// again.
			chosen = -1;
			if (textView != null)
				textView.setVisibility(View.INVISIBLE);
		} else if (index != chosen && index >= 0 && index < letters.length) {
			// The range check skips touches dragged above or below the bar.
			chosen = index;
			if (listener != null)
				listener.onLetterSelected(letters[index]);
			if (textView != null) {
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		// Returning true keeps the following move and up events coming to this view.
		return true;
	}
}
