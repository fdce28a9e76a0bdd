/*
 * Handles clicks on the forgot-password text of the login screen by opening the phone-based
 * password recovery screen. Nothing finishes LoginActvity, so back returns to it.
 */
package com.example.main;

import android.content.Intent;
import android.view.View;

import com.example.login.FindPassPhoneActivity;

class FindPasswordClickListener implements android.view.View.OnClickListener {
    final LoginActvity activity;

    FindPasswordClickListener(LoginActvity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, FindPassPhoneActivity.class);
        this.activity.startActivity(intent);
    }
}
