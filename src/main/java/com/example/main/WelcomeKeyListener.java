/*
 * Key handler for welcome dialogs that consumes every key event while its mode is 1 and the update
 * dialog is showing, so keys such as Back cannot close that dialog.
 */
package com.example.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

class WelcomeKeyListener implements DialogInterface.OnKeyListener {

    final WelcomeActivity activity;
    private final int mode;

    WelcomeKeyListener(WelcomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any other mode, such as 2, returns false, so the dialog handles keys as usual.
        return mode == 1 && activity.updateDialog != null && activity.updateDialog.isShowing();
    }
}
