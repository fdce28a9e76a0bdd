/*
 * Callback for the start-up version check. It compares the server's versionsDesc with the
 * installed version name through activity.versionUpdater. When the server is newer and
 * versionsRequire is 1, it shows the update dialog. In every other success case it falls through
 * to the stored-credential login. A network failure, a non-zero error or a parse failure posts
 * activity.delayRunnable on activity.handler after 3000 ms and shows a toast.
 */
package com.example.main;

import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;

import org.json.JSONObject;

class WelcomeVersionListener implements ResultCallback {

    final WelcomeActivity activity;

    WelcomeVersionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {

        // The runnable is posted through activity.handler with a 3000 ms delay. The toast appears
        // at once, before the runnable runs.
        activity.handler.postDelayed(
                activity.delayRunnable,
                3000L
        );
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onDataLoaded(String message, int type) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            int error = jsonObject.getInt("error");
            // 0 success
            if (error == 0) {

                JSONObject data = jsonObject.getJSONObject("data");

                // A result of 1 or more is treated as the server being newer. A result of 0 or
                // less goes straight to the login branch.
                int versionComparison = activity.versionUpdater.compareVersions(
                        data.getString("versionsDesc"),
                        activity.getVersionName()
                );

                if (versionComparison >= 1) {
                    // The mode is stored on the activity before the dialog is shown and is also
                    // passed to showUpdateDialog. getInt throws if versionsRequire is missing,
                    // which leads to the delayed-run path in the catch.
                    activity.updateMode = data.getInt(
                            "versionsRequire"
                    );
                    // Only mode 1 shows the dialog. Any other value, such as 0 or 2, continues
                    // with login just like an up-to-date app.
                    if (1 == activity.updateMode) {
                        activity.showUpdateDialog(
                                activity.updateMode,
                                data.optString(
                                        "versionsDesc",
                                        ""
                                ),
                                data.optString(
                                        "versionsUrl",
                                        ""
                                )
                        );
                    } else {
                        String username = PreferenceProvider.getPrefs(
                                activity.getApplicationContext()
                        ).getString("name", "");

                        String password = PreferenceProvider.getPrefs(
                                activity.getApplicationContext()
                        ).getString("password", "");

                        // message has already parsed as JSON, so it is never empty here. In
                        // effect, only an empty stored name or password sends the user to login.
                        boolean empty = "".equals(
                                message
                        ) || "".equals(
                                username
                        ) || "".equals(
                                password
                        );

                        if (empty) {
                            activity.startActivity(activity.loginIntent);
                            activity.finish();
                            com.c.a.b_2.c(activity.getApplicationContext());
                            com.c.a.a_2.a(false);
                        } else {
                            activity.login(username, password);
                        }
                    }
                } else {

                    // This is the same credential path, reached when the installed version is the
                    // same as or newer than the server's.
                    String username = PreferenceProvider.getPrefs(
                            activity.getApplicationContext()
                    ).getString("name", "");

                    String password = PreferenceProvider.getPrefs(
                            activity.getApplicationContext()
                    ).getString("password", "");

                    boolean empty = "".equals(
                            message
                    ) || "".equals(
                            username
                    ) || "".equals(
                            password
                    );

                    if (empty) {
                        activity.startActivity(activity.loginIntent);
                        activity.finish();
                        com.c.a.b_2.c(activity.getApplicationContext());
                        com.c.a.a_2.a(false);
                    } else {
                        activity.login(username, password);
                    }
                }

            } else {
                // A non-zero error code gets the same 3000 ms delayed run as a transport failure,
                // with a slightly different toast text.
                activity.handler.postDelayed(
                        activity.delayRunnable,
                        3000L
                );
                Toast.makeText(
                        activity.getApplicationContext(),
                        "数据加载失败,请检查网络是否通畅",
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e) {
            // A missing data, versionsDesc or versionsRequire ends here, as does any exception
            // thrown from showUpdateDialog or login. Each case schedules delayRunnable after 3000
            // ms.
            e.printStackTrace();
            activity.handler.postDelayed(
                    activity.delayRunnable,
                    3000L
            );
            Toast.makeText(
                    activity.getApplicationContext(),
                    "数据加载失败,请检查网络是否通畅",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
