/*
 * Opens MyWalletActivity from the success screen and passes the shared PersonalActivity.coach,
 * which PersonalInfoCallback fills, under "coach". It then finishes the success screen so back
 * does not return to it.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MoneySuccessWalletListener implements View.OnClickListener {

    final MoneySuccessActivity activity;

    MoneySuccessWalletListener(MoneySuccessActivity moneysuccessactivity) {
        activity = moneysuccessactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MyWalletActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coach", PersonalActivity.coach);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
