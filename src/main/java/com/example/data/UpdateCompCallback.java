/*
 * Processes a NewDataActivity reply. Success sets AppSession.version to 12 and opens FooterMenu
 * with Men = 1, without finishing NewDataActivity. Failure shows a toast. Both the network-failure
 * path and every onDataLoaded path dismiss the popup and make actionLayout clickable again,
 * undoing the disabled state that the click listeners set.
 */
package com.example.data;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.main.FooterMenu;
import com.example.net.ResultCallback;

import org.json.JSONObject;

/**
 * On error 0 it opens FooterMenu with Men = 1. Otherwise it shows the server errorMsg, or the
 * default text when that is empty.
 */
class UpdateCompCallback implements ResultCallback {
    final NewDataActivity activity;

    UpdateCompCallback(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        // Re-enables the layout before dismissing the popup and showing the toast, so a failed
        // request can be retried.
        this.activity.actionLayout.setClickable(true);
        this.activity.dismissPopup();
        Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String json, int size) {
        // Default text, used by the empty-errorMsg branch and by the catch.
        String errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
        try {
            JSONObject jobj = new JSONObject(json);
            // Only an error value of 0 counts as success. Any other number, such as 1, takes the
            // toast branch.
            if (jobj.getInt("error") == 0) {
                // Sets the shared session status to 12 before leaving, so screens reading
                // AppSession.version see it.
                AppSession.version = 12;
                // NewDataActivity is not finished, so it remains below FooterMenu.
                Intent intent = new Intent(this.activity, FooterMenu.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Men", 1);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                this.activity.actionLayout.setClickable(true);
            } else {
                // If the errorMsg key is missing, getString throws, and the catch shows the
                // default message.
                if ("".equals(jobj.getString("errorMsg"))) {
                    errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
                } else {
                    errorMsg = jobj.getString("errorMsg");
                }
                Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // A non-JSON body or a missing error key ends here and shows the default text.
            ex.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every outcome, including parse failures, so the popup is always dismissed
            // and the layout re-enabled.
            this.activity.dismissPopup();
            this.activity.actionLayout.setClickable(true);
        }
    }
}
