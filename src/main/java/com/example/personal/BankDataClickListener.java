/*
 * Click handler that opens BankDataActivity from PersonalsDateActivity and waits for its result.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.data.BankDataActivity;

class BankDataClickListener implements View.OnClickListener {
    final PersonalsDateActivity activity;

    BankDataClickListener(PersonalsDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BankDataActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // The result comes back under request code 202, while MajorDataClickListener uses 201. The
        // bundle is empty.
        activity.startActivityForResult(intent, 202);
    }
}
