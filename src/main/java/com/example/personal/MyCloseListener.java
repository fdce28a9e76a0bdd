/*
 * Finishes the given MyActivity when the bound view is clicked.
 */
package com.example.personal;

import android.view.View;

class MyCloseListener implements View.OnClickListener {
    final MyActivity activity;

    MyCloseListener(MyActivity myactivity) {
        activity = myactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
