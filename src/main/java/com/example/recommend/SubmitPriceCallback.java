/*
 * Handles the server reply after MyBiddingActvity.submitPrice sends a new bid, in the same way as
 * a price change. An error value of 0 shows a success toast, opens FooterMenu with "Men" set to 2
 * and closes the bidding screen. Other values show the server's errorMsg, or a default text when
 * it is empty.
 */
package com.example.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.main.FooterMenu;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class SubmitPriceCallback implements ResultCallback {
    final MyBiddingActvity activity;

    SubmitPriceCallback(MyBiddingActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // Request failures show a fixed network hint; the message passed in is not displayed.
        Toast.makeText(activity.getApplicationContext(),
                ("数据获取失败，请检查网络是否通畅"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String result, int action) {

        // Set before parsing so the catch block always has text to show.
        String errorMessage = "数据加载失败";

        try {
            JSONObject json = new JSONObject(result);

            int error = json.getInt("error");
            // Only 0 counts as success; any other number is handled as an error reply.
            if (error == 0) {

                Toast.makeText(activity, "竞价成功!",Toast.LENGTH_LONG).show();

                Intent intent = new Intent();
                intent.setClass(activity, FooterMenu.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Men", 2);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();

            }
            else
            {
                // A missing errorMsg key throws here, so the catch shows the default text.
                if ("".equals(json.getString("errorMsg")))
                    errorMessage = "数据加载失败";
                else
                    errorMessage = json.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached for a body that is not JSON or that has no error field.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
