/*
 * Lists the coach's failed biddings in a pull-to-refresh list, requesting them with the session's
 * user id and session id. A load starts when the window is attached, in onRestart and in every
 * onResume, and EndBiddingDataCallback is handed the response. refreshList creates the
 * OfferAdapter on its first call and afterwards only notifies it, so failedList must stay the same
 * object for the adapter to see new rows. The loading popup is shown only while the activity is
 * visible.
 */
package com.example.bidding;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.R;
import com.example.adapter.OfferAdapter;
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

public class EndBiddingActivity extends SplashActivity {

	private ListView listView;
	private LinearLayout emptyLayout;
	private OfferAdapter adapter;
	private LinearLayout backButton;
	PullToRefreshListView refreshView;
	/**
	 * Cleared in onPause and set in onResume; showPopupWindow shows the loading popup only while
	 * it is true.
	 */
	private boolean visible = true;
	public FullScreenLoadingPopup popup; //结束竞价加载控件
	ArrayList failedList;//竞价失败列表集合
	private CachedRequester requestClient;

	// 请求竞价结束数据实现方法
	public void loadFailedList() {
		// Made once: the adapter keeps this list, and the callback refills it on every load.
		if (failedList == null) failedList = new ArrayList();
		Map map = new JsonMap();
		map.put("UsersID", AppSession.userId + "");
		map.put("sid", AppSession.sessionId);

		requestClient.request(AppConfig.serverUrl
				+ "coachenroll/coachEnrollAction!get_bidding_faillist", map,
				"get", this, new EndBiddingDataCallback(this), false);
	}

	// 竞价结束列表刷新实现方法
	public void refreshList() {
		// The adapter is built once around failedList; later calls just redraw it from the same
		// list.
		if(adapter==null){
			adapter = new OfferAdapter(this, failedList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	// 关闭竞价结束加载控件方法
	public void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	// 重写Activity生命周期方法
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		//加载竞价结束列表方法
		this.loadFailedList();
		//显示竞价结束加载控件
		this.showPopupWindow(listView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bidding_end_main);

		requestClient = new CachedRequester();

		backButton = (LinearLayout) this
				.findViewById(R.id.course_quote_record_list_back);
		emptyLayout = (LinearLayout) this
				.findViewById(R.id.bidding_end_main_record_list_container);
		backButton.setOnClickListener(new EndBiddingBackListener(this));

		refreshView = (PullToRefreshListView) findViewById(R.id.bidding_end_main_record_list);
		refreshView.a("您还没有未成功的竞价过", "赶紧去找新学员，给他报价吧");
		listView = (ListView) refreshView.getRefreshableView();
		
		listView.setOnItemClickListener(new EndBiddingItemClickListener(this));

		refreshView.setOnRefreshListener(new EndBiddingRefreshListener(this));

		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	// 重之Activity生命周期方法
	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		this.dismissPopup();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		visible = false;
	}

	@Override
	protected void onRestart() {
		// Returning from the stopped state runs this and then onResume, so each such return issues
		// two list requests.
		this.loadFailedList();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.loadFailedList();
		visible = true;
	}

	//显示竞价结束页面控件方法
	public void showPopupWindow(View parent) {
		if (popup == null) {
			popup = new FullScreenLoadingPopup(this);
		}
		if (visible) {
			popup.showAt(parent);
		}

	}
}
