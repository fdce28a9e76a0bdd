/*
 * Calls relogin on the given CashActivity when clicked; CashSubmitListener passes it into the
 * PasswordDialog it builds.
 */
package com.example.personal;

import android.view.View;

class CashDialogListener implements View.OnClickListener {

    final CashActivity activity;

    CashDialogListener(CashActivity cashactivity) {
        activity = cashactivity;
    }

    @Override
    public void onClick(View view) {
        activity.relogin();
    }
}
