/*
 * Gives a view a click listener that keeps a NewDataActivity reference but never reads it.
 */
package com.example.data;

import android.view.View;

/**
 * onClick has an empty body, so a click on this view has no effect.
 */
class ContractPendingListener implements View.OnClickListener {
    final NewDataActivity activity;

    ContractPendingListener(NewDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
