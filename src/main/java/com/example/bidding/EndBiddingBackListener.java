/*
 * Finishes the ended-bidding activity when the attached view is clicked, returning to the previous
 * screen.
 */
package com.example.bidding;

import android.view.View;

class EndBiddingBackListener implements View.OnClickListener {
    private final EndBiddingActivity activity;

    EndBiddingBackListener(EndBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
