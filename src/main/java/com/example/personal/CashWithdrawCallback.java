/*
 * Handles the reply to the cash withdrawal request. Error 0 opens MoneySuccessActivity with the
 * typed amount under "money" and finishes the cash screen, while other replies and failures show a
 * toast. Every path sets confirmView clickable again, undoing the block set by
 * CashPasswordCallback.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class CashWithdrawCallback implements ResultCallback {
    final CashActivity activity;

    CashWithdrawCallback(CashActivity cashactivity) {
        activity = cashactivity;
    }

    @Override
    public void onMessage(String txt) {
        // A failed request re-enables confirmView so the user can tap it again.
        activity.confirmView.setClickable(true);
        Toast.makeText(activity.getApplicationContext(),
                "\u6570\u636E\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        String msg = "\u63D0\u73B0\u5931\u8D25";
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("error") == 0) {
                Intent intent = new Intent(activity,
                        MoneySuccessActivity.class);
                Bundle bundle = new Bundle();
                // The amount is read from amountInput when the reply arrives and is passed on as
                // the typed text.
                bundle.putString("money",
                        activity.amountInput.getText().toString());
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();
            } else {
                if ("".equals(json.getString("errorMsg")))
                    msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
                else
                    msg = json.getString("errorMsg");
                activity.confirmView.setClickable(true);
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.confirmView.setClickable(true);
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                    .show();
        } finally {
            // Runs on every path, also after success, so the setClickable calls in the else and
            // catch branches repeat this one.
            activity.confirmView.setClickable(true);
        }
    }
}
