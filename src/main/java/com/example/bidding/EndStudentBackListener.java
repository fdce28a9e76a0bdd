/*
 * Finishes the ended-student activity when the attached view is clicked, returning to the previous
 * screen.
 */
package com.example.bidding;

import android.view.View;

class EndStudentBackListener implements View.OnClickListener {
    private final EndStudentActivity activity;

    EndStudentBackListener(EndStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
