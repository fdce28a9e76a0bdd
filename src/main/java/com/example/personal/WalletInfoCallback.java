/*
 * Handles the wallet summary reply for MyWalletActivity. On error 0 it stores remainMoney on the
 * activity and puts the bank name and account in static fields. It then shows the points in
 * balanceView and the money in amountView. Other replies and parse failures show a toast.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class WalletInfoCallback implements ResultCallback {

    final MyWalletActivity activity;

    WalletInfoCallback(MyWalletActivity mywalletactivity) {
        activity = mywalletactivity;
    }

    @Override
    public void onMessage(String txt) {
        // A failed request shows a fixed toast and leaves remainMoney and both labels unchanged.
        Toast.makeText(activity.getApplicationContext(),
                "\u6570\u636E\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        JSONObject json;

        String msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
        try {
            json = new JSONObject(data);
            if (json.getInt("error") == 0) {
                // A missing remainMoney key gives "".
                activity.remainMoney = json.getJSONObject("data")
                        .optString("remainMoney", "");
                // The text "null" in the reply becomes "0", so amountView and later readers such
                // as WalletWithdrawListener get a numeric string.
                if (json.getJSONObject("data").optString("remainMoney", "")
                        .equals("null"))
                    activity.remainMoney = "0";
                MyWalletActivity.bankName = json.getJSONObject("data").optString(
                        "bankName", "");
                MyWalletActivity.bankAccount = json.getJSONObject("data").optString(
                        "account", "");
                // balanceView shows remainPoints times 100 after a fixed prefix, so 3 points show
                // as 300 and a missing key shows 0.
                int coupon = json.getJSONObject("data").optInt("remainPoints", 0);
                activity.balanceView.setText((new StringBuilder(
                        "\uFFE5")).append(
                                coupon * 100).toString());
                activity.amountView.setText((new StringBuilder(
                        "\uFFE5")).append(activity.remainMoney).toString());
            } else {
                // If errorMsg is missing, getString throws and the catch shows the default msg.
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
        }

    }
}
