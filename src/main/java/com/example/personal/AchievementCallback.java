/*
 * Fills the achievement screen of AchievementActivity from the server's JSON reply by writing
 * straight into the activity's package-visible text views. A network failure, a server error code
 * or a malformed reply ends in a short toast instead.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class AchievementCallback implements ResultCallback {
    final AchievementActivity activity;

    AchievementCallback(AchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // The transport message is ignored, and a fixed network-failure text is always shown.
        Toast.makeText(activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String response, int statusCode) {
        // This is the default text, and the catch block still shows it if parsing fails before a
        // server message is read.
        String errorMsg = "数据加载失败";
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("error") == 0) {
                JSONObject data = json.getJSONObject("data");
                activity.scoreView.setText(data.getInt("runingOrder") + "");
                activity.rankView.setText(data.getInt("compOrder") + "");
                activity.levelView.setText(data.getInt("biddingNum") + "");
                // With either value zero the ratio is skipped, because float division by a zero
                // divisor gives Infinity and the int cast would turn that into a huge number.
                if (data.getInt("biddingNum") == 0
                        || data.getInt("runingOrder") == 0) {
                    activity.totalView.setText("0" + "");
                } else {
                    // Float division keeps the fraction before scaling: runingOrder 3 and
                    // biddingNum 8 give 3/8 = 0.375, times 100 = 37.5, cast to 37.
                    activity.totalView
                            .setText((int) (((float) data
                                    .getInt("runingOrder"))/data.getInt("biddingNum")*100 )+ "");
                }

            } else {
                // A missing errorMsg key makes getString throw, so the catch block shows the
                // default text.
                if ("".equals(json.getString("errorMsg"))) {
                    errorMsg = "数据加载失败";
                } else {
                    errorMsg = json.getString("errorMsg");
                }
                Toast.makeText(activity.getApplicationContext(), errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), errorMsg,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
