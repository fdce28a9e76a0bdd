/*
 * Starts a login attempt. It disables the button so repeated taps cannot send parallel requests,
 * anchors the loading popup to the account field, and then sends the request.
 * LoginResponseCallback or LoginRetryTask re-enables the button.
 */
package com.example.main;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActvity activity;

    LoginClickListener(LoginActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loginButton.setEnabled(false);
        this.activity.showPopupWindow(this.activity.accountInput);
        this.activity.login();
    }
}
