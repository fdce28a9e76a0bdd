/*
 * Click handler on NewDataActivity. When AppSession.userId is set, it requests the coach record,
 * shows the popup over actionLayout and disables that layout. With no user id the click does
 * nothing.
 */
package com.example.data;

import android.view.View;

import com.example.data2.AppSession;

class ViewRegistrationListener implements View.OnClickListener {
    final NewDataActivity activity;

    ViewRegistrationListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same three steps as the popup listener, but the request is sent before the popup is
        // shown.
        if (AppSession.userId != null) {
            this.activity.requestCoachById();
            this.activity.showPopupWindow(this.activity.actionLayout);
            this.activity.actionLayout.setClickable(false);
        }
    }
}
