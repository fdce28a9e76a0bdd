/*
 * Loads the bidder list for MySuccessActivity. A reply with error 0 fills items through
 * JsonParser.parseBidders and calls refreshAdapter, while other replies and parse failures show a
 * toast. The popup and the pull-to-refresh indicator are closed after any reply or failure.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class MySuccessLoadCallback implements ResultCallback {

    final MySuccessActivity activity;

    MySuccessLoadCallback(MySuccessActivity mysuccessactivity) {
        activity = mysuccessactivity;
    }

    @Override
    public void onMessage(String txt) {
        activity.dismissPopup();
        // Calling onRefreshComplete here and in the finally block stops the pull indicator even
        // when no data arrives.
        activity.refreshView.onRefreshComplete();
        Toast.makeText(activity.getApplicationContext(),
                "\u6570\u636E\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        String msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("error") == 0) {
                // Only a SOURCE_NETWORK reply replaces the list; replies from any other source are
                // appended to items.
                if (CachedRequester.SOURCE_NETWORK == source)
                    activity.items.clear();
                activity.items.addAll(JsonParser.parseBidders(json
                        .getJSONObject("data").getJSONArray("list")));
                activity.refreshAdapter();
            } else {
                // A missing errorMsg key throws in getString and falls to the catch with the
                // default msg.
                if ("".equals(json.getString("errorMsg")))
                    msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
                else
                    msg = json.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                    .show();
        } finally {
            activity.dismissPopup();
            activity.refreshView.onRefreshComplete();
        }

    }
}
