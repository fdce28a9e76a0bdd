/*
 * Turns the server reply for the recommended-student list into rows of the activity's studentList
 * and rebinds its adapter. On success, failure, a bad reply or a network error, the loading popup
 * is dismissed and the pull-to-refresh spinner is stopped, so the list never stays stuck in a
 * loading state.
 */
package com.example.recommend;

import android.widget.Toast;

import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for the recommended student list
 */
class DataLoadCallback implements ResultCallback {
    private final RecommendActivity activity;

    DataLoadCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // A transport failure gets the same popup and spinner cleanup as onDataLoaded's finally
        // block, then a network toast.
        activity.dismissPopup();
        activity.refreshListView.onRefreshComplete();
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Expects JSON with an int "error"; 0 means rows are in data.list, anything else should carry
     * a string "errorMsg".
     */
    @Override
    public void onDataLoaded(String data, int source) {
        try {
            JSONObject jsonResponse = new JSONObject(data);
            int errorCode = jsonResponse.getInt("error");

            if (errorCode == 0) {
                // Only a network answer clears the list; any other source appends. A cached answer
                // followed by a network answer therefore ends with just the network rows.
                if (CachedRequester.SOURCE_NETWORK == source) {
                    activity.studentList.clear();
                }

                JSONArray listArray = jsonResponse.getJSONObject("data").getJSONArray("list");
                activity.studentList.addAll(JsonParser.parseUsers(listArray));

                activity.bindAdapter();
            } else {
                // A missing "errorMsg" makes getString throw, which lands in the generic catch
                // below.
                String errorMsg = jsonResponse.getString("errorMsg");
                // An empty message is replaced with a default text, so the toast is never blank.
                if ("".equals(errorMsg)) {
                    errorMsg = "数据加载失败";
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
            // The finally block runs on every path, including exceptions thrown by parseUsers or
            // bindAdapter.
            activity.dismissPopup();
            activity.refreshListView.onRefreshComplete();
        }
    }
}
