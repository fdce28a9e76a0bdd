/*
 * Handles the reply to the password check on the cash screen. A reply with error 0 submits the
 * withdrawal through submitCash, blocks further taps on confirmView and closes passwordDialog. Any
 * other reply or parse failure only shows a toast and leaves the dialog open.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class CashPasswordCallback implements ResultCallback {

    final CashActivity activity;

    CashPasswordCallback(CashActivity cashactivity) {
        activity = cashactivity;
    }

    @Override
    public void onMessage(String txt) {
        // txt is ignored and the same fixed text is always shown; the dialog stays open.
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
                activity.submitCash();
                activity.confirmView.setClickable(false);
                activity.passwordDialog.dismiss();
            } else {
                // A missing errorMsg key makes getString throw, so the catch shows the default msg
                // instead.
                if ("".equals(json.getString("errorMsg")))
                    msg = "\u5BC6\u7801\u9519\u8BEF\uFF0C\u8BF7\u91CD\u8BD5";
                else
                    msg = json.getString("errorMsg");
                // msg reaches the screen only when errorMsg equals this one fixed text; any other
                // error, empty or not, shows the fixed text used for the empty case.
                if ("\u8D26\u53F7\u8FD8\u672A\u901A\u8FC7\u5BA1\u6838\u6216\u7B7E\u7EA6,\u8BF7\u8010\u5FC3\u7B49\u5F85\u6216\u767B\u5F55\u5B98\u7F51\u67E5\u8BE2."
                        .equals(json.getString("errorMsg")))
                    Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            activity.getApplicationContext(),
                            "\u5BC6\u7801\u9519\u8BEF\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
