/*
 * Click handler on NewDataActivity. When AppSession.userId is set, it shows the popup over
 * actionLayout, requests the coach record and blocks further clicks on that layout.
 */
package com.example.data;

import android.view.View;

import com.example.data2.AppSession;

class ResubmitListener implements View.OnClickListener {
    final NewDataActivity activity;

    ResubmitListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while AppSession.userId is null. After the request the layout stays
        // unclickable until a callback re-enables it.
        if (AppSession.userId != null) {
            this.activity.showPopupWindow(this.activity.actionLayout);
            this.activity.requestCoachById();
            this.activity.actionLayout.setClickable(false);
        }
    }
}
