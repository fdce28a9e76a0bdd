/*
 * Receives the city list response for MultiCityActivity. On success it replaces cities with the
 * parsed groups and refreshes the list; on error it shows a toast. The loading popup is dismissed
 * on every path.
 */
package com.example.sortlist;

import android.widget.Toast;

import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class CityListCallback implements ResultCallback
{

	final MultiCityActivity activity;
	
	
	CityListCallback(MultiCityActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onMessage(String message)
	{
		activity.dismissPopup();
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDataLoaded(String result, int fromCache)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			// A body that is not JSON, or that lacks an integer error field, throws and falls
			// through to the generic failure toast.
			int error = jsonObject.getInt("error");
			String errorMsg = "";
			if (error == 0)
			{
				JSONObject dataJsonObject = jsonObject.getJSONObject("data");
				JSONArray jsonArray = dataJsonObject.getJSONArray("list");
				// Clearing and refilling the same list object keeps it shared with the existing
				// CityAdapter.
				activity.cities.clear();
				activity.cities.addAll(JsonParser.parseGroups(jsonArray));
				activity.refreshCityList();
			}
			else
			{
				errorMsg = jsonObject.optString("errorMsg", "");
				// A missing or empty errorMsg gives the default text.
				if ("".equals(errorMsg)) {
					errorMsg = "获取城市数据失败";
				}
				else {
					errorMsg = jsonObject.getString("errorMsg");
				}
				Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
		} finally {
			activity.dismissPopup();
		}

	}
}
