/*
 * This handler is bound to LoginActvity and receives the empty message that onCreate posts after
 * 4000 ms, passing it to the base Handler.
 */
package com.example.main;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActvity activity;

    LoginHandler(LoginActvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
