/*
 * Toggles the activity's shared pageType for the filter button, closes the activity's dialog and
 * reloads the list with the new value.
 */
package com.example.bidding;

import android.view.View;

/**
 * Switches the page type between 3 and 2 and reloads the list
 */
class BiddingFilterClickListener implements View.OnClickListener {
    private final BiddingActivity activity;

    BiddingFilterClickListener(BiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: 0 or 1, the values set by the sort listener, become 3, and only 3 itself
        // becomes 2.
        if (activity.pageType != 3) {
            activity.pageType = 3;
        } else {
            activity.pageType = 2;
        }
        activity.dialog.dismiss();
        activity.loadBiddingList();
    }
}
