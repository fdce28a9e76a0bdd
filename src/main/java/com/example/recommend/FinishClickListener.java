/*
 * Click listener that finishes the given activity on any tap; MyBiddingActvity and
 * StudentDataActivity attach it to their back buttons.
 */
package com.example.recommend;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
