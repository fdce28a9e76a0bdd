/*
 * Three-level picker: a city group list, a sub-list of the chosen group's items, and a list of the
 * chosen item's options, each filled from cities as the user clicks. onCreate loads the layout and
 * requests the city list. CityListCallback fills cities, calls refreshCityList and dismisses the
 * loading popup, which is shown once the window is attached.
 */
package com.example.sortlist;

import com.example.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.util.FullScreenLoadingPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiCityActivity extends Activity {

	public FullScreenLoadingPopup popupWindow;

	private MultiListView cityListView;
	MultiListView subListView;
	MultiListView placeListView;

	CityAdapter cityAdapter;
	SubCityAdapter subAdapter;
	NamedItemAdapter placeAdapter;

	List cities = new ArrayList();
	private List pendingCities = new ArrayList();

	String[][] cityNames = new String[0][];
	String[] cityCodes = new String[0];
	int[] cityIcons = { R.drawable.change };
	/**
	 * False between onPause and onResume, so the popup is not shown while the activity is paused.
	 */
	private boolean resumed = true;
	static int initCount = 0;

	private void initViews() {
		initCount++;

		cityListView = (MultiListView) this.findViewById(R.id.multi_city_list);
		subListView = (MultiListView) this.findViewById(R.id.multi_sub_city_list);
		placeListView = (MultiListView) this.findViewById(R.id.multi_place_list);
		requestCities();
	}

	final void refreshCityList() {
		// The first call binds a CityAdapter to the cities list itself. Later calls only notify
		// it, since the callback refills that same list.
		if (cityAdapter == null && cities != null) {
			cityAdapter = new CityAdapter(this.getApplicationContext(), cities);
			cityListView.setAdapter(cityAdapter);
		} else {
			cityAdapter.notifyDataSetChanged();
		}

		// A fresh listener is set on each refresh, replacing the previous one.
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	/**
	 * 加载数据
	 */
	public void requestCities() {
		Map<String, String> params = new HashMap<String, String>();
		new CachedRequester().request(AppConfig.serverUrl + "config/configAction!get_citys_list", params, "get",
				MultiCityActivity.this, new CityListCallback(this), true);
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		showPopupWindow(cityListView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_multi_city);

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	/**
	 * 显示全屏的弹框
	 */
	public void showPopupWindow(View view) {
		if (null == popupWindow) {
			popupWindow = new FullScreenLoadingPopup(this);
		}
		if (resumed) {
			popupWindow.showAt(view);
		}
	}
}
