/*
 * Finishes the bank-data activity when clicked; the back row's confirmation dialog gets it as its
 * first listener.
 */
package com.example.data;

import android.view.View;

class BankDataBackClickListener implements View.OnClickListener {
    final BankDataActivity activity;

    BankDataBackClickListener(BankDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
