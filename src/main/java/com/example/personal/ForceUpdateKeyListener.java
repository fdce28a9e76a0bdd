/*
 * Key listener on the update dialog. For a forced update (type 1) while the dialog is showing, it
 * returns true and so consumes every key, Back included, which keeps the dialog open. Otherwise
 * keys pass through.
 */
package com.example.personal;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ForceUpdateKeyListener implements DialogInterface.OnKeyListener {
    final SetActvity activity;
    private final int dialogType;

    ForceUpdateKeyListener(SetActvity activity, int dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (dialogType == 1 && activity.updateDialog != null
                && activity.updateDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
