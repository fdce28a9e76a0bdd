/*
 * Opens the basic-data form for the coach carried by PersonalsDateActivity's own intent, and waits
 * for its result.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.data.EditDateActivity;

/**
 * Opens the basic-data form (EditDateActivity) with the coach this screen shows.
 */
class CertDataClickListener implements View.OnClickListener {
    final PersonalsDateActivity activity;

    CertDataClickListener(PersonalsDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditDateActivity.class);
        Bundle bundle = new Bundle();
        // The "coach" extra is passed on exactly as received, so a null stays null.
        bundle.putSerializable("coach", activity.getIntent().getSerializableExtra("coach"));
        intent.putExtras(bundle);
        // Request code 200 is the code the activity's result handling sees when the form returns.
        activity.startActivityForResult(intent, 200);
    }
}
