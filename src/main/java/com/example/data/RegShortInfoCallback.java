/*
 * Loads the registration status reply for NewDataActivity into shared AppSession fields. cartItems
 * receives the history list, while checkReason and version receive the current reason and status.
 * updateStepViews is called afterwards so the screen can reflect them. Session fields change only
 * on error 0 when every list entry parses. Otherwise a toast explains the failure, and a network
 * failure also only shows a toast.
 */
package com.example.data;

import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.data2.IndexedText;
import com.example.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the status history: one IndexedText per entry, with the index from checkStatus and the
 * text from operTime.
 */
class RegShortInfoCallback implements ResultCallback {
    final NewDataActivity activity;

    RegShortInfoCallback(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String json, int size) {
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.getInt("error") == 0) {
                // A missing data object or list array throws here, before anything is stored.
                JSONArray contentArray = jobj.getJSONObject("data").getJSONArray("list");
                List<IndexedText> list = new ArrayList<>();
                // An empty list still succeeds: cartItems becomes an empty list, and reason and
                // status are updated.
                for (int i = 0; i < contentArray.length(); i++) {
                    IndexedText entry = new IndexedText();
                    // A 21-character operTime keeps its first 19. One shorter than two characters
                    // makes substring throw, and the catch shows the toast with nothing stored.
                    entry.setIndex(contentArray.getJSONObject(i).getInt("checkStatus"));
                    // Drop the last two characters of the timestamp
                    entry.setText(contentArray.getJSONObject(i).getString("operTime").substring(0, contentArray.getJSONObject(i).getString("operTime").length() - 2));
                    list.add(entry);
                }
                // Session fields are written only after every entry has parsed, so one bad entry
                // leaves the previous list and status in place.
                AppSession.cartItems = list;
                // optString and optInt fall back to "" and 0 when reason or checkStatus is absent,
                // replacing the earlier values.
                AppSession.checkReason = jobj.getJSONObject("data").optString("reason");
                AppSession.version = jobj.getJSONObject("data").optInt("checkStatus");
                // Called only after all three session fields are written, so it sees the new
                // values.
                this.activity.updateStepViews();
                return;
            }
            // With a non-zero error nothing is stored and errorMsg, if any, is shown. Only a
            // missing errorMsg key reaches the catch.
            if (!"".equals(jobj.getString("errorMsg"))) {
                Toast.makeText(this.activity.getApplicationContext(), jobj.getString("errorMsg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The catch always shows the fixed text, never the server's errorMsg.
            Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }
}
