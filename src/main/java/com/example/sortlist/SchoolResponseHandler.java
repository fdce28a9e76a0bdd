/*
 * Handles SchoolActivity's school-list request. A message callback closes the popup and toasts the
 * text. A data callback parses the JSON reply, then either toasts the server's error or replaces
 * the activity's school list and rebuilds its views.
 */
package com.example.sortlist;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.net.JsonParser;
import com.example.net.ResultCallback;

class SchoolResponseHandler implements ResultCallback {
	final SchoolActivity activity;

	SchoolResponseHandler(final SchoolActivity activity) {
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
			// Non-JSON data or a missing integer "error" field throws here and falls to the catch,
			// which shows the generic failure toast.
			int errorCode = rootJson.getInt("error");
			// 请求出错
			if(errorCode!=0){
				// With a "" default in optString, a missing and an empty errorMsg both get the
				// fixed fallback text.
				errorMsg = "".equals(rootJson.optString("errorMsg", "")) ? "获取城市数据失败"
						: rootJson.getString("errorMsg");

				Toast.makeText(activity.getApplicationContext(), errorMsg,
						Toast.LENGTH_SHORT).show();
						
			}else{
				JSONObject objData = rootJson.getJSONObject("data");
				JSONArray objList = objData.getJSONArray("list");
				activity.schools.clear();
				// The list is replaced before initViews so the rebuilt views use the parsed
				// schools.
				activity.schools = JsonParser.parseSchools(objList);
				activity.initViews();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "请求发送失败，请检查获取是否畅通",
					Toast.LENGTH_SHORT).show();
		} finally {
			// Runs on success, on an error code and after an exception, so the popup is dismissed
			// on every path.
			activity.dismissPopup();
		}

	}
}
