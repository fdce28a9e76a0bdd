/*
 * Handles SortActivity's city-list request. A message callback closes the popup and shows the text
 * as a toast. A data callback parses the JSON reply, then either toasts the server's error or
 * replaces the activity's city list and rebuilds its views.
 */
package com.example.sortlist;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.net.JsonParser;
import com.example.net.ResultCallback;

class CityResponseHandler implements ResultCallback {
	final SortActivity activity;

	CityResponseHandler(final SortActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onMessage(String message) {
		activity.dismissPopup();
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onDataLoaded(String data, int status) {
		try {
			String errorMsg;

			JSONObject rootJson = new JSONObject(data);
			// A reply that is not JSON or lacks an integer "error" field throws here and ends in
			// the catch with the generic failure toast.
			int errorCode = rootJson.getInt("error");
			// 请求出错
			if(errorCode!=0){
				// optString with a "" default sends both a missing and an empty errorMsg to the
				// fixed fallback message.
				errorMsg = "".equals(rootJson.optString("errorMsg", "")) ? "获取城市数据失败"
						: rootJson.getString("errorMsg");

				Toast.makeText(activity.getApplicationContext(), errorMsg,
						Toast.LENGTH_SHORT).show();
						
			}else{
				JSONObject objData = rootJson.getJSONObject("data");
				JSONArray objList = objData.getJSONArray("list");
				activity.cities.clear();
				// The list is replaced before initViews so the rebuilt views read the newly parsed
				// cities.
				activity.cities = JsonParser.parseRegions(objList);
				activity.initViews();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "请求发送失败，请检查获取是否畅通",
					Toast.LENGTH_SHORT).show();
		} finally {
			// Runs after success, error code and exception alike, so the popup is dismissed on
			// every path.
			activity.dismissPopup();
		}

	}
	
}
