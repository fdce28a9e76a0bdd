/*
 * Shows a pull-to-refresh list of students fetched from the server for the session user, with a
 * full-screen loading popup that appears when the window attaches. onCreate sets the title and
 * wires the back button, item clicks and refresh callbacks, then calls loadList, whose GET request
 * hands its result to MySuccessLoadCallback. refreshAdapter binds the adapter on first use and
 * notifies it after that. isResumed is set in onPause and onResume, and showPopupWindow checks it
 * before showing the popup; onDestroy dismisses the popup.
 */
package com.example.personal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.R;
import com.example.adapter.ProductAdapter;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

public class MySuccessActivity extends SplashActivity {
	
	/**
	 * Starts true so a popup requested before the first onPause can show. It is false between
	 * onPause and onResume so nothing is shown on a paused screen.
	 */
	private boolean isResumed = true;
	
	private TextView titleView;
	
	private LinearLayout backLayout;
	
	private CachedRequester httpClient;
	
	private ListView listView;
	
	ArrayList items;
	
	PullToRefreshListView refreshView;
	
	private ProductAdapter adapter;
	
	public FullScreenLoadingPopup popup;
	
	/**
	 * Keeps the one list the adapter shows; MySuccessLoadCallback replaces its rows with the
	 * result.
	 */
	public void loadList() {
		// Created only once, so every reload reuses the same list instance the adapter was built
		// with.
		if (items == null) items = new ArrayList();
		
		Map<String, String> params = new JsonMap();
		
		// Appending "" converts the numeric id, or a null, into a string parameter.
		params.put("UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);
		
		String url = AppConfig.serverUrl + "coachteach/coachTeachAction!get_myprode_list";
		httpClient.request(url, params, "get", this, new MySuccessLoadCallback(this), false);

	}
	
	/**
	 * The adapter keeps the list it was built with. Later calls only notify it.
	 */
	public void refreshAdapter() {

			// The first call needs items to exist already, which onCreate's loadList guarantees.
			if (adapter == null) {
				adapter = new ProductAdapter(MySuccessActivity.this, items);
				listView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}

	}
	
	public void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Anchored on listView, which onCreate assigned before the window attaches.
		showPopupWindow(listView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects feature requests once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_success);
		
		httpClient = new CachedRequester();
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("已领证的学员");
		
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new MySuccessCloseListener(this));
		
		refreshView = (PullToRefreshListView) findViewById(R.id.simpleListView);
		refreshView.a("您还没有领证的学员", "赶紧去找一名天资聪慧的学员吧");
		
		//get ListView object
		listView = refreshView.getRefreshableView();
		listView.setOnItemClickListener(new MySuccessItemListener(this));
		refreshView.setOnRefreshListener(new MySuccessRefreshListener(this));
		// BOTH lets both pull-down and pull-up gestures fire MySuccessRefreshListener.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		loadList();
	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		// The popup is dismissed before super.onDestroy so it is not left attached to a window
		// that is going away.
		dismissPopup();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}

	public void showPopupWindow(View parent) {
		// The popup is created even when it is not shown, so later calls and dismissPopup work on
		// one instance.
		if (popup == null) {
			popup = new FullScreenLoadingPopup(
					MySuccessActivity.this);
		}
		if (isResumed) {
			popup.showAt(parent);
		}
	}
}
