/*
 * Click handler for the account row of SetActvity; it opens MyActivity with a plain intent and
 * expects no result.
 */
package com.example.personal;

import android.content.Intent;
import android.view.View;

class MyActivityClickListener implements View.OnClickListener {
    final SetActvity activity;

    MyActivityClickListener(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyActivity.class);
        activity.startActivity(intent);

    }

}
