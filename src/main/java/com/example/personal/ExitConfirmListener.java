/*
 * Confirm button of the notice shown before a background update; it dismisses that notice and then
 * finishes SetActvity.
 */
package com.example.personal;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SetActvity activity;

    ExitConfirmListener(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.finish();
    }

}
