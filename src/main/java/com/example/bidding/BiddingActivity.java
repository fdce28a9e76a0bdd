/*
 * Shows the coach's bidding list in a pull-to-refresh list, fetching it from the server with the
 * session's user id, the page's order type and the session id. Loading starts when the window is
 * attached and again on each resume after a pause, and a full-screen loading popup is shown while
 * the activity is visible. The click, refresh, filter and dialog listeners are given this activity
 * and read or write its package-level fields such as biddings, filterOpen, filterPopup and dialog.
 * A second back press within one second calls ActivityStack.finishAll.
 */
package com.example.bidding;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.R;
import com.example.adapter.BidItemAdapter;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.popup.EndBiddingPopup;
import com.example.util.FullScreenLoadingPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

public class BiddingActivity extends SplashActivity {

	LinearLayout filterButton;// 筛选布局
	private LinearLayout tipView;
	private LinearLayout emptyView;
	private BidItemAdapter adapter; // 竞价中列表适配器
	private ListView listView;// 竞价中的列表控件
	PullToRefreshListView refreshView;// 下拉刷新控件
	boolean filterOpen = false;
	private CachedRequester requestClient;// 请求封装类实例
	EndBiddingPopup filterPopup; // 竞价中筛选菜单
	public FullScreenLoadingPopup popup;// 加载控件
	Dialog dialog; // 菜单Dialog

	BiddingSortClickListener confirmListener; // 筛选确定监听器
	BiddingFilterClickListener filterListener; // 筛选控件监听器
	/**
	 * Sent as OrderType with every list request.
	 */
	int pageType = 1;
	ArrayList biddings;// 竞价中列表集合
	private DisplayMetrics metrics;// 记录手机屏幕参数
	private RelativeLayout headerLayout;// 公共头部控件
	/**
	 * Time of the last back press that showed the exit hint, in milliseconds; it is 0 until the
	 * first press.
	 */
	private long lastBackPress;
	/**
	 * Cleared in onPause and set again in onResume; it decides both whether a resume reloads and
	 * whether the loading popup is shown.
	 */
	private boolean visible = true;

	// 请求竞价列表实现方法
	public void loadBiddingList() {
		// A new list is made on each call, so setupAdapter must run afterwards to give the adapter
		// the current list; an older adapter keeps the list it was built with.
		biddings = new ArrayList();
		Map map = new JsonMap();
		map.put("UsersID", AppSession.userId + "");
		map.put("OrderType", pageType + "");
		map.put("sid", AppSession.sessionId);

		requestClient.request(AppConfig.serverUrl + "coachenroll/coachEnrollAction!get_bidding_list", map, "get", this, new BiddingDataCallback(this), false);
	}

	// 竞价中列表实例化方法
	public void setupAdapter() {
		adapter = new BidItemAdapter(this, biddings);
		listView.setAdapter(adapter);
	}

	// 关闭竞价中加载控件方法
	public void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	// 重写父类生命周期方法
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.loadBiddingList();
		this.showPopupWindow(listView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bidding_main);

		requestClient = new CachedRequester();

		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		headerLayout = (RelativeLayout) findViewById(R.id.idel_header_layout);
		refreshView = (PullToRefreshListView) findViewById(R.id.bidding_page_fragment_bidding_list_res);
		listView = refreshView.getRefreshableView();
		refreshView.a("您还没有竞价过", "赶紧去找新学员，给他报价吧");
		filterButton = (LinearLayout) this.findViewById(R.id.bidding_page_fragment_filter_bar);
		tipView = (LinearLayout) this.findViewById(R.id.bidding_page_fragment_top_tips);
		emptyView = (LinearLayout) findViewById(R.id.bidding_page_fragment_bidding_empty_container);
		filterPopup = new EndBiddingPopup(this);

		headerLayout.setOnClickListener(new OpenMajorDataListener(this));
		// 点击竞价中列表事件
		listView.setOnItemClickListener(new BiddingItemClickListener(this));
		// 点击筛选框实现方法
		filterButton.setOnClickListener(new FilterToggleListener(this));
		// 点击筛选控件方法
		tipView.setOnClickListener(new ShowFilterDialogListener(this));
		// 下拉刷新实现方法
		refreshView.setOnRefreshListener(new BiddingRefreshListener(this));
		// 下拉刷新方式实现方式
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);

	}

	// 重写onDestroy生命周期方法
	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		this.dismissPopup();
		super.onDestroy();
	}

	// 重写onKeyDown方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// If more than 1000 ms have passed since the last hint, the hint shows again and the
			// timer restarts. For example, presses at 0 ms and 800 ms exit, while presses at 0 ms
			// and 1500 ms show the hint twice.
			if ((System.currentTimeMillis() - lastBackPress) > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPress = System.currentTimeMillis();
			} else {
				ActivityStack.finishAll();
			}
			// Returning true consumes the press, so the system's own back handling does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 重写onPause生命周期方法
	@Override
	protected void onPause() {
		super.onPause();
		visible = false;
	}

	//重写onResume生命周期方法
	@Override
	protected void onResume() {
		super.onResume();
		// visible starts true, so the first resume does not load; the first load comes from
		// onAttachedToWindow.
		if (!visible) {
			this.loadBiddingList();
		}
		visible = true;
		//判断当前应用版本控制推广页面顶部的显示隐藏
		if(AppSession.appVersion.equals("1")||AppSession.appVersion.equals("11")){
			headerLayout.setVisibility(View.VISIBLE);
		}else{
			headerLayout.setVisibility(View.GONE);
		}
	}

	//显示竞价中页面加载控件
	public void showPopupWindow(View parent) {
		if (popup == null) {
			popup = new FullScreenLoadingPopup(this);
		}
		// Skipped while paused so the popup is not shown over a hidden window.
		if (visible) {
			popup.showAt(parent);
		}

	}
}
