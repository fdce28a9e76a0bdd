/*
 * Click handler for the password row; it opens UpdatePassPhoneActivity, the first step of a
 * password change.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PasswordChangeClickListener implements View.OnClickListener {
    final SetActvity activity;


    PasswordChangeClickListener(SetActvity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                UpdatePassPhoneActivity.class);
        Bundle bundle = new Bundle();
        // UpdatePassPhoneActivity shows this title, and without it that screen falls back to its
        // own default title.
        bundle.putString("title", "密码修改");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
