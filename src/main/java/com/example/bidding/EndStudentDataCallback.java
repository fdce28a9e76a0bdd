/*
 * Fills the ended-student screen from a server reply. On success it merges studentList, then
 * writes the start month, address, pickup requirement and bidder count into the activity's text
 * views. On an error code or a parse failure it shows a toast. Unlike the list callbacks, it
 * touches no popup or refresh view.
 */
package com.example.bidding;

import android.widget.Toast;

import com.example.net.JsonParser;
import com.example.net.CachedRequester;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for ended student data processing
 */
class EndStudentDataCallback implements ResultCallback {
    private final EndStudentActivity activity;

    EndStudentDataCallback(EndStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // There is no loading indicator tied to this callback, so a failed request only produces a
        // toast.
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        try {
            JSONObject responseObj = new JSONObject(data);
            int errorCode = responseObj.getInt("error");

            if (errorCode == 0) {
                // Replace the list instead of appending for this source
                if (CachedRequester.SOURCE_NETWORK == source) {
                    activity.studentList.clear();
                }

                JSONArray studentArray = responseObj.getJSONObject("data").getJSONArray("list");
                activity.studentList.addAll(JsonParser.parseStudents(studentArray));

                // optString gives "" when startTime is absent, and split("-") then returns one
                // part. Reading timeComponents[1] then throws, and the catch shows the failure
                // toast, but studentList has already been filled by then. Example: "A-B-C" is
                // shown as "A年B月", and anything after the second part is ignored.
                String startTime = responseObj.getJSONObject("data").optString("startTime");
                String[] timeComponents = startTime.split("-");
                activity.startDateText.setText(String.valueOf(timeComponents[0]) + "年"
                        + timeComponents[1] + "月");
                activity.addressText.setText(String.valueOf(responseObj.getJSONObject("data")
                        .optString("address")));

                String pickupText = "不需要包接送";
                // optInt yields 0 when pickup is absent, so only a nonzero value selects the
                // pickup-needed text.
                if (responseObj.getJSONObject("data").optInt("pickup") == 0) {
                    pickupText = "不需要包接送";
                } else {
                    pickupText = "需要包接送";
                }
                activity.pickUpText.setText(pickupText);
                // The count is taken after this reply is merged, so a reply from a non-network
                // source adds to whatever was already in the list.
                activity.bidderCountText.setText(activity.studentList.size() + "人");
            } else {
                String errorMsg = responseObj.getString("errorMsg");
                // An empty message falls back to the default text; a missing errorMsg key throws
                // into the catch below.
                if ("".equals(errorMsg)) {
                    errorMsg = "数据加载失败";
                } else {
                    errorMsg = responseObj.getString("errorMsg");
                }

                Toast.makeText(
                        activity.getApplicationContext(),
                        errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "数据加载失败",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
