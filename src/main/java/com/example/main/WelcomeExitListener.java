/*
 * Click handler that closes the background-update dialog, if one exists, and then finishes the
 * welcome activity.
 */
package com.example.main;

import android.content.DialogInterface;

class WelcomeExitListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeExitListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.backgroundUpdateDialog != null) {
            activity.backgroundUpdateDialog.dismiss();
        }
        // The activity finishes even when no background-update dialog was ever created.
        activity.finish();
    }

}
