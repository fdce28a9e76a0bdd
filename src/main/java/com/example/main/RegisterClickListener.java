/*
 * Handles the register area on the login screen by opening the phone-based registration screen.
 * The login screen is not finished, so back returns to it.
 */
package com.example.main;

import android.content.Intent;
import android.view.View;

import com.example.login.RegisterActivityPhone;

class RegisterClickListener implements View.OnClickListener {
    final LoginActvity activity;

    RegisterClickListener(LoginActvity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, RegisterActivityPhone.class);
        this.activity.startActivity(intent);
    }
}
