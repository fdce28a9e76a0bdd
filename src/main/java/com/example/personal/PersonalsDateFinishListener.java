/*
 * Click handler that closes PersonalsDateActivity when its view is clicked.
 */
package com.example.personal;

import android.view.View;

class PersonalsDateFinishListener implements View.OnClickListener {
    final PersonalsDateActivity activity;

    PersonalsDateFinishListener(PersonalsDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
