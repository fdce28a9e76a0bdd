/*
 * Click handler that opens MajorDataActivity from PersonalsDateActivity and waits for its result.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.data.MajorDataActivity;

class MajorDataClickListener implements View.OnClickListener {
    final PersonalsDateActivity activity;

    MajorDataClickListener(PersonalsDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MajorDataActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // The result comes back under request code 201, while BankDataClickListener uses 202. The
        // bundle is empty.
        activity.startActivityForResult(intent, 201);
    }
}
