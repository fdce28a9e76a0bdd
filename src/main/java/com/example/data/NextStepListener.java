/*
 * Click handler that launches EditDateActivity from NewDataActivity. NewDataActivity is not
 * finished, so it stays on the back stack.
 */
package com.example.data;

import android.content.Intent;
import android.view.View;

/**
 * Opens EditDateActivity with no extras, unlike the status-15 path, which passes the coach record.
 */
class NextStepListener implements View.OnClickListener {
    final NewDataActivity activity;

    NextStepListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, EditDateActivity.class));
    }
}
