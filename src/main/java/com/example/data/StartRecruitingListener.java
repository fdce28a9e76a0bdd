/*
 * Click handler on NewDataActivity that sends the update request, shows the popup anchored on
 * actionLayout and disables that layout against repeat taps.
 */
package com.example.data;

import android.view.View;

class StartRecruitingListener implements View.OnClickListener {
    final NewDataActivity activity;

    StartRecruitingListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // actionLayout stays unclickable until a response callback sets it clickable again.
        this.activity.requestUpdateComp();
        this.activity.showPopupWindow(this.activity.actionLayout);
        this.activity.actionLayout.setClickable(false);
    }
}
