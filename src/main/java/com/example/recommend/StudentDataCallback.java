/*
 * Turns the server reply for a student's quotes into the activity's dataList, then updates the
 * bidder count label and the list. The loading popup is dismissed on every path.
 */
package com.example.recommend;

import android.widget.Toast;

import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the quote list of the student detail screen from get_studyuser_info, for a recommended student.
 */
class StudentDataCallback implements ResultCallback {
    private final StudentDataActivity activity;

    StudentDataCallback(StudentDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.dismissPopup();
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        try {
            JSONObject jsonResponse = new JSONObject(data);
            int errorCode = jsonResponse.getInt("error");

            if (errorCode == 0) {
                // Every successful answer replaces the list; unlike DataLoadCallback, there is no
                // check of the data source.
                activity.dataList.clear();
                JSONArray listArray = jsonResponse.getJSONObject("data").getJSONArray("list");
                activity.dataList.addAll(JsonParser.parseStudents(listArray));
                // The bidder count is the number of quote rows just parsed, so five rows show 5.
                activity.bidderCount = activity.dataList.size();
                activity.bidderView.setText("竞价人数：" + activity.bidderCount);

                activity.setupList();
            } else {
                // A missing "errorMsg" throws here and is handled by the catch, which shows the
                // generic failure toast.
                String errorMsg = jsonResponse.getString("errorMsg");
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
            // No pull-to-refresh view is involved here, so only the popup needs closing.
            activity.dismissPopup();
        }
    }
}
