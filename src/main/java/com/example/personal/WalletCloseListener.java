/*
 * Finishes the given MyWalletActivity, closing the wallet screen when the bound view is clicked.
 */
package com.example.personal;

import android.view.View;

class WalletCloseListener implements View.OnClickListener {

    final MyWalletActivity activity;

    WalletCloseListener(MyWalletActivity mywalletactivity) {
        activity = mywalletactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
