/*
 * Parses the coach trade-in list reply. On a success code it appends the rows from
 * JsonParser.parseTransactions to the fragment's tradeList and refreshes the adapter. Error codes
 * and parse failures become toasts, and the loading indicator is dismissed on every path.
 */
package com.example.coach;

import android.widget.Toast;

import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class TradeInCallback implements ResultCallback {

	final TradeInListFragment fragment;

	TradeInCallback(TradeInListFragment tradeinlistfragment) {
		fragment = tradeinlistfragment;
	}

	@Override
	public void onMessage(String message) {
		fragment.dismissLoading();
		Toast.makeText(fragment.getActivity(), "数据获取失败，请检查网络是否通畅",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDataLoaded(String data, int source) {
		String errorMsg = "数据加载失败";
		try {
			JSONObject object = new JSONObject(data);
			if (object.getInt("error") == 0) {
				// Only a network reply clears the list first, so network rows replace earlier ones
				// instead of being added after them; a reply from any other source appends.
				if (CachedRequester.SOURCE_NETWORK == source) {
					fragment.tradeList.clear();
				}
				JSONArray array = object.getJSONObject("data").getJSONArray(
						"list");
				fragment.tradeList
						.addAll(JsonParser.parseTransactions(array));
				// Creates the adapter on the first reply, and only notifies it on later ones.
				fragment.updateAdapter();
			} else {
				if ("".equals(object.getString("errorMsg"))) {
					errorMsg = "数据加载失败";
				} else {
					errorMsg = object.getString("errorMsg");
				}
				Toast.makeText(fragment.getActivity(), errorMsg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(fragment.getActivity(), errorMsg,
					Toast.LENGTH_SHORT).show();
		} finally {
			fragment.dismissLoading();
		}
	}
}
