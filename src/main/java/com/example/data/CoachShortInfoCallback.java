/*
 * Refreshes only the shared AppSession.version from a short status reply for NewDataActivity. It
 * touches no views, popup or clickable state.
 */
package com.example.data;

import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.net.ResultCallback;

import org.json.JSONObject;

/**
 * Only refreshes AppSession.version from data.checkStatus. A non-zero error leaves it unchanged
 * and shows nothing.
 */
class CoachShortInfoCallback implements ResultCallback {
    final NewDataActivity activity;

    CoachShortInfoCallback(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        // A network failure only shows the toast. AppSession.version keeps its previous value.
        Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String json, int size) {
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.getInt("error") == 0) {
                // getJSONObject and getInt throw if data or checkStatus is missing. That lands in
                // the catch and shows the failure toast.
                AppSession.version = jobj.getJSONObject("data").getInt("checkStatus");
            }
        } catch (Exception ex) {
            // Because the assignment is the last step, any parse failure leaves AppSession.version
            // as it was.
            ex.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }
}
