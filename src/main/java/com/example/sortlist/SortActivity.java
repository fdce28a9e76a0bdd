/*
 * City picker. onCreate finds the grid and requests the city list. initViews then gives each city
 * a sort letter from its pinyin, appends one extra copy of the first city of each letter, sorts
 * the list and shows it in the grid, and wires up the side bar, clicks and search.
 * getSectionForPosition and getPositionForSection map between list indexes and letters,
 * filterByKeyword rebuilds the shown list as the user types, and a result from a started activity
 * is passed on to this activity's caller with code 101.
 */
package com.example.sortlist;

import com.example.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.base.SplashActivity;
import com.example.main.AppConfig;
import com.example.model.TradeInfo;
import com.example.net.CachedRequester;
import com.example.util.FullScreenLoadingPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 城市列表，按拼音首字母分组，可按输入过滤
 * 
 */
public class SortActivity extends SplashActivity {

	public FullScreenLoadingPopup popupWindow;

	private ClearEditText mClearEditText;

	private SideBar sideBar;
	private TextView dialog;
	GridView gridView;

	private PinyinHelper pinyinHelper;
	private CityComparator pinyinComparator;

	CitySectionAdapter adapter;
	List cityList;
	/**
	 * SchoolActivity reads this in its onCreate. Because it is static, no instance of this
	 * activity is needed.
	 */
	public static String cityId;
	/**
	 * Cities shown in the grid. initViews replaces this list with pinyin-tagged copies plus one
	 * extra copy per letter.
	 */
	List cities = new ArrayList();
	private boolean resumed = true;

	/**
	 * Copies each TradeInfo and stores the upper-case first pinyin letter of its city name in
	 * sortLetter, or "#" when it is not A-Z. Sorting, the side bar and section lookup all use this
	 * key. The city name must give non-empty pinyin, or substring throws.
	 */
	private List toPinyinList(List list) {
		List<TradeInfo> newTypeList = new ArrayList<TradeInfo>();
		for (int i = 0; i < list.size(); i++) {
			TradeInfo newInfo = new TradeInfo();// 声明一个新的对象
			// 给对象赋值
			newInfo.setCityName(((TradeInfo) list.get(i)).getCityName());
			newInfo.setCityId(((TradeInfo) list.get(i)).getCityId());
			newInfo.setOptions(((TradeInfo) list.get(i)).getOptions());

			String pinyinCity = ((TradeInfo) list.get(i)).getCityName();
			String pinyin = pinyinHelper.toPinyin(pinyinCity);
			String sortString = pinyin.substring(0, 1).toUpperCase();

			if (sortString.matches("[A-Z]")) {
				newInfo.setSortLetter(sortString.toUpperCase());
			} else {
				newInfo.setSortLetter("#");
			}

			newTypeList.add(newInfo);
		}

		return newTypeList;
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	void filterByKeyword(String filterStr) {
		// 状态重置
		List filterCityList = new ArrayList();
		if (TextUtils.isEmpty(filterStr)) {
			// Empty input shows the full list. Since this is the same object as cities, the sort
			// below reorders cities in place.
			filterCityList = cities;
		} else {
			// 过滤数据
			filterCityList.clear();
			for (int i = 0; i < cities.size(); i++) {
				TradeInfo cityInfo = (TradeInfo) cities.get(i);
				String name = cityInfo.getCityName();

				// An entry matches if the city name contains the input or its pinyin starts with it. A
				// group's letter row is passed over; the group's first match goes in twice, as the
				// letter row and by name.
				if (i != getPositionForSection(getSectionForPosition(i))
						&& (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(filterStr.toString()))) {
					if (filterCityList.isEmpty() || !((TradeInfo) filterCityList.get(filterCityList.size() - 1)).getSortLetter().equals(cityInfo.getSortLetter()))
						filterCityList.add(cityInfo);
					filterCityList.add(cityInfo);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterCityList, pinyinComparator);
		adapter.setItems(filterCityList);
	}

	/**
	 * 初始化
	 */
	final void initViews() {
		this.pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new CityComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new CityLetterListener(this));

		// gridView must already be set by onCreate, because this method does not look it up.
		gridView.setOnItemClickListener(new CityGridClickListener(this));

		// Sort letters must be set before the loop below reads them.
		cities = toPinyinList(cities);

		TradeInfo tradeinfo = null;
		// cities grows during the loop, but an appended copy never comes first for its letter, so
		// each distinct letter is copied once. Example: entries lettered B, A, B gain copies of
		// the first B and the A, five entries in all.
		for (int i = 0; i < cities.size(); i++) {
			tradeinfo = new TradeInfo();
			// 每个分组的第一项再追加一份副本
			if (i == getPositionForSection(getSectionForPosition(i))) {
				tradeinfo.setCityName(((TradeInfo) cities.get(i)).getCityName());
				tradeinfo.setCityId(((TradeInfo) cities.get(i)).getCityId());
				tradeinfo.setOptions(((TradeInfo) cities.get(i)).getOptions());
				tradeinfo.setSortLetter(((TradeInfo) cities.get(i)).getSortLetter());
				cities.add(tradeinfo);
			}
		}

		Collections.sort(cities, pinyinComparator);
		adapter = new CitySectionAdapter(this, cities);
		gridView.setAdapter(adapter);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new CitySearchWatcher(this));
	}

	/**
	 * 根据section的索引来获取到对应于列表的索引
	 */
	public int getPositionForSection(int section) {
		// Linear scan for the first entry whose letter matches the code. Example: section 66 ('B')
		// on entries lettered A, B, B gives 1, and a letter that is not present gives -1.
		for (int i = 0; i < cities.size(); i++) {

			if (((TradeInfo) cities.get(i)).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 加载数据
	 */
	public void requestCities() {
		Map<String, String> params = new HashMap<String, String>();
		new CachedRequester().request(AppConfig.serverUrl + "config/configAction!get_citys_list", params, "get",
				SortActivity.this, new CityResponseHandler(this), false);
	}

	/**
	 * 根据listview的位置 获取分区的位置
	 */
	public int getSectionForPosition(int position) {
		// The sort letter's first character as an int, so 'B' gives 66 and '#' gives 35.
		return ((TradeInfo) cities.get(position)).getSortLetter().charAt(0);
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获得得到的数据

		if (null != data) {
			// Any returned data is forwarded, whatever the request or result code. Null data
			// leaves this screen open.
			Intent intent = new Intent();

			intent.putExtra("city", data.getStringExtra("city"));
			// The returned list is passed on as the same serializable extra.
			intent.putExtra("returnlist", (Serializable) (List) data
					.getSerializableExtra("returnlist"));

			setResult(101, intent);
			finish();
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// gridView is set in onCreate, so it exists when the window attaches.
		showPopupWindow(gridView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.allcity);

		// 实例化控件
		gridView = (GridView) findViewById(R.id.allcity_lv);
		requestCities();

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

	public void showPopupWindow(View view) {
		if (null == popupWindow) {
			popupWindow = new FullScreenLoadingPopup(this);
		}
		// While paused, the popup is only created, not shown.
		if (resumed) {
			popupWindow.showAt(view);
		}
	}
}
