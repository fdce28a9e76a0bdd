/*
 * LoginResponseCallback posts this task 2000 ms after a rejected login. It closes the error popup
 * and re-enables the login button so the user can try again.
 */
package com.example.main;

class LoginRetryTask implements Runnable {
    final LoginActvity activity;

    LoginRetryTask(LoginActvity loginActvity) {
        this.activity = loginActvity;
    }

    @Override
    public void run() {
        this.activity.dismissMessageDialog();
        this.activity.loginButton.setEnabled(true);

    }
}
