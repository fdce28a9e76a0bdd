/*
 * Click handler for the update row of SetActvity, where each click starts a new server version
 * check.
 */
package com.example.personal;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final SetActvity activity;

    CheckUpdateClickListener(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkVersion();
    }

}
