/*
 * Starts the withdrawal flow from the wallet. When AppSession.appVersion is "10" it opens
 * CashActivity with coach and remainMoney; otherwise it opens BankDataActivity with an empty
 * bundle. The wallet screen is finished in both cases.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.data.BankDataActivity;
import com.example.data2.AppSession;

class WalletWithdrawListener implements View.OnClickListener {

    final MyWalletActivity activity;

    WalletWithdrawListener(MyWalletActivity mywalletactivity) {
        activity = mywalletactivity;
    }

    @Override
    public void onClick(View view) {
        // appVersion must not be null, because equals is called on it. Any value other than "10"
        // takes the BankDataActivity branch.
        if (AppSession.appVersion.equals("10")) {
            Intent intent = new Intent(activity,
                    CashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("coach", activity.coach);
            // remainMoney holds the remaining-money string set by WalletInfoCallback, sent on as
            // "money".
            bundle.putString("money", activity.remainMoney);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity,
                    BankDataActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
