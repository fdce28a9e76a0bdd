/*
 * Handles the network reply for the date edit. onMessage and an unreadable reply show a toast. An
 * error code of 0 goes on to submitCooperateInfo. In every path the popup is dismissed and the
 * save button is made clickable again.
 */
package com.example.data;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class EditDateLoadCallback implements ResultCallback {
    final EditDateActivity activity;

    EditDateLoadCallback(EditDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        this.activity.saveButton.setClickable(true);
        this.activity.dismissPopup();
        Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String json, int size) {
        // Starting with the default text means the catch toast has a message even when parsing
        // fails before errorMsg is read.
        String errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.getInt("error") == 0) {
                this.activity.submitCooperateInfo();
                this.activity.saveButton.setClickable(true);
            } else {
                // Example: {"error":1,"errorMsg":""} shows the default text, while a reply with no
                // errorMsg key throws here and lands in the catch.
                if ("".equals(jobj.getString("errorMsg"))) {
                    errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
                } else {
                    errorMsg = jobj.getString("errorMsg");
                }
                Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                this.activity.saveButton.setClickable(true);
            }
        } catch (Exception ex) {
            this.activity.saveButton.setClickable(true);
            ex.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        } finally {
            this.activity.dismissPopup();
            this.activity.saveButton.setClickable(true);
        }
    }
}
