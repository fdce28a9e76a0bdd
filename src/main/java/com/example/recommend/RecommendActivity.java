/*
 * Lists new students offered to the coach, requested from the server with the session's user id,
 * the sort value orderType and the session id. The first load and a full-screen loading popup
 * start in onAttachedToWindow, and later loads run in onResume after the screen was paused. The
 * reply goes to DataLoadCallback, and bindAdapter wraps studentList in a CompetitorAdapter. Pull
 * to refresh, item taps, the banner and the footer each have their own listener. Pressing back
 * twice within one second exits the app through ActivityStack.
 */
package com.example.recommend;

import com.example.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.adapter.CompetitorAdapter;
import com.example.base.SplashActivity;
import com.example.bidding.OpenMajorDataListener;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Map;

public class RecommendActivity extends SplashActivity {
	private CachedRequester requestClient;

	private ListView listView;
	private LinearLayout emptyLayout;
	private LinearLayout footerLayout;

	/**
	 * Starts true so the first onResume does not load; onAttachedToWindow does the first load
	 * instead.
	 */
	private boolean resumed = true;

	/**
	 * Sent as OrderType in every list request.
	 */
	int orderType = 1;

	ArrayList studentList;

	private CompetitorAdapter adapter;

	PullToRefreshListView refreshListView;

	private RelativeLayout banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_list);

		banner = (RelativeLayout)findViewById(R.id.recommend_major_data);
		footerLayout = (LinearLayout)findViewById(R.id.recommend_footer);

		refreshListView = (PullToRefreshListView) findViewById(R.id.recommend_list);
		refreshListView.a("暂时没有新学员哦","先别着急，有新学员我们会通知你的");
		listView = refreshListView.getRefreshableView();
		emptyLayout = (LinearLayout) findViewById(R.id.recommend_empty);

		bindListeners();

		requestClient = new CachedRequester();
	}

	@Override
	protected void onDestroy() {
		// Removes the screen from the shared activity list and hides the loading popup before the
		// activity is torn down.
		ActivityStack.activities.remove(this);
		dismissPopup();
		super.onDestroy();
	}

	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;

		// Only the first down event of the back key counts, so holding the key does not trigger an
		// exit.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0)) {
			// Example: presses at 0 ms and 800 ms exit the app; at 0 ms and 1500 ms the second
			// press shows the hint again and restarts the one-second window.
			if (System.currentTimeMillis() - lastBackPressTime > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				ActivityStack.exitApp();
			}
			// Back is always consumed here, so the default finish never runs for it.
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}

		return res;
	}

	public void bindListeners() {
		listView.setOnItemClickListener(new RecommendItemClickListener(this));

		refreshListView.setOnRefreshListener(new RecommendRefreshListener(this));
		// BOTH lets the list be pulled from its top and from its bottom.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		banner.setOnClickListener(new OpenMajorDataListener(this));

		footerLayout.setOnClickListener(new ShowBiddingDialogListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads only when returning from a pause; the first resume skips this because resumed
		// starts true.
		if(!resumed)
		{
			loadStudents();
		}

		resumed = true;

		// The banner is shown only when the app version is exactly "1" or "11"; appVersion must
		// not be null.
		if(AppSession.appVersion.equals("1") || AppSession.appVersion.equals("11")) {
			banner.setVisibility(View.VISIBLE);
		}else{
			banner.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		resumed = false;
	}

	public FullScreenLoadingPopup popupWindow;

	Dialog menuDialog;

	public void loadStudents() {
		// Each load starts with a new, empty student list.
		studentList = new ArrayList();

		Map<String,String> params = new JsonMap();
		params.put("UsersID",AppSession.userId+"");
		params.put("OrderType",orderType+"");
		params.put("sid",AppSession.sessionId);

		requestClient.request(AppConfig.serverUrl
						+ "coachenroll/coachEnrollAction!get_new_studyuser_list", params,
				"get", this, new DataLoadCallback(this), false);
	}

	public void bindAdapter()
	{
		// A new adapter is built on each call instead of updating the old one.
		adapter = new CompetitorAdapter(this,studentList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		loadStudents();
		showPopupWindow(listView);
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void showPopupWindow(View v) {
		if(popupWindow == null)
			popupWindow = new FullScreenLoadingPopup(this);
		 // The popup is created once and reused, and it is shown only while the screen is resumed.
		 if(resumed)
			popupWindow.showAt(v);
	}
}
