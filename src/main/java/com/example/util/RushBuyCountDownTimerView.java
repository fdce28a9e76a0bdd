/*
 * Displays a remaining time in seconds and counts it down on the main thread through a Handler.
 * setTime loads and shows the value, and start schedules the first tick one second later. Each
 * tick reschedules itself until the count reaches zero.
 */
package com.example.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown shown as "HH:MM:SS"; start() ticks it down once a second until it reaches zero.
 */
public class RushBuyCountDownTimerView extends TextView {

	private long secondsLeft;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (secondsLeft > 0) {
				secondsLeft--;
				show();
				handler.postDelayed(this, 1000);
			}
		}
	};

	public RushBuyCountDownTimerView(Context context) {
		super(context);
	}

	public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTime(int hour, int min, int sec) {
		secondsLeft = hour * 3600L + min * 60L + sec;
		show();
	}

	public void start() {
		// Dropping any pending tick first stops repeated start calls from running two chains that
		// would count twice a second.
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, 1000);
	}

	public void stop() {
		handler.removeCallbacks(tick);
	}

	private void show() {
		// Hours are not wrapped, e.g. 90061 seconds shows as 25:01:01.
		setText(String.format("%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60,
				secondsLeft % 60));
	}
}
