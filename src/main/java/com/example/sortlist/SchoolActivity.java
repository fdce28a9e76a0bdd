/*
 * Picker screen for a school in the city chosen in SortActivity. onCreate requests the school list
 * for cityId. initViews then gives each school a sort letter from its pinyin, appends one extra
 * copy of the first school of each letter, sorts the list and shows it in a grid, and wires up the
 * side bar, grid clicks and search box. getSectionForPosition and getPositionForSection map
 * between list indexes and letters, and filterByKeyword rebuilds the shown list as the user types.
 */
package com.example.sortlist;

import com.example.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.base.SplashActivity;
import com.example.main.AppConfig;
import com.example.model.OrderInfo;
import com.example.net.CachedRequester;
import com.example.util.FullScreenLoadingPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 学校列表，按拼音首字母分组，可按输入过滤
 * 
 */
public class SchoolActivity extends SplashActivity {

	/**
	 * Loading popup, created on first show and shared by the show and dismiss methods.
	 */
	public FullScreenLoadingPopup popupWindow;

	private ClearEditText mClearEditText;

	private SideBar sideBar;
	private TextView dialog;
	GridView gridView;

	private PinyinHelper pinyinHelper;
	private SchoolComparator pinyinComparator;

	SchoolSectionAdapter adapter;

	/**
	 * Static copy of SortActivity.cityId, set in onCreate and sent as the CityID parameter.
	 */
	public static String cityId;
	/**
	 * Schools being shown. initViews replaces this list with pinyin-tagged copies plus one extra
	 * copy per letter.
	 */
	List schools = new ArrayList();
	private Button otherSchoolButton;
	private boolean resumed = true;

	/**
	 * Copies each OrderInfo and stores the upper-case first pinyin letter of its name in
	 * sortLetter, or "#" when that letter is not A-Z. Sorting, the side bar and section lookup
	 * all use this key. A name must give non-empty pinyin, or substring throws.
	 */
	private List toPinyinList(List list) {
		List<OrderInfo> newTypeList = new ArrayList<OrderInfo>();
		for (int i = 0; i < list.size(); i++) {
			OrderInfo newInfo = new OrderInfo();// 声明一个新的对象
			newInfo.setSchoolName(((OrderInfo) list.get(i)).getSchoolName());
			newInfo.setDistrictId(((OrderInfo) list.get(i)).getDistrictId());
			newInfo.setSchoolId(((OrderInfo) list.get(i)).getSchoolId());

			String schoolName = ((OrderInfo) list.get(i)).getSchoolName();
			String pinyin = pinyinHelper.toPinyin(schoolName);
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
		/**
		 * 要检查匹配中文、或汉语拼音用
		 */

		// 状态重置
		List filterSchoolList = new ArrayList();
		if (TextUtils.isEmpty(filterStr)) {
			// Empty input shows the full list. This is the same object as schools, so the sort
			// below reorders schools in place.
			filterSchoolList = schools;
		} else {
			// 过滤数据
			filterSchoolList.clear();
			for (int i = 0; i < schools.size(); i++) {
				OrderInfo schoolInfo = (OrderInfo) schools.get(i);
				String name = schoolInfo.getSchoolName();
				// An entry matches if the name contains the input or its pinyin starts with it. A
				// group's letter row is passed over; the group's first match goes in twice, as the
				// letter row and by name.
				if (i != getPositionForSection(getSectionForPosition(i))
						&& (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(filterStr.toString()))) {
					if (filterSchoolList.isEmpty() || !((OrderInfo) filterSchoolList.get(filterSchoolList.size() - 1)).getSortLetter().equals(schoolInfo.getSortLetter()))
						filterSchoolList.add(schoolInfo);
					filterSchoolList.add(schoolInfo);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterSchoolList, pinyinComparator);
		adapter.setItems(filterSchoolList);
	}

	final void initViews() {

		// 实例化汉字转拼音类
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new SchoolComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SchoolLetterListener(this));

		gridView = (GridView) findViewById(R.id.allcity_lv);

		gridView.setOnItemClickListener(new SchoolItemClickListener(this));

		// Must run before the loop below, which reads the sort letters set here.
		schools = toPinyinList(schools);

		OrderInfo orderinfo;
		// The loop bound grows as copies are added, but an appended copy is never the first entry
		// of its letter. So each distinct letter is copied once and the loop ends. Example:
		// entries lettered B, A, B gain copies of the first B and the A, five entries in all.
		for (int i = 0; i < schools.size(); i++) {

			orderinfo = new OrderInfo();
			// 每个分组的第一项再追加一份副本
			if (i == getPositionForSection(getSectionForPosition(i))) {
				orderinfo.setSchoolName(((OrderInfo) schools.get(i)).getSchoolName());
				orderinfo.setDistrictId(((OrderInfo) schools.get(i)).getDistrictId());
				orderinfo.setSchoolId(((OrderInfo) schools.get(i)).getSchoolId());
				orderinfo.setSortLetter(((OrderInfo) schools.get(i)).getSortLetter());
				schools.add(orderinfo);
			}
		}

		Collections.sort(schools, pinyinComparator);
		adapter = new SchoolSectionAdapter(this, schools);
		gridView.setAdapter(adapter);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new SearchTextWatcher(this));
	}

	/**
	 * 根据section的索引来获取到对应于列表的索引
	 */
	public int getPositionForSection(int section) {
		// Returns the first index whose sort letter matches the character code, or -1 if none
		// matches. Example: section 65 ('A') on entries lettered A, A, B gives 0.
		for (int i = 0; i < schools.size(); i++) {
			if (((OrderInfo) schools.get(i)).getSortLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 加载数据
	 */
	public void requestSchools() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("CityID", cityId);
		new CachedRequester().request(AppConfig.serverUrl + "config/configAction!get_school_list", params, "get",
				SchoolActivity.this, new SchoolResponseHandler(this), false);
	}

	/**
	 * 根据listview的位置 获取分区的位置
	 */
	public int getSectionForPosition(int position) {
		// Returns the first character of the entry's sort letter as an int, so 'A' gives 65 and
		// '#' gives 35.
		return ((OrderInfo) schools.get(position)).getSortLetter().charAt(0);
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The loading popup is anchored to otherSchoolButton once the window is attached.
		showPopupWindow(otherSchoolButton);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alluniversity);

		// Copied before the request, so CityID carries the city chosen in SortActivity.
		cityId = SortActivity.cityId;
		otherSchoolButton = (Button) findViewById(R.id.button_hot);
		otherSchoolButton.setOnClickListener(new OtherSchoolClickListener(this));

		requestSchools();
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
		// While paused, the popup is only created, not shown.
		if (resumed) {
			popupWindow.showAt(view);
		}
	}
}
