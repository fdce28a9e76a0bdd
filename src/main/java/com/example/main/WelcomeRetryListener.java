/*
 * Retry button handler. It reads the saved user JSON, name and password from preferences. If any
 * of them is empty, it opens the login screen, finishes the welcome activity and calls
 * com.c.a.b_2.c and com.c.a.a_2.a(false). Otherwise it logs in again with the saved name and
 * password.
 */
package com.example.main;

import android.content.DialogInterface;

import com.example.prefs.PreferenceProvider;

class WelcomeRetryListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeRetryListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String userInfoJson = PreferenceProvider.getPrefs(
                activity.getApplicationContext()
        ).getString("userInfoJson", "");

        String name = PreferenceProvider.getPrefs(
                activity.getApplicationContext()
        ).getString("name", "");

        String password = PreferenceProvider.getPrefs(
                activity.getApplicationContext()
        ).getString("password", "");

        // A missing key reads as "" through the default, so a key that was never saved also sends
        // the user to login.
        boolean empty = "".equals(
                userInfoJson
        ) || "".equals(
                name
        ) || "".equals(
                password
        );

        if (empty) {
            activity.startActivity(activity.loginIntent);
            activity.finish();
            com.c.a.b_2.c(activity.getApplicationContext());
            com.c.a.a_2.a(false);
        } else {
            activity.login(name, password);
        }
    }
}
