/*
 * Opens NewsActivity with a fixed title and URL as extras. The wallet screen is not finished, so
 * back returns to it.
 */
package com.example.personal;

import android.content.Intent;
import android.view.View;

class WalletHelpListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletHelpListener(MyWalletActivity mywalletactivity) {
        activity = mywalletactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("title", "\u5E38\u89C1\u95EE\u9898");
        intent.putExtra("url", "http://www.coachapp.example/coachHelp/");
        activity.startActivity(intent);
    }
}
