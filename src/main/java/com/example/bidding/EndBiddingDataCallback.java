/*
 * Handles the server reply for the ended-bidding list. A failed request or an error code ends in a
 * toast, while a good reply fills activity.failedList and refreshes the list. The popup and the
 * pull-to-refresh gesture are cleared on both the failure path and the success path, whatever the
 * outcome.
 */
package com.example.bidding;

import android.widget.Toast;

import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for ended bidding data processing
 */
class EndBiddingDataCallback implements ResultCallback {
    private final EndBiddingActivity activity;

    EndBiddingDataCallback(EndBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // This runs instead of onDataLoaded when the request fails, so both loading indicators are
        // cleared here too.
        activity.dismissPopup();
        activity.refreshView.onRefreshComplete();
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        try {
            JSONObject jsonResponse = new JSONObject(data);
            // A missing or non-numeric "error" key throws, and the catch below reports it with the
            // default failure text.
            int errorCode = jsonResponse.getInt("error");

            if (errorCode == 0) {
                // Replace the list instead of appending for this source
                if (CachedRequester.SOURCE_NETWORK == source) {
                    // Example: cached entries appended first are dropped when the network reply
                    // arrives, so 4 cached entries plus 7 from the network show 7.
                    activity.failedList.clear();
                }

                JSONArray listArray = jsonResponse.getJSONObject("data").getJSONArray("list");
                activity.failedList.addAll(JsonParser.parseEndBiddings(listArray));

                // refreshList runs after the merge, so the list view sees every entry of this
                // reply at once.
                activity.refreshList();
            } else {
                String errorMsg = jsonResponse.getString("errorMsg");
                // An empty message is replaced by the default text; a missing errorMsg key throws
                // and goes to the catch.
                if ("".equals(errorMsg)) {
                    errorMsg = "数据加载失败";
                } else {
                    errorMsg = jsonResponse.getString("errorMsg");
                }

                Toast.makeText(
                        activity.getApplicationContext(),
                        errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "数据加载失败",
                    Toast.LENGTH_SHORT).show();
        } finally {
            activity.dismissPopup();
            activity.refreshView.onRefreshComplete();
        }
    }
}
