package com.example.data;

import android.view.View;

class NewDataSubmitClickListener implements View.OnClickListener {
    final NewDataActivity activity;

    NewDataSubmitClickListener(NewDataActivity activity) {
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
