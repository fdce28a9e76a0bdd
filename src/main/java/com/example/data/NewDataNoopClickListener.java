package com.example.data;

import android.view.View;

/**
 * onClick has an empty body, so a click on this view has no effect.
 */
class NewDataNoopClickListener implements View.OnClickListener {
    final NewDataActivity activity;

    NewDataNoopClickListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
