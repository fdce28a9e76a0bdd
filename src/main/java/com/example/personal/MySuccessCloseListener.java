/*
 * Finishes the given MySuccessActivity, closing that screen when the bound view is tapped.
 */
package com.example.personal;

import android.view.View;

class MySuccessCloseListener implements View.OnClickListener {

    final MySuccessActivity activity;

    MySuccessCloseListener(MySuccessActivity mysuccessactivity) {
        activity = mysuccessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
