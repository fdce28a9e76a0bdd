/*
 * Click handler that only closes the CashActivity it was built with.
 */
package com.example.personal;

import android.view.View;

class CashFinishClickListener implements View.OnClickListener {
    final CashActivity activity;
    CashFinishClickListener(CashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
