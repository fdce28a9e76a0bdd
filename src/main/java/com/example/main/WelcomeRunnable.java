/*
 * Runnable that performs the same stored-credential check as the retry listener. With a complete
 * saved user JSON, name and password, it logs in. If any of them is empty, it opens the login
 * screen, finishes the activity and calls the two com.c.a helpers.
 */
package com.example.main;

import com.example.prefs.PreferenceProvider;

class WelcomeRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception from reading preferences, starting activities or logging in is only
        // printed, and nothing else happens after it.
        try {

            String userInfoJson = PreferenceProvider.getPrefs(
                    activity.getApplicationContext()
            ).getString("userInfoJson", "");

            String name = PreferenceProvider.getPrefs(
                    activity.getApplicationContext()
            ).getString("name", "");

            String password = PreferenceProvider.getPrefs(
                    activity.getApplicationContext()
            ).getString("password", "");

            // Each value defaults to "", so a key that was never stored counts as empty.
            boolean empty = "".equals(
                    userInfoJson
            ) || "".equals(
                    name
            ) || "".equals(
                    password
            );

            if (empty) {
                // The login intent is started before finish, so the login screen replaces the
                // welcome screen.
                activity.startActivity(activity.loginIntent);
                activity.finish();
                com.c.a.b_2.c(
                        activity.getApplicationContext()
                );
                com.c.a.a_2.a(false);
            } else {

                activity.login(name, password);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
