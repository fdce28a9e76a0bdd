/*
 * Lists the students for the user id held in AppSession. onCreate wires the pull-to-refresh list,
 * the filter button and item clicks. The first load starts in onAttachedToWindow with a
 * full-screen loading popup, and onResume reloads after any pause. loadStudents replaces students
 * with an empty list before each request, and StudentCallback fills it, rebuilds the adapter and
 * closes the popup and refresh indicator.
 */
package com.example.student;

import com.example.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.example.adapter.StudentAdapter;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.popup.MySuccessPopup;
import com.example.util.FullScreenLoadingPopup;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Map;

public class StudentActivity extends SplashActivity {
	private ListView listView;
	public FullScreenLoadingPopup popupHelper;
	private LinearLayout emptyView;
	ArrayList students;
	LinearLayout filterButton;
	PullToRefreshListView refreshLayout;
	MySuccessPopup filterPopup;
	/**
	 * Tracks whether filterPopup is open; StudentFilterListener flips it on each click.
	 */
	boolean filterShown=false;
	/**
	 * False between onPause and onResume; it decides both whether onResume reloads and whether
	 * showPopupWindow shows the popup.
	 */
	private boolean visible = true;
	private StudentAdapter adapter;
	private CachedRequester httpClient;

	public void loadStudents() {
		// A fresh list per load means rows from an earlier load are never mixed in; the current
		// adapter still holds the old list until bindAdapter runs.
		students = new ArrayList();
		Map params = new JsonMap();
		params.put("UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);
		httpClient
				.request(AppConfig.serverUrl
						+ "coachteach/coachTeachAction!get_student_list",
						params, "get", this, new StudentCallback(this), false);
	}

	public void bindAdapter() {
		// A new adapter is created on every successful reply, since students may now be a
		// different list object.
		adapter = new StudentAdapter(this, students);
		listView.setAdapter(adapter);

	}
	public void dismissPopup() {
		if (popupHelper != null && popupHelper.isShowing()) {
			popupHelper.dismiss();
		}
	}
@Override
public void onAttachedToWindow() {
	super.onAttachedToWindow();
	// Runs once the window exists, so the loading popup has a view to anchor to before the first
	// request.
	showPopupWindow(this.listView);
	loadStudents();
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_list);
		httpClient=new CachedRequester();
		filterButton=(LinearLayout)findViewById(R.id.school_subject_layout);
		refreshLayout = (PullToRefreshListView) findViewById(R.id.refresh_list_view);
		listView = (ListView) refreshLayout.getRefreshableView();
	    refreshLayout.a("您还没有新学员","赶紧去找一名天资聪慧的学员吧"); 
	    emptyView=(LinearLayout)findViewById(R.id.empty_view);
		filterPopup=new MySuccessPopup(this);
		filterButton.setOnClickListener(new StudentFilterListener(this));
		listView.setOnItemClickListener(new StudentItemClickListener(this));
		refreshLayout.setOnRefreshListener(new StudentRefreshListener(this));
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	protected void onDestroy() {
		this.dismissPopup();
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Example: a press 800 ms after the last one exits through finishAll, while a press
			// 1500 ms later only shows the toast and restarts the timer.
			if ((System.currentTimeMillis() - lastBackPressTime) > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				ActivityStack.finishAll(); // 两次按返回键间隔不超过1秒时退出程序
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		visible = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// visible is only false after onPause, so the first onResume does not load a second time;
		// onAttachedToWindow handles the first load.
		if (!visible) {
			this.loadStudents();
		}
		visible = true;
	}
	public void showPopupWindow(View view) {
		if (popupHelper == null) {
			popupHelper = new FullScreenLoadingPopup(this);
		}
		if (visible) {
			popupHelper.showAt(view);
		}
	}

}
